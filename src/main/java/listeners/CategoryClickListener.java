/*
 * Receives the list position of a clicked category.
 */
package listeners;

public interface CategoryClickListener {
    void onItemClick(int position);
}
