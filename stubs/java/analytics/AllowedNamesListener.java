// Stand-in for a Firebase analytics-connector internal: only the members the merged code calls.
package analytics;

import java.util.HashSet;

public interface AllowedNamesListener {
    void setAllowedKeys(HashSet names);
}
