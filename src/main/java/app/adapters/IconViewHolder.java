/*
 * Holds an icon, a title and a container layout for one row, all resolved by resource id at
 * construction. The icon must be an ImageHelperView in the layout, or the cast throws.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.zalvinix.lite.theme.ImageHelperView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageHelperView icon;
    public final LinearLayout layout;
    public final TextView title;

    public IconViewHolder(View view) {
        super(view);
        this.icon = (ImageHelperView) view.findViewById(2131427832);
        this.title = (TextView) view.findViewById(2131428473);
        this.layout = (LinearLayout) view.findViewById(2131427981);
    }
}
