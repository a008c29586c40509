// Stand-in for media3's SequenceableLoader.Callback: only the member the merged code implements.
package app.core;

public interface LoaderCallback {
    void onStateChanged(FocusChangeListener state);
}
