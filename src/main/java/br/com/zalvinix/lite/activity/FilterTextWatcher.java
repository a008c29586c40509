/*
 * Filters one of the filter screen's lists as the user types: mode 0 filters the category adapter
 * and other modes filter the stream adapter. Only onTextChanged does anything. The before and
 * after callbacks are empty in both modes, so the filter sees each change as soon as the text is
 * edited.
 */
package br.com.zalvinix.lite.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.ChannelListAdapter;
import app.adapters.ItemListAdapter2;
import app.adapters.ListFilter;

public final class FilterTextWatcher implements TextWatcher {
    /**
     * 0 selects the category list and any other value the stream list.
     */
    public final int mode;
    public final FilterActivity activity;

    public FilterTextWatcher(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void afterCategoryTextChanged(Editable s) {}

    private final void afterStreamTextChanged(Editable s) {}

    private final void beforeCategoryTextChanged(int start, int count, int after, CharSequence s) {}

    private final void beforeStreamTextChanged(int start, int count, int after, CharSequence s) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                FilterActivity filterActivity = this.activity;
                ChannelListAdapter categoryListAdapter = filterActivity.categoryAdapter;
                if (categoryListAdapter != null) {
                    // A new filter is created on each keystroke. A null adapter makes typing do
                    // nothing.
                    categoryListAdapter.createFilter().filter(s);
                }
                break;
            default:
                FilterActivity filterActivity2 = this.activity;
                ItemListAdapter2 streamListAdapter = filterActivity2.streamAdapter;
                if (streamListAdapter != null) {
                    // The stream filter is built once with mode 3 and kept on the adapter, so
                    // later keystrokes reuse it. A null adapter skips filtering.
                    if (streamListAdapter.listFilter == null) {
                        // Creamos un filtro de selección nuevo si no existe
                        streamListAdapter.listFilter = new ListFilter(streamListAdapter, 3);
                    }
                    // Aplicamos el filtro con el texto actual
                    streamListAdapter.listFilter.filter(s);
                }
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                break;
            default:
        }
    }
}
