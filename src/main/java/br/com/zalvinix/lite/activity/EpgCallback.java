/*
 * Applies asynchronous results to ExoPlayerLiveActivity's guide views and channel list. onStart
 * shows placeholder text and a default logo when a guide load begins. onEpgLoaded fills the "now"
 * and "next" rows from the first two guide entries, or falls back to a "no program found" message.
 * onEnd appends a page of channels, and onCountsReady hands category counts to the category
 * adapter. Every callback writes straight into the activity's public views and fields, and all
 * on-screen text is Portuguese.
 */
package br.com.zalvinix.lite.activity;

import android.widget.TextView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.CountCallback;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import com.bumptech.glide.Glide;
import listener.EpgListener;
import listeners.ResultListener;
import common.Checks;
import model.EpgEntry;

import java.util.ArrayList;
import java.util.Map;

public final class EpgCallback implements EpgListener, ResultListener, CountCallback {
    /**
     * Only onStart reads kind, and only kind 0 does anything there; the other callbacks behave the
     * same for every kind.
     */
    public final int kind;
    public final ExoPlayerLiveActivity activity;

    public EpgCallback(ExoPlayerLiveActivity exoPlayerLiveActivity, int i) {
        this.kind = i;
        this.activity = exoPlayerLiveActivity;
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                ExoPlayerLiveActivity context = this.activity;
                Checks.notNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                Glide.with(context).asDrawable()
                        .load(R.drawable.radio).centerCrop().into(context.channelLogo);
                context.nowTitleText.setText("Carregando...");
                context.nowTimeText.setText("");
                context.nextTitleText.setText("Carregando...");
                context.nextTimeText.setText("");
                context.epgSeekBarUpdater.reset();
                return;
            default:
                return;
        }
    }

    private void clearState() {
    }

    /**
     * Fallback for every case where no usable guide entry exists. Both rows get the "no program
     * found" text with empty times, the progress container is made visible (0 is View.VISIBLE),
     * the updater is reset and the logo is reloaded.
     */
    public void showNoProgram() {
        ExoPlayerLiveActivity activity = this.activity;
        activity.nowTitleText.setText("Agora: nenhum programa encontrado");
        activity.nextTitleText.setText("Pr\u00f3ximo: nenhum programa encontrado");
        activity.nowTimeText.setText("");
        activity.nextTimeText.setText("");
        activity.progressContainer.setVisibility(0);
        activity.epgSeekBarUpdater.reset();
        ExoPlayerLiveActivity.loadLogo(activity);
    }

    @Override
    public void onEnd(String status, ArrayList list) {
        ExoPlayerLiveActivity activity = this.activity;
        // Boolean.FALSE.equals treats a null needsReload like true, so a page is applied only when
        // a reload is explicitly not pending. Pages that arrive once the activity is finishing are
        // also dropped.
        if (!activity.isFinishing() && Boolean.FALSE.equals(activity.needsReload)) {
            // Only status "1" with a non-empty page changes anything. For example, 50 channels
            // with playlistId 2 add 50 entries to channelList, set playlistId to 3 and refresh the
            // list.
            if (status.equals("1") && !list.isEmpty()) {
                activity.channelList.addAll(list);
                activity.playlistId++;
                activity.updateChannelList();
            }
            activity.getClass();
        }
    }

    @Override
    public void onCountsReady(Map map) {
        // A null map leaves the adapter untouched.
        if (map != null) {
            this.activity.categoryAdapter.applyCounts(map);
        }
    }

    @Override
    public void onEpgLoaded(ArrayList list) {
        ExoPlayerLiveActivity activity = this.activity;
        // The logo is reloaded on every call, before the list is inspected.
        ExoPlayerLiveActivity.loadLogo(activity);
        if (!activity.isFinishing() && list != null && !list.isEmpty()) {
            EpgEntry current = (EpgEntry) list.get(0);
            EpgEntry next;
            // With a single entry, next stays null and the "next" row later shows the "no program
            // found" text.
            if (list.size() > 1) {
                next = (EpgEntry) list.get(1);
            } else {
                next = null;
            }
            String start = current.startTimestamp;
            if (start != null) {
                String end = current.stopTimestamp;
                // The current entry must have both timestamps non-null and non-empty; otherwise
                // control falls through to showNoProgram.
                if (end != null && !start.isEmpty() && !end.isEmpty()) {
                    try {
                        // setEpgTimes runs before any text changes. Any NumberFormatException
                        // raised in this block sends control to showNoProgram, which overwrites
                        // whatever was already set.
                        ExoPlayerLiveActivity.setEpgTimes(activity, start, end);
                        activity.progressContainer.setVisibility(0);
                        TextView nowView = activity.nowTitleText;
                        String currentTitle = current.title;
                        String unknownTitle = "T\u00edtulo desconhecido";
                        // Titles pass through AppUtils.decodeText, and a null title shows "Título
                        // desconhecido" (unknown title). Each time row reads "start - end", and
                        // both ends are formatted with the 24-hour setting from the activity's
                        // settings.
                        nowView.setText("Agora: "
                                .concat(currentTitle != null ? AppUtils.decodeText(currentTitle) : "T\u00edtulo desconhecido"));
                        activity.nowTimeText.setText(AppUtils2.formatTime(start, activity.settings.isUse24HourFormat()) + " - "
                                + AppUtils2.formatTime(end, activity.settings.isUse24HourFormat()));
                        if (next != null) {
                            TextView nextView = activity.nextTitleText;
                            String nextTitle = next.title;
                            nextView.setText("Pr\u00f3ximo: ".concat(nextTitle != null ? AppUtils.decodeText(nextTitle) : unknownTitle));
                            activity.nextTimeText.setText(AppUtils2.formatTime(next.startTimestamp, activity.settings.isUse24HourFormat()) + " - "
                                    + AppUtils2.formatTime(next.stopTimestamp, activity.settings.isUse24HourFormat()));
                            return;
                        }
                        // This is reached when the list held exactly one entry.
                        activity.nextTitleText.setText("Pr\u00f3ximo: nenhum programa encontrado");
                        activity.nextTimeText.setText("");
                        return;
                    } catch (NumberFormatException e) {
                        showNoProgram();
                        return;
                    }
                }
            }
            showNoProgram();
            return;
        }
        showNoProgram();
    }
}
