// Stand-in for a library-internal class merged into the app: only the members the merged code calls.
package app.tasks;

public class KeyedItem {
    public Object key;
}
