// Stand-in for the update-download library the shrunk build names n3 (not served): only the members the merged code calls; it downloads with okhttp3.
package n3;

public class w_2 {
    public static final w_2 h = new w_2();
    public l_2 a;

    public void b() {
        a = new l_2();
    }
}
