// Stand-in for a kotlinx.coroutines internal (R8 name): only the members the merged code calls.
package app.tasks2;

public class OrderClickListener {
    public void handle(PendingItem item) {
    }

    public void handle(B9.e_2 item) {
    }
}
