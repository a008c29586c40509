// Stand-in for the speed-test library's transfer listener: only the members the merged code calls.
package app.progress;

public class MenuClickListener {
    public final UrlLoadTask task;
    public final int mode;

    public MenuClickListener(UrlLoadTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }
}
