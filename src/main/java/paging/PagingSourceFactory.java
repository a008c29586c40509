/*
 * Serves pages of an in-memory list held by a view model. invoke builds a fresh source with the
 * same owner and kind each time one is asked for. load slices the owner's current items list by
 * offset, so each page reflects whatever the list holds at that moment.
 */
package paging;

import androidx.paging.PagingSource;

import app.viewmodel.ContentViewModel;
import kotlin.jvm.functions.Function0;
import viewmodel.MovieViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 pages the movies of a MovieViewModel, kind 1 the series of a ContentViewModel.
 */
public final class PagingSourceFactory extends PagingSource implements Function0 {
    public final Object owner;
    public final int kind;

    public PagingSourceFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new PagingSourceFactory(owner, kind);
    }

    @Override
    public final List load(int offset, int loadSize) {
        ArrayList items;
        switch (kind) {
            case 0:
                // Any kind other than 0 casts the owner to ContentViewModel, so the owner must
                // match the kind or the cast throws.
                items = ((MovieViewModel) owner).items;
                break;
            default:
                items = ((ContentViewModel) owner).items;
                break;
        }
        // A null list, or an offset at or past the end, yields an empty page rather than an
        // exception.
        if (items == null || offset >= items.size()) {
            return new ArrayList();
        }
        // Example: with 25 items, offset 20 and loadSize 10, the end is clamped to 25, giving
        // items 20 to 24. Copying the subList keeps the page from being a live view of items.
        return new ArrayList(items.subList(offset, Math.min(offset + loadSize, items.size())));
    }
}
