// Stand-in for ContentInfoCompat: only the constructor the merged code calls.
package app.ui.helpers;

public class ContentPayload {
    public ContentPayload(Object compat) {
    }
}
