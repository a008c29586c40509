// Stand-in for a dependency-injection internal (application module): only the members the merged code calls.
package provider;

import android.app.Application;

public class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
