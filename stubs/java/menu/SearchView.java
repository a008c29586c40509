// Stand-in for appcompat SearchView internals (its SearchAutoComplete keeps the pending-IME flag private): only the members the merged code calls.
package menu;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean H;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
