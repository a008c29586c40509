// Stand-in for a library-internal class merged into the app: only the members the merged code calls.
package app.tasks;

import java.util.HashMap;
import java.util.Map;

public class ItemSource {
    public Items items = new Items();

    public static class Items {
        public Map map = new HashMap();
    }
}
