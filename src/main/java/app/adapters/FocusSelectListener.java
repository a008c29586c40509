/*
 * Receives the adapter position of an item that has just gained focus.
 */
package app.adapters;

public interface FocusSelectListener {
    void onFocused(int position);
}
