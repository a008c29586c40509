/*
 * Holds one row of the mode-0 ContentAdapter list: it finds the title, subtitle and thumbnail
 * views by id and sends clicks on the whole row to a ClickHandler of kind 2 that is given this
 * holder.
 */
package app.ui.components;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;

public final class DetailedItemHolder extends RecyclerView.ViewHolder {
    public final PlayerControlBar owner;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView thumbnail;

    public DetailedItemHolder(PlayerControlBar host, View container) {
        super(container);
        this.owner = host;
        // Only below Android 8.0 is the row made focusable here; from 8.0 on, focusability is left
        // as the layout sets it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            container.setFocusable(true);
        }
        this.title = (TextView) container.findViewById(R.id.textView1);
        this.subtitle = (TextView) container.findViewById(R.id.textView2);
        this.thumbnail = (ImageView) container.findViewById(R.id.imageView1);
        container.setOnClickListener(new ClickHandler(2, this));
    }
}
