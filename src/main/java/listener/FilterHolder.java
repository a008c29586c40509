package listener;

/**
 * Holds the FilterPlaylist screen for its deferred page load (DeferredTask type 7).
 */
public final class FilterHolder {
    public final Object owner;

    public FilterHolder(Object owner) {
        this.owner = owner;
    }
}
