// Stand-in for a media3 sequenceable loader source: only what the merged code names.
package app.tasks;

import app.core.FocusChangeListener;

public class AppState implements FocusChangeListener {
}
