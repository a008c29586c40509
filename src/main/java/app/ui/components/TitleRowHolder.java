/*
 * Holds a list row's title TextView and its clickable container, both found by id when created;
 * below Android 8.0 the row view is also made focusable.
 */
package app.ui.components;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;

public final class TitleRowHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView title;

    public TitleRowHolder(View view) {
        super(view);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            view.setFocusable(true);
        }
        this.title = (TextView) view.findViewById(R.id.textView1);
        this.container = view.findViewById(R.id.lay1);
    }
}
