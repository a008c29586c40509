// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package internal;

public class ServiceConstants {
    public static int CODE;
}
