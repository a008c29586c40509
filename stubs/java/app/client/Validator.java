// Stand-in for a Play-services client internal (checks): only the members the merged code calls.
package app.client;

public final class Validator {
    public static void check(Object value) {
    }
}
