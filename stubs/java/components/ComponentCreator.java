// Stand-in for a Firebase components internal (not served) as the shrunk build names it: only the members the merged code uses.
package components;

import container.ComponentRegistry;

public interface ComponentCreator {
    Object createComponent(ComponentRegistry registry);
}
