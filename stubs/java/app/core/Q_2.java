// Stand-in for a media3 analytics internal class (R8 name; not public in media3): only the members the merged code calls.
package app.core;

public class Q_2 {
    public Q_2 D;
    public Object K;
}
