/*
 * Callback object for ExoPlayerLiveActivity whose mode picks the job. Mode 0 appends pages of
 * channels, another mode rebuilds the category list and then starts the live stream count, and
 * onStart and onProgramsLoaded fill the now/next EPG panel. All of them write straight into the
 * activity's public fields and adapters, and skip work or show placeholders once the activity is
 * finishing.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import app.adapters.ChannelListAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.StreamCountTask;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import com.bumptech.glide.Glide;
import common.Checks;
import app.callbacks.CallbackListener;
import listeners.LoadListener;
import listeners.ResultListener;
import model.CategoryItem;
import model.EpgEntry;

import java.util.ArrayList;
import java.util.Collections;

public final class LiveStreamCallbacks implements ResultListener, CallbackListener, LoadListener {
    public final int mode;
    public final ExoPlayerLiveActivity activity;

    public LiveStreamCallbacks(ExoPlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onAttach() {
    }

    private final void onDetach() {
    }

    @Override
    public final void onStart() {
        // Modes 0 and 1 need no preparation; other modes reset the EPG panel to a loading state
        // before the programme guide arrives.
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default:
                ExoPlayerLiveActivity exoPlayerLiveActivity = this.activity;

                Checks.notNull(exoPlayerLiveActivity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // The placeholder logo shows until loadLogo replaces it after the EPG result.
                Glide.with(exoPlayerLiveActivity).asDrawable()
                        .load(R.drawable.project).centerCrop().into(exoPlayerLiveActivity.channelLogo);

                exoPlayerLiveActivity.nowTitleText.setText("Carregando...");
                exoPlayerLiveActivity.nowTimeText.setText("");
                exoPlayerLiveActivity.nextTitleText.setText("Carregando...");
                exoPlayerLiveActivity.nextTimeText.setText("");
                exoPlayerLiveActivity.epgSeekBarUpdater.reset();
                break;
        }
    }

    @Override
    public void onEnd(String str, ArrayList arrayList) {
        switch (this.mode) {
            case 0:
                ExoPlayerLiveActivity exoPlayerLiveActivity = this.activity;
                // Pages are added only while needsReload is exactly FALSE; null or TRUE drops the
                // result. str "1" marks success.
                if (!exoPlayerLiveActivity.isFinishing() && Boolean.FALSE.equals(exoPlayerLiveActivity.needsReload)) {
                    if (str.equals("1")) {
                        if (arrayList.isEmpty()) {
                            // An empty page marks the end of the list: needsReload becomes TRUE,
                            // so every later page is ignored by the check above.
                            exoPlayerLiveActivity.needsReload = Boolean.TRUE;
                            return;
                        }
                        // Reverses each page before it is appended, leaving earlier pages as they
                        // are, in categories 1–3 or when live_order is on.
                        if (exoPlayerLiveActivity.categoryId == 1 || exoPlayerLiveActivity.categoryId == 2 || exoPlayerLiveActivity.categoryId == 3 || Boolean.TRUE.equals(exoPlayerLiveActivity.appSettings.getBooleanPref("live_order"))) {
                            Collections.reverse(arrayList);
                        }
                        exoPlayerLiveActivity.channelList.addAll(arrayList);
                        // Counts pages appended so far.
                        exoPlayerLiveActivity.playlistId++;
                        exoPlayerLiveActivity.updateChannelList();
                    }
                }
                return;
            default:
                ExoPlayerLiveActivity exoPlayerLiveActivity2 = this.activity;
                // Category results are used only on success with at least one item, since the
                // first item sets categoryIdStr.
                if (!exoPlayerLiveActivity2.isFinishing() && str.equals("1") && !arrayList.isEmpty()) {
                    if (!exoPlayerLiveActivity2.categories.isEmpty()) {
                        exoPlayerLiveActivity2.categories.clear();
                    }
                    // Playlist mode keeps the server categories as they are and uses the first
                    // one's name. Other modes use the first one's id and put four fixed entries
                    // first. A reply [A, B] therefore yields [01 favorites, 02 recentes, 03
                    // watching, 04 all, A, B].
                    if (exoPlayerLiveActivity2.listMode.equals("playlist")) {
                        exoPlayerLiveActivity2.categoryIdStr = ((CategoryItem) arrayList.get(0)).name;
                    } else {
                        CategoryItem categoryItem = (CategoryItem) arrayList.get(0);
                        exoPlayerLiveActivity2.categoryIdStr = categoryItem.id;
                        ArrayList arrayList2 = exoPlayerLiveActivity2.categories;
                        CategoryItem categoryItem2 = new CategoryItem("01", exoPlayerLiveActivity2.getString(R.string.ln_favorites));
                        CategoryItem categoryItem3 = new CategoryItem("02", exoPlayerLiveActivity2.getString(R.string.ln_recentes));
                        CategoryItem categoryItem4 = new CategoryItem("03", exoPlayerLiveActivity2.getString(R.string.ln_watching));
                        CategoryItem categoryItem5 = new CategoryItem("04", exoPlayerLiveActivity2.getString(R.string.ln_all));
                        arrayList2.add(categoryItem2);
                        arrayList2.add(categoryItem3);
                        arrayList2.add(categoryItem4);
                        arrayList2.add(categoryItem5);
                    }
                    exoPlayerLiveActivity2.categories.addAll(arrayList);
                    exoPlayerLiveActivity2.categoryAdapter = new ChannelListAdapter(exoPlayerLiveActivity2, exoPlayerLiveActivity2.categories, new ExoPlayerLiveListener(exoPlayerLiveActivity2), "live");
                    exoPlayerLiveActivity2.categoryRecycler.setAdapter(exoPlayerLiveActivity2.categoryAdapter);
                    // The observer is registered before notifyDataSetChanged, so that call fires
                    // it at once and starts its one-time deferred step.
                    exoPlayerLiveActivity2.categoryAdapter.registerAdapterDataObserver(new LiveRefreshTask(exoPlayerLiveActivity2, 1));
                    exoPlayerLiveActivity2.categoryAdapter.notifyDataSetChanged();
                    // Once the categories are shown, the live stream count is requested and its
                    // result goes to an EpgCallback in mode 2.
                    StreamCountTask streamCountTask = new StreamCountTask(exoPlayerLiveActivity2, new EpgCallback(exoPlayerLiveActivity2, 2), "get_live_streams");
                    streamCountTask.execute(new Void[0]);
                    return;
                }
                return;
        }
    }

    /**
     * Empty EPG state: both lines show "none found", the progress container stays visible with a
     * reset bar, and the logo is still loaded.
     */
    public void showNoProgram() {
        ExoPlayerLiveActivity exoPlayerLiveActivity = this.activity;
        exoPlayerLiveActivity.nowTitleText.setText("Agora: nenhum programa encontrado");
        exoPlayerLiveActivity.nextTitleText.setText("Próximo: nenhum programa encontrado");
        exoPlayerLiveActivity.nowTimeText.setText("");
        exoPlayerLiveActivity.nextTimeText.setText("");
        exoPlayerLiveActivity.progressContainer.setVisibility(View.VISIBLE);
        exoPlayerLiveActivity.epgSeekBarUpdater.reset();
        ExoPlayerLiveActivity.loadLogo(exoPlayerLiveActivity);
    }

    @Override
    public void onProgramsLoaded(ArrayList arrayList) {
        EpgEntry epgEntry;
        EpgEntry epgEntry2;
        String endTime;
        ExoPlayerLiveActivity exoPlayerLiveActivity = this.activity;
        // Any null or empty list, or a finishing activity, shows the empty state instead.
        if (exoPlayerLiveActivity.isFinishing() || arrayList == null || arrayList.isEmpty()) {
            showNoProgram();
            return;
        }

        epgEntry = (EpgEntry) arrayList.get(0);
        if (arrayList.size() > 1) {
            epgEntry2 = (EpgEntry) arrayList.get(1);
        } else {
            epgEntry2 = null;
        }

        String str = epgEntry.startTimestamp;
        // Both timestamps of the current entry must be non-null and non-empty, otherwise the empty
        // state is shown; a missing next entry only blanks the "next" line.
        if (str != null && (endTime = epgEntry.stopTimestamp) != null && !str.isEmpty() && !endTime.isEmpty()) {
            try {
                // Sets the EPG times before any text is written. A NumberFormatException anywhere
                // in this try block ends in showNoProgram, which overwrites whatever text was
                // already set.
                ExoPlayerLiveActivity.setEpgTimes(exoPlayerLiveActivity, str, endTime);
                exoPlayerLiveActivity.progressContainer.setVisibility(View.VISIBLE);

                String str2 = epgEntry.title;
                // A null title shows "Título desconhecido"; other titles pass through decodeText
                // first.
                exoPlayerLiveActivity.nowTitleText.setText("Agora: ".concat(str2 != null ? AppUtils.decodeText(str2) : "Título desconhecido"));

                // Start and stop times follow the user's 24-hour setting, giving for example
                // "20:00 - 21:00".
                exoPlayerLiveActivity.nowTimeText.setText(AppUtils2.formatTime(epgEntry.startTimestamp, exoPlayerLiveActivity.settings.isUse24HourFormat()) + " - " + AppUtils2.formatTime(
                        epgEntry.stopTimestamp, exoPlayerLiveActivity.settings.isUse24HourFormat()));

                ExoPlayerLiveActivity.loadLogo(exoPlayerLiveActivity);

                if (epgEntry2 != null) {
                    String str3 = epgEntry2.title;
                    exoPlayerLiveActivity.nextTitleText.setText("Próximo: ".concat(str3 != null ? AppUtils.decodeText(str3) : "Título desconhecido"));

                    exoPlayerLiveActivity.nextTimeText.setText(AppUtils2.formatTime(
                            epgEntry2.startTimestamp, exoPlayerLiveActivity.settings.isUse24HourFormat()) + " - " + AppUtils2.formatTime(epgEntry2.stopTimestamp, exoPlayerLiveActivity.settings.isUse24HourFormat()));

                } else {
                    exoPlayerLiveActivity.nextTitleText.setText("Próximo: nenhum programa encontrado");
                    exoPlayerLiveActivity.nextTimeText.setText("");
                }
                return;
            } catch (NumberFormatException e) {
                // Invalid EPG times fall through to the "no program" state
            }
        }
        showNoProgram();
    }
}
