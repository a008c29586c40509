/*
 * Holds a row's nested RecyclerView, which SectionAdapter assigns after inflation and fills with
 * guide entries.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListingsRowHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public ListingsRowHolder(View itemView) {
        super(itemView);
    }
}
