// Stand-in for a Firebase components internal (not served) as the shrunk build names it: only the members the merged code uses.
package container;

import components.QualifiedKey;

import java.util.HashSet;
import java.util.Set;

public class ComponentRegistry {
    public Set getAll(QualifiedKey key) {
        return new HashSet();
    }
}
