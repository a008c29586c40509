/*
 * Runs timed or posted jobs for the filter screen, with the mode choosing the job. Mode 0 is a
 * clock that updates the clock text and reposts itself on the activity handler every five seconds.
 * Mode 1 moves the stream list to its first row and focuses it, and the other modes detach the
 * player from its view.
 */
package br.com.zalvinix.lite.activity;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import br.com.zalvinix.lite.R;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterActivityTask implements Runnable {
    public final int mode;
    public final FilterActivity activity;

    public FilterActivityTask(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        FilterActivity filterActivity = this.activity;
        switch (mode) {
            case 0:
                int DEFAULT_INITIAL_VALUE = FilterActivity.INITIAL_INDEX;
                TextView clockTextView = (TextView) filterActivity.findViewById(R.id.clockText);
                try {
                    // "hh:mm a" is 12-hour with an AM/PM marker, so 14:05 shows as "02:05 PM". A
                    // formatting failure leaves the previous text.
                    clockTextView.setText(new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime()));
                } catch (Exception ignored) {
                }
                // Reposted outside the try, so the clock keeps ticking even when one update fails.
                // The loop lasts until its callbacks are removed from the handler.
                filterActivity.handler.postDelayed(this, 5000);
                break;
            case 1:
                filterActivity.streamRecyclerView.scrollToPosition(0);
                // The holder is null when row 0 has not been laid out yet right after the scroll.
                // In that case focus stays where it was.
                RecyclerView.ViewHolder itemViewHolder = filterActivity.streamRecyclerView.findViewHolderForAdapterPosition(0);
                if (itemViewHolder != null) {
                    itemViewHolder.itemView.requestFocus();
                }
                break;
            case 2:
                filterActivity.playerView.setPlayer(null);
                break;
            default:
                filterActivity.playerView.setPlayer(null);
                break;
        }
    }
}
