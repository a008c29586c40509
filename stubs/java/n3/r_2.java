// Stand-in for the update-download library the shrunk build names n3 (not served): only the members the merged code calls; it downloads with okhttp3.
package n3;

import N3.y_2;

public final class r_2 {
    public static final y_2 a = new y_2();
}
