// Stand-in for Play services' dynamite loader thread (not served): only the constructor the merged code calls.
package threads;

public class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
