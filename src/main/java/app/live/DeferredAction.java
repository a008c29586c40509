/*
 * Data observer that runs a one-time follow-up when an adapter first reports a change. Mode 0 is
 * guarded by vodLoaded and posts to channelList; any other mode is guarded by categoryLoaded and
 * posts to categoryList. Setting the flag before posting blocks repeats until something clears it
 * again.
 */
package app.live;

import androidx.recyclerview.widget.RecyclerView;

import o0.o_2;

public final class DeferredAction extends RecyclerView.AdapterDataObserver {
    public final int mode;
    public final LiveStreamFragment fragment;

    public DeferredAction(LiveStreamFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        switch (mode) {
            case 0:
                if (fragment.vodLoaded) {
                    return;
                }

                fragment.vodLoaded = true;
                fragment.channelList.post(new o_2(18, this));
                return;
            default:
                if (fragment.categoryLoaded) {
                    return;
                }

                fragment.categoryLoaded = true;
                fragment.categoryList.post(new o_2(20, this));
                return;
        }
    }

}
