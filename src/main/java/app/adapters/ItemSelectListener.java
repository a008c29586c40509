/*
 * Receives the position of a selected item; ClickRouter calls it on the adapter's context.
 */
package app.adapters;

public interface ItemSelectListener {
    void onPosition(int position);
}
