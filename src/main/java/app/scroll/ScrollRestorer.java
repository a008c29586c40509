package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRestorer implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final int position;
    public final RecyclerView recyclerView;
    public final int kind;

    public ScrollRestorer(LinearLayoutManager layoutManager, int position, RecyclerView recyclerView, int kind) {
        this.layoutManager = layoutManager;
        this.position = position;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void run() {
        layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
