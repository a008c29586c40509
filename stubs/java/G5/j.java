// Stand-in for a Firebase In-App Messaging internal (not served; R8 name): only the members the merged code calls.
package G5;

public class j {
    public final Trigger trigger = new Trigger();

    public Object o() {
        return "";
    }

    public Trigger n() {
        return trigger;
    }

    public static class Trigger {
        public String o() {
            return "";
        }
    }
}
