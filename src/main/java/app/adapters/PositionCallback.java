/*
 * Callback that takes a list position; ChannelListAdapter keeps one as its listener.
 */
package app.adapters;

public interface PositionCallback {
    void onPosition(int position);
}
