// Stand-in for the update-download library the shrunk build names n3 (not served): only the members the merged code calls; it downloads with okhttp3.
package N3;

import java.util.HashMap;
import java.util.Map;

public class y_2 {
    public final Map a = new HashMap();
}
