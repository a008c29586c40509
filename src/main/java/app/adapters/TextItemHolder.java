/*
 * Guide entry holder; SectionAdapter assigns the marquee title, time info and description views
 * after inflation, since the constructor leaves them null.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.utils.MarqueeTextView;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public TextView   subtitleView;
    public TextView   infoView;
    public MarqueeTextView titleView;

    public TextItemHolder(View itemView) {
        super(itemView);
    }
}
