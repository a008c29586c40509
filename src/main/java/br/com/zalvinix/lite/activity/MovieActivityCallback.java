/*
 * Listener for two loads on the movie screen, chosen by mode: mode 0 handles the category list and
 * any other mode handles a page of movies. onStart shows a loading indicator. onEnd returns early
 * if the activity is finishing; otherwise it fills the activity's lists and views on status "1"
 * with a non-empty result, or falls back to the empty view. A successful category load also starts
 * the count lookup and selects a starting category.
 */
package br.com.zalvinix.lite.activity;

import android.widget.EditText;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import br.com.zalvinix.lite.executor.StreamCountTask;
import paging.PagingSourceFactory;

import java.util.ArrayList;

public final class MovieActivityCallback implements app.callbacks.CallbackListener {
    public final int mode;
    public final MovieActivity activity;

    public MovieActivityCallback(MovieActivity movieActivity, int i) {
        this.mode = i;
        this.activity = movieActivity;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                this.activity.progressDialog.show();
                return;
            default:
                MovieActivity movieActivity = this.activity;
                // The spinner shows only while no movies are loaded; later pages leave the views
                // as they are.
                if (movieActivity.movies.isEmpty()) {
                    movieActivity.progressBar.setVisibility(0);
                    movieActivity.emptyContainer.setVisibility(8);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onEnd(String str, ArrayList arrayList) {
        switch (this.mode) {
            case 0:
                MovieActivity movieActivity = this.activity;
                if (movieActivity.isFinishing()) {
                    return;
                }
                movieActivity.progressDialog.dismiss();
                // str must not be null; any status other than "1", or an empty list, leads to the
                // empty view.
                if (str.equals("1") && !arrayList.isEmpty()) {
                    if (!movieActivity.categories.isEmpty()) {
                        movieActivity.categories.clear();
                    }
                    boolean equals = movieActivity.pageType.equals("playlist");
                    int i = 0;
                    if (equals) {
                        // Playlist mode keys the starting category by the first item's name and
                        // adds no fixed entries. Otherwise the first item's id is used, and four
                        // fixed entries with ids "01" to "04" are placed before the loaded ones.
                        movieActivity.categoryId = ((model.CategoryItem) arrayList.get(0)).name;
                    } else {
                        movieActivity.categoryId = ((model.CategoryItem) arrayList.get(0)).id;
                        movieActivity.categories.add(new model.CategoryItem("01", movieActivity.getString(2131951875)));
                        movieActivity.categories.add(new model.CategoryItem("02", movieActivity.getString(2131952123)));
                        movieActivity.categories.add(new model.CategoryItem("03", movieActivity.getString(2131952124)));
                        movieActivity.categories.add(new model.CategoryItem("04", movieActivity.getString(2131951656)));
                    }
                    movieActivity.categories.addAll(arrayList);
                    movieActivity.categoryAdapter = new app.adapters.ChannelListAdapter(movieActivity, movieActivity.categories, new MovieActivityCallbacks(movieActivity), "movie");
                    // Counts arrive later through MovieActivityMapCallback, which writes into
                    // categoryAdapter, so the adapter has to be assigned before this task starts.
                    new StreamCountTask(movieActivity, new MovieActivityMapCallback(movieActivity), "get_vod_streams").execute(new Void[0]);
                    movieActivity.categoryList.setAdapter(movieActivity.categoryAdapter);
                    // Index 3 is the fourth fixed entry, id "04"; playlists have no fixed entries,
                    // so their first loaded category at index 0 is chosen.
                    movieActivity.categoryAdapter.setSelected(movieActivity.pageType.equals("playlist") ? 0 : 3);
                    if (!movieActivity.pageType.equals("playlist")) {
                        i = 3;
                    }
                    movieActivity.selectedIndex = i;
                    movieActivity.selectCategory(i);
                    EditText editText = (EditText) movieActivity.findViewById(2131427619);
                    editText.setOnEditorActionListener(new EditorActionListener(movieActivity, 6));
                    editText.addTextChangedListener(new CallbackClickListener(movieActivity, 6));
                    return;
                }
                MovieActivity.updateEmptyView(movieActivity);
                return;
            default:
                MovieActivity movieActivity2 = this.activity;
                if (movieActivity2.isFinishing()) {
                    return;
                }
                movieActivity2.progressBar.setVisibility(8);
                if (str.equals("1") && !arrayList.isEmpty()) {
                    // The pager is rebuilt over the whole accumulated list with a PagingConfig
                    // page size of 4, and an observer is attached to the new LiveData.
                    movieActivity2.page++;
                    movieActivity2.movies.addAll(arrayList);
                    movieActivity2.paginator.items = movieActivity2.movies;
                    movieActivity2.paginator.pagedData = PagingLiveData.getLiveData(new Pager(new PagingConfig(4), new PagingSourceFactory(movieActivity2.paginator, 0)));
                    movieActivity2.paginator.pagedData.observe(movieActivity2, new MovieActivityCallbacks(movieActivity2));
                    return;
                }
                // A failed later page keeps the movies already shown; the empty view appears only
                // when nothing has loaded.
                if (movieActivity2.movies.isEmpty()) {
                    MovieActivity.updateEmptyView(movieActivity2);
                }
                return;
        }
    }
}
