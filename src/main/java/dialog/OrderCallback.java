/*
 * Single callback fired when an order changes; it carries no data.
 */
package dialog;

public interface OrderCallback {
    void onOrderChanged();
}
