// Stand-in for a Firebase In-App Messaging internal (not served; R8 name): only the members the merged code calls.
package o6;

import java.util.ArrayList;
import java.util.List;

public class j {
    public List q() {
        return new ArrayList();
    }
}
