// Stand-in for a Google Play services Preconditions class: only the members the merged code calls.
package g4;

public final class A_2 {

    public static String e(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void h(Exception error) {
        if (error == null) {
            throw new NullPointerException("null reference");
        }
    }
}
