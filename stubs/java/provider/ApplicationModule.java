// Stand-in for a dependency-injection internal (application module): only the members the merged code calls.
package provider;

import android.app.Application;

public class ApplicationModule {
    public ApplicationModule(Application application) {
    }
}
