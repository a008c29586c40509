package o0;

import app.live.DeferredAction;
import app.live.LiveStreamFragment;

/**
 * Posted once a live list has its items: kind 18 scrolls the channel list back to the saved
 * channel, kind 20 the category list to the saved category.
 */
public final class o_2 implements Runnable {
    public final int kind;
    public final Object target;

    public o_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        LiveStreamFragment f = ((DeferredAction) this.target).fragment;
        switch (this.kind) {
            case 18:
                f.networkHelper.scrollToSavedLive(f.channelList, f.streamAdapter);
                return;
            default:
                f.networkHelper.scrollToSavedCategory(f.categoryList, f.channelAdapter);
                return;
        }
    }
}
