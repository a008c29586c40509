// Stand-in for a Google Mobile Ads internal (clock): only the members the merged code calls.
package app.time;

public class Clock {
    public static final Clock SYSTEM = new Clock();
}
