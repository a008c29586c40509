// Stand-in for a media3 listener internal: only what the merged code names.
package source;

public interface ExpiryListener {
}
