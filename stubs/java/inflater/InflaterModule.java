// Stand-in for a Firebase In-App Messaging Dagger module: only what the merged code names.
package inflater;

public class InflaterModule {
}
