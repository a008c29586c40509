// Stand-in for a Firebase components internal (not served) as the shrunk build names it: only the members the merged code uses.
package platform;

import java.util.Set;

public class UserAgentSource {
    public UserAgentSource(Set libraries, LibraryRegistry registry) {
    }
}
