// Stand-in for a Firebase options holder (not served; R8 name): only the members the merged code reads.
package Q5;

public class d_2 {
    public String a;
    public Options b = new Options();

    public static class Options {
        public String a;
    }
}
