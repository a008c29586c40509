/*
 * Shows a single-choice list of ListOption items as radio buttons and checks the one whose id
 * equals selected. On TV devices the checked button also requests focus while it is being bound.
 * Clicks go to DispatchClickListener. Because selected is public and mutable, each bind reflects
 * whatever value the field holds at that moment.
 */
package app.adapters;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import model.ListOption;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.utils.AppUtils;

import java.util.ArrayList;

public final class RadioListAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * Compared with ListOption.id, not with the list position.
     */
    public int selected;
    public final Boolean tvMode;

    public RadioListAdapter(Context context, ArrayList items, int selected) {
        this.items = items;
        this.selected = selected;
        this.tvMode = AppUtils.isTvDevice(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
        ListOption listOption = (ListOption) this.items.get(position);
        String name = listOption.name;
        RadioButton radioButton = radioViewHolder.radioButton;
        radioButton.setText(name);
        boolean checked = false;
        int selectedId = this.selected;
        int optionId = listOption.id;
        // For example, selected 7 checks only the options whose id is 7; if no option has that id,
        // nothing is checked.
        if (selectedId == optionId) {
            checked = true;
        }
        radioButton.setChecked(checked);
        if (Boolean.TRUE.equals(this.tvMode)) {
            if (this.selected == optionId) {
                radioButton.requestFocus();
            }
        }
        radioButton.setOnClickListener(new DispatchClickListener(14, this, radioViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131624253, parent, false);
        return new RadioViewHolder(view);
    }
}
