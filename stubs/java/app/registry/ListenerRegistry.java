// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.registry;

import app.observers.ChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public List<ChangeListener> getListeners() {
        return new ArrayList<>();
    }

    public Object getInstance() {
        return null;
    }
}
