/*
 * Callback that receives a selected position as an int index.
 */
package app.dialog;

public interface IndexSelectListener {
    void onIndexSelected(int index);
}
