// Stand-in for the speed-test library's transfer listener: only the members the merged code calls.
package app.progress;

public class MenuClickListener {
    public MenuClickListener(UrlLoadTask task, int mode) {
    }
}
