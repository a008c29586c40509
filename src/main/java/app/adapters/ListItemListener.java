/*
 * Callback that receives a list item's integer position.
 */
package app.adapters;

public interface ListItemListener {
    void onPosition(int position);
}
