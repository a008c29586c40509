/*
 * Feeds typed search text to one of the fragment's two list adapters on each change: mode 0
 * filters channelAdapter, and any other mode filters streamAdapter. Only onTextChanged acts; the
 * before and after callbacks do nothing with the text.
 */
package app.live;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.ItemListAdapter2;
import app.adapters.ListFilter;

public final class FilterWatcher implements TextWatcher {
    public final int mode;
    public final LiveStreamFragment fragment;

    public FilterWatcher(LiveStreamFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                LiveStreamFragment f = fragment;
                // If the adapter does not exist yet, the keystroke is ignored, and filtering
                // starts only with the next change after the adapter is set.
                if (f.channelAdapter != null) {
                    f.channelAdapter.createFilter().filter(s);
                }
                break;
            default:
                LiveStreamFragment f2 = fragment;
                if (f2.streamAdapter != null) {
                    ItemListAdapter2 adapter = f2.streamAdapter;
                    // The stream adapter's ListFilter is created on first use and kept on the
                    // adapter, so later keystrokes reuse the same filter instead of creating one
                    // per change.
                    if (adapter.listFilter == null) {
                        adapter.listFilter = new ListFilter(adapter, 3);
                    }
                    adapter.listFilter.filter(s);
                }
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int i = mode;
    }

    private void onTextChangedAlt(int start, int before, int count, CharSequence s) {}

    private void onAfterTextAlt(Editable s) {}

    private void onTextChangedInternal(int start, int before, int count, CharSequence s) {}

    private void onAfterTextInternal(Editable s) {}
}
