package app.live;

/**
 * Kind 0 hides the preview's loading spinner once the live screen is set up.
 */
public final class RatingClickListener implements Runnable {
    public final int kind;
    public final LiveStreamFragment fragment;

    public RatingClickListener(int kind, LiveStreamFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                if (this.fragment.rootView != null) {
                    this.fragment.rootView.findViewById(2131428190).setVisibility(8);
                }
                return;
        }
    }
}
