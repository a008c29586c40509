/*
 * Caches the single RadioButton of a row, found by resource id; RadioListAdapter sets its text and
 * checked state and listens for clicks on it.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

public final class RadioViewHolder extends RecyclerView.ViewHolder {
    public final RadioButton radioButton;

    public RadioViewHolder(View view) {
        super(view);
        this.radioButton = (RadioButton) view.findViewById(2131428241);
    }
}
