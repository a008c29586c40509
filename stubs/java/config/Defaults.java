// Stand-in for a library-internal class marker: only the member the merged code reads.
package config;

public final class Defaults {
    public static int value;
}
