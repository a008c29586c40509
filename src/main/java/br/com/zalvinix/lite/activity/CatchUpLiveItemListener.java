/*
 * Opens the catch-up EPG screen for the channel tapped in CatchUpLiveActivity, passing that
 * channel's stream id, name and icon as extras.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;

import listeners.CategoryClickListener;
import model.Channel;

public final class CatchUpLiveItemListener implements CategoryClickListener {

    public final CatchUpLiveActivity activity;

    public CatchUpLiveItemListener(CatchUpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        int obj = CatchUpLiveActivity.NO_VALUE;
        CatchUpLiveActivity catchUpLiveActivity = this.activity;
        Intent intent = new Intent(catchUpLiveActivity, CatchUpEpgActivity.class);
        // position indexes the activity's items list directly, so it must come from an adapter
        // showing that same list.
        intent.putExtra("stream_id", ((Channel) catchUpLiveActivity.items.get(position)).getStreamId());
        intent.putExtra("stream_name", ((Channel) catchUpLiveActivity.items.get(position)).getName());
        intent.putExtra("stream_icon", ((Channel) catchUpLiveActivity.items.get(position)).getStreamIcon());
        catchUpLiveActivity.startActivity(intent);
    }
}
