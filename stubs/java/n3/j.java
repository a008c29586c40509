// Stand-in for the update-download library the shrunk build names n3 (not served): only the members the merged code calls; it downloads with okhttp3.
package n3;

public final class j {
    public static final k a = new k();
}
