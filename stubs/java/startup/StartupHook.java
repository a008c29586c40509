// Stand-in for a library start-up hook interface the merged class implements.
package startup;

public interface StartupHook {
    void onInit();
}
