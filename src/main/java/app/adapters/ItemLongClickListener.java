/*
 * Opens a choice dialog when a row is long-pressed, with the dialog callback and context picked by
 * kind. Kinds 0 and 1 both use a StreamListAdapter and DetailRowHolder, building a
 * PositionChoiceCallback for the row; any other kind uses a ContentAdapter and ImageCardHolder
 * with an ImageCardCallback.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;

import callbacks.ImageCardCallback;
import choice.PositionChoiceCallback;
import app.ui.components.ContentAdapter;
import app.dialog.DialogHelper;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;
    public final int kind;

    public ItemLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0:
                StreamListAdapter adapter = (StreamListAdapter) this.owner;
                adapter.getClass();
                DetailRowHolder detailHolder = (DetailRowHolder) this.holder;
                // The position is read at press time, not at bind time, so it follows rows that
                // have moved since they were bound.
                int position = detailHolder.getAdapterPosition();
                PositionChoiceCallback callback = new PositionChoiceCallback(adapter, position, 3);
                DialogHelper.showChoiceDialog((Context) adapter.context, callback);
                // Returning false reports the long press to the view framework as not consumed.
                return false;
            case 1:
                StreamListAdapter adapter2 = (StreamListAdapter) this.owner;
                adapter2.getClass();
                DetailRowHolder detailHolder2 = (DetailRowHolder) this.holder;
                int position2 = detailHolder2.getAdapterPosition();
                PositionChoiceCallback callback2 = new PositionChoiceCallback(adapter2, position2, 3);
                DialogHelper.showChoiceDialog((Context) adapter2.context, callback2);
                return false;
            default:
        }
        ContentAdapter adapter3 = (ContentAdapter) this.owner;
        adapter3.getClass();
        ImageCardHolder imageCardHolder = (ImageCardHolder) this.holder;
        ImageCardCallback callback3 = new ImageCardCallback(1, adapter3, imageCardHolder);
        // For this kind the dialog context is taken from the adapter's primaryData field.
        DialogHelper.showChoiceDialog((Context) adapter3.primaryData, callback3);
        return false;
    }
}
