// Stand-in for leanback's saved child-state store: only the member the merged code calls.
package recycler;

public class SavedStateStore {
    public Object get(String key) {
        return null;
    }
}
