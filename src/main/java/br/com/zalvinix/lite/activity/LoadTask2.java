/*
 * Runs one of three loads, fixed by which constructor was used: the catch-up EPG filtered to one
 * day, the stream list of EPGOneActivity, or the radio list. onInit prepares the host screen.
 * getLabel gathers data into result, or into the host's filtered list, and returns "1" on success
 * or "0" on an exception. onResult builds the host's list adapter from what was gathered, deciding
 * by whether that list is empty rather than by the status string.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemListAdapter2;
import app.adapters.MultiTypeAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.BaseHelper;
import app.ui.components.MixedListAdapter;
import config.AppConfig;
import app.dispatch.TaskDispatcher;
import model.Channel;
import models.DayLabel;
import model.EpgItem;
import base.BaseActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class LoadTask2 extends BaseHelper {

    // 0: catch-up EPG filter by day, 1: EPG one streams, 2: radio list
    public final int mode;
    public final BaseActivity host;
    /**
     * Holds the DayLabel to match in mode 0 and the list being filled in modes 1 and 2;
     * Serializable lets one field hold both.
     */
    public final Serializable result;

    public LoadTask2(CatchUpEpgActivity host, DayLabel dayLabel) {
        super(0);
        this.mode = 0;
        this.host = host;
        this.result = dayLabel;
    }

    public LoadTask2(EPGOneActivity host) {
        super(0);
        this.mode = 1;
        this.host = host;
        this.result = new ArrayList<Channel>();
    }

    public LoadTask2(RadioActivity host) {
        super(0);
        this.mode = 2;
        this.host = host;
        this.result = new ArrayList();
    }

    @Override
    public final void onInit() {
        switch (this.mode) {
            case 0:
                CatchUpEpgActivity catchupActivity = (CatchUpEpgActivity) this.host;
                catchupActivity.progressBar.setVisibility(View.VISIBLE);
                catchupActivity.emptyView.setVisibility(View.GONE);
                catchupActivity.findViewById(R.id.recyclerEpg).setVisibility(View.GONE);
                // filtered is emptied before filtering so choosing another day does not add to the
                // matches of the previous one.
                if (!catchupActivity.filtered.isEmpty()) {
                    catchupActivity.filtered.clear();
                }
                break;
            case 1:
                ((EPGOneActivity) this.host).progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                RadioActivity radioActivity = (RadioActivity) this.host;
                radioActivity.progressDialog.show();
                break;
        }
    }

    @Override
    public final String getLabel() {
        switch (this.mode) {
            case 0:
                CatchUpEpgActivity catchupActivity = (CatchUpEpgActivity) this.host;
                try {
                    // Each item's start is parsed with the activity's dateFormat and reformatted
                    // as "yyyy-MM-dd". It is kept only when that key equals the DayLabel's value,
                    // so all times on one day match the same label.
                    SimpleDateFormat socdSDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    int i = 0;
                    while (i < catchupActivity.epgItems.size()) {
                        Date parsed = null;
                        try {
                            parsed = catchupActivity.dateFormat.parse(((EpgItem) catchupActivity.epgItems.get(i)).start);
                        } catch (Exception parseError) {
                            // An item whose start cannot be parsed is skipped.
                        }
                        if (parsed != null) {
                            String candidate = socdSDF.format(parsed);
                            if (((DayLabel) this.result).value.equals(candidate)) {
                                catchupActivity.filtered.add((EpgItem) catchupActivity.epgItems.get(i));
                            }
                        }
                        i++;
                    }
                    return "1";
                } catch (Exception e) {
                    // The outer catch turns any other failure while filtering into "0"; items
                    // added before the failure stay in filtered.
                    return "0";
                }
            case 1:
                try {
                    EPGOneActivity epgActivity = (EPGOneActivity) this.host;
                    ((ArrayList) this.result).addAll(epgActivity.listingsHelper.loadStreams(epgActivity.categoryId));
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            default:
                try {
                    ((ArrayList) this.result).addAll(((RadioActivity) this.host).helper.loadItems());
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
        }
    }

    @Override
    public final void onResult(Object value) {
        String resultString = (String) value;
        switch (this.mode) {
            case 0:
                CatchUpEpgActivity catchupActivity = (CatchUpEpgActivity) this.host;
                // Each mode skips UI work once its host is finishing, because the load can end
                // after the screen closed.
                if (!catchupActivity.isFinishing()) {
                    catchupActivity.progressBar.setVisibility(View.GONE);
                    if (catchupActivity.filtered.isEmpty()) {
                        catchupActivity.updateEmptyState(true);
                    } else {
                        RecyclerView epgRecycler = catchupActivity.findViewById(R.id.recyclerEpg);
                        epgRecycler.setLayoutManager(new LinearLayoutManager(catchupActivity, 1, false));
                        epgRecycler.setNestedScrollingEnabled(false);
                        // The adapter gets the account's 24-hour setting, the filtered items and a
                        // click callback for the catch-up screen.
                        epgRecycler.setAdapter(new MultiTypeAdapter(
                                catchupActivity.account.isUse24HourFormat(),
                                catchupActivity.filtered,
                                new EpgCallback2(catchupActivity)
                        ));
                        epgRecycler.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                EPGOneActivity epgActivity = (EPGOneActivity) this.host;
                if (!epgActivity.isFinishing()) {
                    epgActivity.progressBar.setVisibility(View.GONE);
                    ArrayList loadedItems = (ArrayList) this.result;
                    if (loadedItems.isEmpty()) {
                        epgActivity.findViewById(R.id.epgRecycler).setVisibility(View.GONE);
                        epgActivity.findViewById(R.id.tvNoData).setVisibility(View.VISIBLE);
                    } else {
                        // Loaded streams are added to the activity's list. Focus is restored to
                        // selectedIndex before loadStreamData, so the previously chosen channel
                        // stays selected.
                        epgActivity.streams.addAll(loadedItems);
                        ItemListAdapter2 listAdapter2 = new ItemListAdapter2(
                                epgActivity,
                                epgActivity.streams,
                                new ActivityCallback(epgActivity, 3),
                                new TaskDispatcher(26)
                        );
                        epgActivity.listAdapter = listAdapter2;
                        epgActivity.epgRecycler.setAdapter(listAdapter2);
                        epgActivity.listAdapter.setFocusedPosition(epgActivity.selectedIndex);
                        epgActivity.loadStreamData();
                    }
                }
                break;
            default:
                RadioActivity radioActivity = (RadioActivity) this.host;
                if (!radioActivity.isFinishing()) {
                    radioActivity.progressDialog.dismiss();
                    ArrayList loadedRadios = (ArrayList) this.result;
                    if (loadedRadios.isEmpty()) {
                        radioActivity.updateEmptyView();
                    } else {
                        radioActivity.items.addAll(loadedRadios);
                        // The shared AppConfig selection resets to 0, and radioList is appended
                        // to, not replaced, keeping whatever it held before.
                        AppConfig.selectedIndex = 0;
                        AppConfig.radioList.addAll(radioActivity.items);
                        radioActivity.onRadiosLoaded();
                        MixedListAdapter mixedAdapter = new MixedListAdapter(radioActivity, radioActivity.items, new ActivityCallback(radioActivity, 9));
                        radioActivity.recyclerView.setAdapter(mixedAdapter);
                        // updateEmptyView runs in both branches, so the empty view is also
                        // refreshed after radios were loaded.
                        radioActivity.updateEmptyView();
                    }
                }
                break;
        }
    }
}
