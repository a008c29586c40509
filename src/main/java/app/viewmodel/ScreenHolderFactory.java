/*
 * Lets ViewModelProvider build ScreenHolder, whose constructor needs the Application. create
 * ignores the requested class and casts a new ScreenHolder, so asking for any other class throws
 * ClassCastException.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ScreenHolderFactory implements ViewModelProvider.Factory {

    public final Application application;

    public ScreenHolderFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new ScreenHolder(this.application));
    }
}
