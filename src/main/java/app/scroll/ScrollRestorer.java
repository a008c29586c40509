/*
 * When run, scrolls a list so the stored position sits at the top edge with zero offset; the
 * recycler view and kind arguments are not kept.
 */
package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRestorer implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final int position;

    public ScrollRestorer(LinearLayoutManager layoutManager, int position, RecyclerView recyclerView, int kind) {
        this.layoutManager = layoutManager;
        this.position = position;
    }

    @Override
    public void run() {
        layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
