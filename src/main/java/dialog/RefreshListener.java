/*
 * Single callback for a delayed refresh, taking no arguments.
 */
package dialog;

public interface RefreshListener {
    void onRefreshDelayed();
}
