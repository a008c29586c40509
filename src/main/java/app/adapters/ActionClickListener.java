/*
 * Handles a click in one of three ways chosen by kind, with owner, target and value cast to types
 * that depend on that kind. Kind 0 toggles a category filter row: it flips the item's selection,
 * swaps the row icon, records the change in the host FilterCategoriesActivity's data loader and
 * shows a toast. Kind 1 saves the dialog's order choice, refreshes a live TV list and dismisses
 * the current dialog. Any other kind validates a text field, checks connectivity and posts a
 * report through AppApiTask.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import br.com.zalvinix.lite.activity.ActivityCallback;
import br.com.zalvinix.lite.activity.FilterCategoriesActivity;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;
import callbacks.ReportCallback;
import app.dialog.DialogHelper;
import app.iptv.IptvStore;
import app.live.LiveTvListener;
import model.CategoryItem;
import prefs.AppPreferences;
import app.session.ClickCallback;
import app.network.ApiRequestFactory;
import okhttp3.RequestBody;
import app.task.AppApiTask;

public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final Object value;
    /**
     * Either 0, 1 or anything else; it decides both the action and how owner, target and value are
     * cast.
     */
    public final int kind;

    public ActionClickListener(Object adapter, Object firstItem, Object secondItem, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.target = firstItem;
        this.value = secondItem;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                adapter.getClass();
                CategoryItem cat = (CategoryItem) target;
                // The item's own flag is flipped first, so the icon and the insert-or-remove
                // choice below both follow the new state.
                cat.selected = (!cat.selected);
                IconTextRowHolder iconHolder = (IconTextRowHolder) value;
                int iconRes = Boolean.TRUE.equals(cat.selected) ? 2131231160 : 2131231161;
                iconHolder.icon.setImageResource(iconRes);

                boolean isSelected = cat.selected;
                ActivityCallback activityCallback = (ActivityCallback) adapter.context;
                FilterCategoriesActivity categoryActivity = (FilterCategoriesActivity) activityCallback.host;
                // Set on every toggle, even one that undoes an earlier toggle.
                categoryActivity.hasResult = true;
                String pageType = categoryActivity.pageType;
                pageType.getClass();

                String categoryId = cat.id;
                // Picked now so the toast text matches the new state: the first string when
                // selected, the second when cleared.
                int messageResId = isSelected ? 2131951936 : 2131951935;
                // Chooses the filter key from the page type: "movie" and "series" map to their own
                // keys, and any other value, for example "live", falls to filter_live. Switching
                // on a null String throws NullPointerException.
                switch (pageType) {
                    case "movie":
                        if (isSelected) {
                            categoryActivity.dataLoader.insertFilter("filter_movie", categoryId);
                        } else {
                            categoryActivity.dataLoader.removeFilter("filter_movie", categoryId);
                        }
                        break;
                    case "series":
                        if (isSelected) {
                            categoryActivity.dataLoader.insertFilter("filter_series", categoryId);
                        } else {
                            categoryActivity.dataLoader.removeFilter("filter_series", categoryId);
                        }
                        break;
                    default:
                        if (isSelected) {
                            categoryActivity.dataLoader.insertFilter("filter_live", categoryId);
                        } else {
                            categoryActivity.dataLoader.removeFilter("filter_live", categoryId);
                        }
                        break;
                }

                Toasty.makeText(categoryActivity,
                        Boolean.TRUE.equals(Boolean.TRUE),
                        categoryActivity.getString(messageResId),
                        1
                );
                break;
            case 1:
                if (Boolean.TRUE.equals(true)) {
                    IptvStore store = (IptvStore) owner;
                    store.putBooleanPref("live_order", DialogHelper.orderChoice);
                } else if (Boolean.TRUE.equals(false)) {
                    IptvStore store2 = (IptvStore) owner;
                    store2.putBooleanPref("movie_order", DialogHelper.orderChoice);
                } else if (Boolean.TRUE.equals(false)) {
                    IptvStore store3 = (IptvStore) owner;
                    store3.putBooleanPref("series_order", DialogHelper.orderChoice);
                }

                RadioButton radio = (RadioButton) value;
                boolean sortable = radio.isChecked();
                radio = (RadioButton) value;
                boolean refresh = radio.isChecked();

                LiveTvListener listener = (LiveTvListener) target;
                // The list is refreshed only after the order preference is written, and the dialog
                // is closed last.
                listener.refreshList(sortable, refresh);
                DialogHelper.dismissCurrent();
                break;
            default:
                ClickCallback callback = (ClickCallback) owner;
                callback.getClass();
                EditText input = (EditText) target;
                String message = input.getText().toString();
                // Whitespace-only input counts as empty: "   " shows the error on the field, moves
                // focus to it and sends nothing.
                if (message.trim().isEmpty()) {
                    input.setError(((Activity) callback.activity).getString(2131952116));
                    input.requestFocus();
                    return;
                }

                // The text is read again untrimmed, so " hi " is sent with its spaces.
                String text = input.getText().toString();
                Activity activity = (Activity) callback.activity;
                // Without a connection only a short toast is shown and no request is built.
                if (!AppUtils2.isInternetConnected(activity)) {
                    Toast.makeText(activity, activity.getString(2131951775), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The response is handled by a ReportCallback built with 7 and the ClickCallback,
                // whose activity and preferences the request also uses.
                ReportCallback callback2 = new ReportCallback(7, callback);
                String username = ((AppPreferences) callback.preferences).getUsername();
                String password = ((AppPreferences) callback.preferences).getPassword();
                String issueType = "post_report";
                String mediaType = (String) value;
                ApiRequestFactory factory = (ApiRequestFactory) callback.configFactory;
                // The request body combines the fixed action "post_report", the media type passed
                // in as value, the typed text and the stored username and password.
                RequestBody config = factory.createRequest(issueType, mediaType, text, username, password);
                new AppApiTask(callback2, config).execute();
                break;
        }
    }
}
