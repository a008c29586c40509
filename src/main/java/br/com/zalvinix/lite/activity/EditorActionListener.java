/*
 * Handles the keyboard action key for the search fields of several list screens. The mode given at
 * construction picks the activity class the target is cast to, and onEditorAction then hides the
 * soft keyboard from the view that currently has focus. Some modes also move focus to the screen's
 * list or, for the search screen, run the search. The mode must match the target's real class, or
 * the cast throws ClassCastException; LoadTask passes these mode numbers when it wires each search
 * field.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Objects;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener {
    /**
     * Selects the branch in onEditorAction: 0 to 7 each name one activity class, and every other
     * value is handled as SeriesActivity.
     */
    public final int mode;
    /**
     * Cast according to mode, then used for its input method service, its current focus and, in
     * some modes, one of its list views.
     */
    public final androidx.appcompat.app.AppCompatActivity target;

    public EditorActionListener(androidx.appcompat.app.AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Returns true in every branch, so the action always counts as handled. This includes modes 3
     * and 7 when the action is not a search and nothing else is done.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        androidx.appcompat.app.AppCompatActivity target = this.target;
        switch (mode) {
            case 0:
                CatchUpActivity catchUpActivity = (CatchUpActivity) target;
                int i = CatchUpActivity.DEFAULT_FLAG;
                InputMethodManager inputMethodManager = (InputMethodManager) catchUpActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = catchUpActivity.getCurrentFocus();
                // With no focused view there is no window token to pass, so the keyboard is left
                // as it is and the method still returns true.
                if (currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            case 1:
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) target;
                int i2 = CatchUpLiveActivity.NO_VALUE;
                InputMethodManager inputMethodManager2 = (InputMethodManager) catchUpLiveActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus2 = catchUpLiveActivity.getCurrentFocus();
                if (currentFocus2 != null) {
                    inputMethodManager2.hideSoftInputFromWindow(currentFocus2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            case 2:
                CategoriesActivity categoriesActivity = (CategoriesActivity) target;
                int i3 = CategoriesActivity.NO_VALUE;
                InputMethodManager inputMethodManager3 = (InputMethodManager) categoriesActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus3 = categoriesActivity.getCurrentFocus();
                if (currentFocus3 != null) {
                    inputMethodManager3.hideSoftInputFromWindow(currentFocus3.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Focus moves from the search field to the category list only after the
                    // keyboard is hidden, and only when a focused view was found.
                    categoriesActivity.recyclerView.requestFocus();
                }
                return true;
            case 3:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) target;
                int i4 = FilterPlaylistActivity.DEFAULT_FLAG;
                // Only the search action hides the keyboard here. Any other action id, such as
                // done or next, falls through to return true with no effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager4 = (InputMethodManager) filterPlaylistActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View currentFocus4 = filterPlaylistActivity.getCurrentFocus();
                    // Unlike the modes that test for null, a missing focused view throws
                    // NullPointerException here instead of being skipped.
                    Objects.requireNonNull(currentFocus4);
                    inputMethodManager4.hideSoftInputFromWindow(currentFocus4.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            case 4:
                LiveTvActivity liveTvActivity = (LiveTvActivity) target;
                int i5 = LiveTvActivity.NONE;
                InputMethodManager inputMethodManager5 = (InputMethodManager) liveTvActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus5 = liveTvActivity.getCurrentFocus();
                if (currentFocus5 != null) {
                    inputMethodManager5.hideSoftInputFromWindow(currentFocus5.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            case 5:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) target;
                int i6 = LocalStorageActivity.NONE;
                InputMethodManager inputMethodManager6 = (InputMethodManager) localStorageActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus6 = localStorageActivity.getCurrentFocus();
                if (currentFocus6 != null) {
                    inputMethodManager6.hideSoftInputFromWindow(currentFocus6.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // As in mode 2, focus goes to the file list once the keyboard is hidden.
                    localStorageActivity.fileList.requestFocus();
                }
                return true;
            case 6:
                MovieActivity movieActivity = (MovieActivity) target;
                int i7 = MovieActivity.NONE;
                InputMethodManager inputMethodManager7 = (InputMethodManager) movieActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus7 = movieActivity.getCurrentFocus();
                if (currentFocus7 != null) {
                    inputMethodManager7.hideSoftInputFromWindow(currentFocus7.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            case 7:
                SearchActivity searchActivity = (SearchActivity) target;

                int i8 = SearchActivity.DEFAULT_FLAG;
                // The keyboard is hidden before the search runs, and both steps happen only for
                // the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = searchActivity.getCurrentFocus();
                    Objects.requireNonNull(view);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The activity performs the query using the text already typed into its search
                    // field.
                    searchActivity.search();
                }
                return true;
            // Every mode other than 0 to 7 ends up here, so the target must then be a
            // SeriesActivity.
            default:
                SeriesActivity seriesActivity = (SeriesActivity) target;
                int i9 = SeriesActivity.INITIAL_INDEX;
                InputMethodManager inputMethodManager9 = (InputMethodManager) seriesActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus9 = seriesActivity.getCurrentFocus();
                if (currentFocus9 != null) {
                    inputMethodManager9.hideSoftInputFromWindow(currentFocus9.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
        }
    }
}
