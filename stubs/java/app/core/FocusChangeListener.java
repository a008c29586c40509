// Stand-in for media3's sequenceable-loader source type: only what the merged code names.
package app.core;

public interface FocusChangeListener {
}
