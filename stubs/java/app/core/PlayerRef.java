// Stand-in for a media3-exoplayer internal: only the members the merged code calls.
package app.core;

import app.render.PlayerFactory;

public class PlayerRef extends PlayerFactory {
    public PlayerHolder player;
}
