// Stand-in for RecyclerView's ListUpdateCallback as the merged code calls it.
package recycler;

public interface UpdateCallback {
    void notifyItemRangeChanged(int position, int count, Object payload);

    void notifyItemRangeInserted(int position, int count);
}
