/*
 * Handles a long press on a poster card by showing a choice dialog in the adapter's context. The
 * dialog is built from a DeleteChoice holding the position, adapter and holder captured when the
 * row was bound.
 */
package app.adapters;

import android.view.View;

import app.dialog.DialogHelper;
import app.playback.DeleteChoice;

public final class MovieLongClickListener implements View.OnLongClickListener {
    public final CardAdapter2 adapter;
    public final PosterViewHolder holder;
    public final int position;
    public MovieLongClickListener(CardAdapter2 movieAdapter, PosterViewHolder movieViewHolder, int i) {
        this.adapter = movieAdapter;
        this.holder = movieViewHolder;
        this.position = i;
    }
    @Override
    public final boolean onLongClick(View view) {
        CardAdapter2 movieAdapter = this.adapter;
        PosterViewHolder movieViewHolder = this.holder;

        final int i = this.position;
        DeleteChoice deleteDialog = new DeleteChoice(i, movieAdapter, movieViewHolder);
        DialogHelper.showChoiceDialog(movieAdapter.context, deleteDialog);
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still follow when the press is released.
        return false;
    }
}
