/*
 * Keeps the movie list that PagingSourceFactory kind 0 pages through, plus a LiveData field for
 * the paged result.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class MovieViewModel extends ViewModel {
    public ArrayList items = new ArrayList();
    public LiveData pagedData;
}
