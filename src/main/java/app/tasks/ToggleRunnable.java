/*
 * Calls refresh on the shared AppState; any kind other than 0 first sets refreshPending, so that
 * refresh sees it.
 */
package app.tasks;

public final class ToggleRunnable implements Runnable {

    public final int kind;
    public final AppState owner;

    public ToggleRunnable(AppState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.refresh();
                break;
            default:
                owner.refreshPending = true;
                owner.refresh();
        }
    }
}
