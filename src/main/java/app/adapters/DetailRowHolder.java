package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.zalvinix.lite.theme.ImageHelperView;

/**
 * Resolves six views once per row. contentPanel uses the same id that ButtonRowHolder reads for
 * its container.
 */
public final class DetailRowHolder extends Q1.i0_2 {
    public final TextView title;
    public final TextView subtitle;
    public final TextView info;
    public final ImageHelperView image;
    public final RelativeLayout actionPanel;
    public final RelativeLayout contentPanel;

    public DetailRowHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131428561);
        this.subtitle = (TextView) view.findViewById(2131428563);
        this.info = (TextView) view.findViewById(2131428562);
        this.image = (ImageHelperView) view.findViewById(2131427841);
        this.actionPanel = (RelativeLayout) view.findViewById(2131428286);
        this.contentPanel = (RelativeLayout) view.findViewById(2131428287);
    }
}
