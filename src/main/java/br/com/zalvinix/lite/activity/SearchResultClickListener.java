/*
 * Handles a tap on a search result. It copies the results into AppConfig's shared channel list and
 * opens the live player at that position. If the result's category is locked, a picker dialog is
 * shown first.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.Intent;

import app.adapters.ItemSelectListener;
import br.com.zalvinix.lite.utils.AppUtils;
import callback.ItemClickCallback;
import config.AppConfig;
import app.dialog.DialogHelper;
import model.Channel;

import java.util.ArrayList;

public final class SearchResultClickListener implements ItemSelectListener {
    public final SearchActivity activity;
    public final ArrayList results;

    public SearchResultClickListener(SearchActivity activity, ArrayList results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void onPosition(int position) {
        int flag = SearchActivity.DEFAULT_FLAG;
        Context context = activity;
        Intent intent = new Intent(context, ExoPlayerLiveActivity.class);
        AppConfig.currentPosition = position;
        ArrayList channels = AppConfig.channels;
        // Existing channels are cleared before setChannels receives the results.
        if (!channels.isEmpty()) {
            channels.clear();
        }
        AppConfig.setChannels(results);
        // results.get(position) throws if the position is outside the list. A locked category goes
        // through DialogHelper.showListPicker with callback code 22 and the prepared intent
        // instead of starting the player directly.
        if (AppUtils.isLocked(((Channel) results.get(position)).getCategoryId())) {
            DialogHelper.showListPicker(context, position, new ItemClickCallback(22, context, intent));
        } else {
            context.startActivity(intent);
        }
    }
}
