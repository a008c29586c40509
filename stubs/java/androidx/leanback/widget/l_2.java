// Stand-in for leanback's GridLayoutManager.LayoutParams under the shrunk build's name.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public class l_2 extends RecyclerView.LayoutParams {
    public l_2(int width, int height) {
        super(width, height);
    }
}
