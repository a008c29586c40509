// Stand-in for a media3-exoplayer internal: only the members the merged code calls.
package app.render;

public class PlayerBinding {
    public Object renderer;
}
