/*
 * ViewModel that keeps a screen's item list and paged LiveData across configuration changes.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class ContentViewModel extends ViewModel {
    public ArrayList items = new ArrayList();
    public LiveData pagedData;
}
