/*
 * Holds a row's nested RecyclerView, which SectionAdapter assigns and fills with a PosterAdapter
 * of channels.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LogoRowHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public LogoRowHolder(View itemView) {
        super(itemView);
    }
}
