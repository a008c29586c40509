// Stand-in for ContentInfoCompat: only the constructor the merged code calls.
package app.ui.helpers;

public class ContentPayload {
    public final Object compat;

    public ContentPayload(Object compat) {
        this.compat = compat;
    }
}
