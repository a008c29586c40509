/*
 * Loads either the category list of a content tab or one ten-channel page of a category's
 * channels, depending on which constructor built the task. Each constructor fixes mode and decides
 * what listener and target hold, so the casts in getLabel, onInit and onResult depend on that
 * pairing. getLabel fills the shared items list and returns "1" on success, or "0" on failure or
 * an unknown tab. onResult hands that kind of status string and the same items list to the
 * selected listener's onEnd, and onInit calls that listener's onStart.
 */
package br.com.zalvinix.lite.executor;

import android.content.Context;

import br.com.zalvinix.lite.utils.BaseHelper;
import app.callbacks.CallbackListener;
import listeners.ResultListener;
import app.database.StreamDatabase;
import model.CategoryItem;
import model.Channel;
import app.iptv.IptvStore;
import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class CategoryLoadTask extends BaseHelper {

    /**
     * Holds the StreamDatabase in mode 0 and the ResultListener in mode 1.
     */
    public final Object listener;
    /**
     * Tab number in mode 0; page number, counted from 1, in mode 1.
     */
    public final int page;
    /**
     * Holds the CallbackListener in mode 0 and the category id string in mode 1.
     */
    public final Object target;
    public final IptvStore dataStore;
    /**
     * Result list filled by getLabel and passed to onEnd; nothing here clears it, so it starts
     * empty only once.
     */
    public final ArrayList items;
    public final int mode;

    /**
     * Builds a mode 1 task that pages through the channels of categoryId.
     */
    public CategoryLoadTask(int tab, ResultListener listener, BaseActivity activity, String categoryId) {
        super(0);
        mode = 1;
        items = new ArrayList<>();
        this.listener = listener;
        this.target = categoryId;
        this.page = tab;
        this.dataStore = new IptvStore(activity, 5);
    }

    // Mode 0 loads the categories of a tab, mode 1 loads one page of ten channels of a category.
    @Override
    public final String getLabel() {
        String result = "0";
        ArrayList arrayList = items;
        int i = page;
        IptvStore iptvStore = dataStore;

        switch (mode) {
            case 0: {
                ArrayList formattedCategories;
                StreamDatabase database = (StreamDatabase) listener;

                try {
                    // Tabs 1 to 3 read stored category JSON under their own key, leaving out the
                    // ids from the matching filter; any tab other than 1 to 5 returns "0" with
                    // items untouched.
                    switch (i) {
                        case 1:
                            formattedCategories = iptvStore.getCategories("json_live_cat", database.getFilterIds("filter_live"));
                            arrayList.addAll(formattedCategories);
                            break;
                        case 2:
                            formattedCategories = iptvStore.getCategories("json_movie_cat", database.getFilterIds("filter_movie"));
                            arrayList.addAll(formattedCategories);
                            break;
                        case 3:
                            formattedCategories = iptvStore.getCategories("json_series_cat", database.getFilterIds("filter_series"));
                            arrayList.addAll(formattedCategories);
                            break;
                        case 4:
                        case 5:
                            formattedCategories = new ArrayList(iptvStore.getPlaylistGroups(i));
                            // Add each group name once, keyed by its position
                            for (int indexX = 0; indexX < formattedCategories.size(); indexX++) {
                                // Ids are source positions, so skipped duplicates leave gaps:
                                // groups A, B, A, C become A with id 0, B with 1 and C with 3.
                                String indexStr = String.valueOf(indexX);
                                String categoryName = ((CategoryItem) formattedCategories.get(indexX)).name;
                                boolean exists = false;
                                for (Object item : arrayList) {
                                    if (((CategoryItem) item).name.equals(categoryName)) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    arrayList.add(new CategoryItem(indexStr, categoryName));
                                }
                            }
                            break;
                        default:
                            return result;
                    }
                    formattedCategories = arrayList;
                    // The list is reversed only when the store reports the ordered flag as true;
                    // an empty list still counts as success and returns "1".
                    if (formattedCategories.isEmpty() || !Boolean.TRUE.equals(iptvStore.isCategoriesOrdered())) {
                        return "1";
                    }
                    Collections.reverse(arrayList);
                    return "1";
                } catch (Exception e) {
                    return result;
                }
            }
        }

        try {
            // In mode 1 the category match ignores case, and a true live_order preference reverses
            // the matches before paging.
            ArrayList allChannels = new ArrayList(iptvStore.getPlaylistChannels());
            if (!allChannels.isEmpty()) {
                ArrayList filteredList = new ArrayList();
                Iterator iterator = allChannels.iterator();
                while (iterator.hasNext()) {
                    Object channel = iterator.next();
                    if (((Channel) channel).getCategoryId().equalsIgnoreCase((String) this.target)) {
                        filteredList.add(channel);
                    }
                }
                if (Boolean.TRUE.equals(iptvStore.getBooleanPref("live_order"))) {
                    Collections.reverse(filteredList);
                }
                // Page 2 of 15 matches gives start 10 and end min(20, 15) = 15, so five channels;
                // a page past the end adds nothing but still returns "1".
                int startIndex = (i - 1) * 10;
                int endIndex = Math.min(startIndex + 10, filteredList.size());
                for (int j = startIndex; j < endIndex; j++) {
                    arrayList.add(filteredList.get(j));
                }
                return "1";
            }
            // A store with no channels returns "0", and so does any exception, such as a channel
            // whose category id is null.
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    @Override
    public final void onInit() {
        // Mode picks whose onStart runs, matching the object that the constructor stored.
        switch (mode) {
            case 0:
                ((CallbackListener) target).onStart();
                return;
            default:
                ((ResultListener) listener).onStart();
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Expects a String status; the same items list goes to whichever listener the mode
        // selects.
        String str = (String) obj;
        switch (mode) {
            case 0:
                ArrayList arrayList = items;
                ((CallbackListener) target).onEnd(str, arrayList);
                return;
            default:
                ((ResultListener) listener).onEnd(str, items);
                return;
        }
    }

    /**
     * Builds a mode 0 task for a tab and opens its own StreamDatabase to read the filter ids.
     */
    public CategoryLoadTask(Context context, int tabs, CallbackListener listener) {
        super(0);
        mode = 0;
        items = new ArrayList<>();
        this.target = listener;
        this.page = tabs;
        this.dataStore = new IptvStore(context, 5);
        this.listener = new StreamDatabase(context);
    }
}
