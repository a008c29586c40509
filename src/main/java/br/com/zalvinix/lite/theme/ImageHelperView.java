/*
 * Image view subclass that only passes the XML attributes on, so layouts can inflate it.
 */
package br.com.zalvinix.lite.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageHelperView extends AppCompatImageView {
    public ImageHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
