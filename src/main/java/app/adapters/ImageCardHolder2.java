/*
 * Caches the same four views under the same ids as ImageCardHolder, so either holder can wrap the
 * same card layout; the two are separate types, so a cast to one fails for an instance of the
 * other.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.zalvinix.lite.theme.ImageHelperView;

public final class ImageCardHolder2 extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageHelperView thumbnail;
    public final LinearLayout container;

    public ImageCardHolder2(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131428464);
        this.subtitle = (TextView) view.findViewById(2131428566);
        this.thumbnail = (ImageHelperView) view.findViewById(2131427841);
        this.container = (LinearLayout) view.findViewById(2131428009);
    }
}
