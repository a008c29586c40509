// Stand-in for a Firebase In-App Messaging internal (not served; R8 name): only the members the merged code calls.
package n6;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final Payload payload = new Payload();

    public Payload n() {
        return payload;
    }

    public boolean q() {
        return false;
    }

    public List<G5.j> t() {
        return new ArrayList<G5.j>();
    }

    public static class Payload {
        public Object r() {
            return null;
        }
    }
}
