/*
 * Runs one of five load jobs through the BaseHelper hooks onInit, getLabel and onResult, with the
 * job fixed by the constructor that set mode. getLabel fetches or parses and reports "1" on
 * success or "0" once an exception is caught, and onResult reacts to that status. Modes 0 and 1
 * drive an activity directly: they insert a SingleItem through fileChooser or load TMDB cast
 * credits. Modes 2 to 4 fill a fresh list and hand it to a callback: EPG programmes from local
 * JSON, MediaItem posters or DeviceData records from a POST reply.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.BaseHelper;
import br.com.zalvinix.lite.utils.Toasty;
import callbacks.PosterListCallbacks;
import callbacks.ServerListCallbacks;
import comparator.EpgTimeComparator;
import config.AppConfig;
import callback.ItemClickCallback;
import app.model.SingleItem;
import models.CastMember;
import app.models.DeviceData;
import model.EpgEntry;
import models.MediaItem;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadDataTask extends BaseHelper {
    /**
     * Selects the job; it is set to 0 through 4 by the constructor used and read by the switch in
     * each of the three hooks.
     */
    public final int mode;
    /**
     * Holds the activity in modes 0 and 1 but the result ArrayList in modes 2 to 4, so its cast
     * depends on mode.
     */
    public final Object target;
    /**
     * Mode 0: the second string; mode 1: the cast list being filled; modes 2 to 4: the callback
     * told of the start and the result.
     */
    public final Object data;
    /**
     * Mode 0: the first string; mode 1: the movie id; mode 2: the EPG JSON text; modes 3 and 4:
     * the POST body.
     */
    public final Object extra;

    public LoadDataTask(AddSingleURLActivity addSingleURLActivity, String str, String str2) {
        super(0);
        this.mode = 0;
        this.target = addSingleURLActivity;
        this.extra = str;
        this.data = str2;
    }

    /**
     * Mode 1 keeps its own empty cast list in data; getLabel fills it and onResult renders it.
     */
    public LoadDataTask(DetailsMovieActivity detailsMovieActivity, String str) {
        super(0);
        this.mode = 1;
        this.target = detailsMovieActivity;
        this.extra = str;
        this.data = new ArrayList();
    }

    public LoadDataTask(LiveStreamCallbacks liveStreamCallbacks, String str) {
        super(0);
        this.mode = 2;
        this.target = new ArrayList();
        this.data = liveStreamCallbacks;
        this.extra = str;
    }

    /**
     * Modes 3 and 4 share the request and reply array, and differ in callback type and in what
     * getLabel builds from each entry.
     */
    public LoadDataTask(PosterListCallbacks posterListCallbacks, RequestBody serverConfig) {
        super(0);
        this.mode = 3;
        this.target = new ArrayList();
        this.data = posterListCallbacks;
        this.extra = serverConfig;
    }

    public LoadDataTask(ServerListCallbacks serverListCallbacks, RequestBody serverConfig) {
        super(0);
        this.mode = 4;
        this.target = new ArrayList();
        this.data = serverListCallbacks;
        this.extra = serverConfig;
    }

    /**
     * Does the job's work and returns "1", or "0" when the mode's try block catches an exception;
     * mode 2 also returns "0" early when there is no JSON.
     */
    @Override // br.com.zalvinix.lite.utils.BaseHelper
    public final String getLabel() {
        String jSONArray;
        String string2;
        String string3;
        String string4;
        String string5;
        Object obj = this.data;
        String str = "1";
        String str2 = "0";
        int i = 0;
        String str3 = "";
        switch (this.mode) {
            case 0:
                try {
                    AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) this.target;
                    SingleItem addStreamResponse = new SingleItem(str3, (String) obj, (String) this.extra);
                    // SingleItem receives an empty first argument, then data, then extra; any
                    // exception here turns the result into "0".
                    addSingleURLActivity.fileChooser.insertSingle(addStreamResponse);
                } catch (Exception unused) {
                    str = str2;
                }
                return str;
            case 1:
                try {
                    DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.target;
                    String string7 = ((SharedPreferences) detailsMovieActivity.sessionManager.preferences).getString("tmdb_key", str3);
                    // When the movie id or the stored key is null, the body stays empty and new
                    // JSONObject("") throws, so the job ends with "0" without sending a request.
                    if (this.extra == null || string7 == null) {
                        jSONArray = str3;
                    } else {
                        // Requests /movie/{id}/credits with the key; the reply's cast array holds
                        // one object per actor.
                        jSONArray = AppUtils.getWithApiKey(AppConfig.endpoint("https://api.themoviedb.org/3/movie/") + ((String) this.extra) + "/credits?language=en-US", string7);
                    }
                    JSONArray jSONArray2 = new JSONObject(jSONArray).getJSONArray("cast");
                    // getString throws on a missing field, which ends the loop and returns "0"
                    // while members already added stay in the list.
                    while (i < jSONArray2.length()) {
                        JSONObject jSONObject = jSONArray2.getJSONObject(i);
                        jSONObject.getString("id");
                        String string9 = jSONObject.getString("name");
                        // Missing profile images are stored as the literal "null"
                        String profilePath = jSONObject.getString("profile_path").isEmpty() ? "null"
                                : jSONObject.getString("profile_path").replace(" ", "%20");
                        // profilePath turns spaces into %20 (for example "/a b.jpg" becomes
                        // "/a%20b.jpg") before CastMember gets it with the actor's name.
                        CastMember castMember = new CastMember(string9, profilePath);
                        ((ArrayList) obj).add(castMember);
                        i++;
                    }
                } catch (Exception unused2) {
                    str = str2;
                }
                return str;
            case 2:
                try {
                    String str4 = (String) this.extra;
                    // With no JSON there are no programmes: the method returns "0" and the list
                    // stays empty.
                    if (str4 == null || str4.isEmpty()) {
                        Log.e("LoadEpgData", "JSON local vazio ou nulo");
                        return str2;
                    }
                    JSONObject jSONObject2 = new JSONObject(str4);
                    // Without an epg_listings array nothing is added and the status stays "1".
                    if (jSONObject2.has("epg_listings")) {
                        JSONArray jSONArray3 = jSONObject2.getJSONArray("epg_listings");
                        // Each listing needs the six fields read here; one missing field throws,
                        // and the whole job reports "0" with the list partly filled.
                        for (int i2 = 0; i2 < jSONArray3.length(); i2++) {
                            JSONObject jSONObject3 = jSONArray3.getJSONObject(i2);
                            jSONObject3.getString("start");
                            jSONObject3.getString("end");
                            String string10 = jSONObject3.getString("title");
                            Log.e("logTitle c", string10);
                            String string11 = jSONObject3.getString("start_timestamp");
                            String string12 = jSONObject3.getString("stop_timestamp");
                            String string13 = jSONObject3.getString("description");
                            Object obj2 = this.target;
                            ((ArrayList) obj2).add(new EpgEntry(string10, string11, string12, string13));
                        }
                        // Timestamps are compared in seconds, so the milliseconds are divided by
                        // 1000.
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        Object obj3 = this.target;
                        Iterator it = ((ArrayList) obj3).iterator();
                        EpgEntry epgEntry = null;
                        // Finds the first listing whose inclusive range contains now; at 150, for
                        // example, a listing from 100 to 200 matches. A non-numeric timestamp
                        // throws and yields "0".
                        while (true) {
                            if (it.hasNext()) {
                                EpgEntry epgEntry2 = (EpgEntry) it.next();
                                long parseLong = Long.parseLong(epgEntry2.startTimestamp);
                                long parseLong2 = Long.parseLong(epgEntry2.stopTimestamp);
                                if (currentTimeMillis >= parseLong && currentTimeMillis <= parseLong2) {
                                    epgEntry = epgEntry2;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // Keep the running programme followed by the non-overlapping ones after it
                        ArrayList arrayList = new ArrayList();
                        // With no running programme, target keeps every parsed listing in feed
                        // order. Otherwise target is cleared and refilled in place with the
                        // running programme and its successors, the same list onResult hands to
                        // the callback.
                        if (epgEntry != null) {
                            arrayList.add(epgEntry);
                            ((ArrayList) obj3).remove(epgEntry);
                            // The running listing is removed first, so the sort and the pass below
                            // see only the others.
                            Collections.sort((ArrayList) obj3, new EpgTimeComparator(7));
                            long parseLong3 = Long.parseLong(epgEntry.stopTimestamp);
                            Iterator it2 = ((ArrayList) obj3).iterator();
                            while (it2.hasNext()) {
                                EpgEntry epgEntry3 = (EpgEntry) it2.next();
                                // Greedy pass: with the current listing 100–200 and others
                                // 200–300, 250–350 and 300–400, it keeps 200–300, skips 250–350
                                // because it starts before 300, then keeps 300–400; a past listing
                                // 50–100 is dropped because 50 is below 200.
                                if (Long.parseLong(epgEntry3.startTimestamp) >= parseLong3) {
                                    arrayList.add(epgEntry3);
                                    parseLong3 = Long.parseLong(epgEntry3.stopTimestamp);
                                }
                            }
                            ((ArrayList) obj3).clear();
                            ((ArrayList) obj3).addAll(arrayList);
                        }
                    }
                } catch (Exception unused3) {
                    str = str2;
                }
                return str;
            case 3:
                try {
                    // Posts the request body and walks the named top-level array of the reply.
                    JSONArray jSONArray4 = new JSONObject(AppUtils.postRequest(AppConfig.endpoint("https://media-service.example/api"), (RequestBody) this.extra)).getJSONArray("MISTERFLIX_APP");
                    while (i < jSONArray4.length()) {
                        JSONObject jSONObject4 = jSONArray4.getJSONObject(i);
                        // Entries carrying success are status messages and add no item; the others
                        // must have a poster_image field.
                        if (jSONObject4.has("success")) {
                            jSONObject4.getString("success");
                            jSONObject4.getString("MSG");
                        } else {
                            ((ArrayList) this.target).add(new MediaItem(jSONObject4.getString("poster_image")));
                        }
                        i++;
                    }
                } catch (Exception unused4) {
                    str = str2;
                }
                return str;
            default:
                try {
                    JSONArray jSONArray5 = new JSONObject(AppUtils.postRequest(AppConfig.endpoint("https://media-service.example/api"), (RequestBody) this.extra)).getJSONArray("MISTERFLIX_APP");
                    int i3 = 0;
                    while (i3 < jSONArray5.length()) {
                        JSONObject jSONObject5 = jSONArray5.getJSONObject(i3);
                        if (jSONObject5.has("success")) {
                            jSONObject5.getString("success");
                            jSONObject5.getString("MSG");
                        } else {
                            jSONObject5.getString("id");
                            string2 = jSONObject5.getString("user_type");
                            string3 = jSONObject5.getString("user_name");
                            string4 = jSONObject5.getString("user_password");
                            string5 = jSONObject5.getString("dns_base");
                            if (jSONObject5.has("device_id")) {
                                jSONObject5.getString("device_id");
                            } else if (jSONObject5.has("activation_code")) {
                                jSONObject5.getString("activation_code");
                            }
                            // Each non-status entry becomes a DeviceData of user type, name,
                            // password and DNS base, in the order of the reply.
                            DeviceData deviceData = new DeviceData(string2, string3, string4, string5);
                            ((ArrayList) this.target).add(deviceData);
                        }
                        i3++;
                    }
                } catch (Exception unused5) {
                    str = str2;
                }
                return str;
        }
    }

    /**
     * Handles the outcome: modes 0 and 1 compare the status with "1", mode 2 ignores it, and modes
     * 3 and 4 pass it on.
     */
    @Override // br.com.zalvinix.lite.utils.BaseHelper
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) this.target;
                // A finishing activity is left untouched, so the dialog and views of a closing
                // screen are not used.
                if (addSingleURLActivity.isFinishing()) {
                    return;
                }
                addSingleURLActivity.progressDialog.dismiss();
                if (str.equals("1")) {
                    addSingleURLActivity.prefsHolder.setLoginType("single_stream");
                    // The mode 1 runnable runs on the main thread after 500 ms, sets the login
                    // type again and opens SingleStreamActivity.
                    new Handler(Looper.getMainLooper()).postDelayed(new AddSingleUrlRunnable(addSingleURLActivity, 1), 500L);
                    return;
                }
                // On failure setLoadingState receives true, the counterpart of the false passed in
                // onInit, and err_sign_in_dns is shown.
                AddSingleURLActivity.setLoadingState(addSingleURLActivity, true);
                Toasty.makeText(addSingleURLActivity, (Boolean) true, addSingleURLActivity.getString(R.string.err_sign_in_dns), 0);
                return;
            case 1:
                String str2 = (String) obj;
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.target;
                if (detailsMovieActivity.isFinishing()) {
                    return;
                }
                // The spinner hides whatever the status; on "0" the section stays visible with the
                // cast list GONE, as onInit left it.
                detailsMovieActivity.findViewById(R.id.loading).setVisibility(8);
                if (str2.equals("1")) {
                    ArrayList arrayList = (ArrayList) this.data;
                    // An empty cast hides the whole section instead of showing a blank row.
                    if (arrayList == null || arrayList.isEmpty()) {
                        detailsMovieActivity.findViewById(R.id.categories_layout).setVisibility(8);
                        return;
                    }
                    RecyclerView recyclerView = (RecyclerView) detailsMovieActivity.findViewById(R.id.cast_list);
                    // Orientation 0 is horizontal and not reversed, so the cast scrolls sideways.
                    recyclerView.setLayoutManager(new LinearLayoutManager(detailsMovieActivity, 0, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(new MultiTypeAdapter2(arrayList, new ItemClickCallback(21, detailsMovieActivity, arrayList), 1));
                    detailsMovieActivity.findViewById(R.id.categories_layout).setVisibility(0);
                    detailsMovieActivity.findViewById(R.id.cast_list).setVisibility(0);
                    return;
                }
                return;
            case 2:
                String str3 = (String) obj;
                // The status is not checked here, so the callback receives the list even after a
                // failure, possibly partly filled.
                ArrayList arrayList2 = (ArrayList) this.target;
                ((LiveStreamCallbacks) this.data).onProgramsLoaded(arrayList2);
                return;
            case 3:
                String str4 = (String) obj;
                // The callback sees "0" together with whatever entries were added before the
                // failure.
                ArrayList arrayList3 = (ArrayList) this.target;
                ((PosterListCallbacks) this.data).onLoadFinished(str4, arrayList3);
                return;
            default:
                String str5 = (String) obj;
                ArrayList arrayList4 = (ArrayList) this.target;
                ((ServerListCallbacks) this.data).onLoadFinished(str5, arrayList4);
                return;
        }
    }

    /**
     * Runs before the job: mode 0 passes false to setLoadingState and shows progressDialog, mode 1
     * shows the section with its loading view instead of the cast list, and modes 2 to 4 call the
     * callback's onStart.
     */
    @Override // br.com.zalvinix.lite.utils.BaseHelper
    public final void onInit() {
        switch (this.mode) {
            case 0:
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) this.target;
                AddSingleURLActivity.setLoadingState(addSingleURLActivity, false);
                addSingleURLActivity.progressDialog.show();
                return;
            case 1:
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.target;
                detailsMovieActivity.findViewById(R.id.categories_layout).setVisibility(0);
                detailsMovieActivity.findViewById(R.id.loading).setVisibility(0);
                detailsMovieActivity.findViewById(R.id.cast_list).setVisibility(8);
                return;
            case 2:
                ((LiveStreamCallbacks) this.data).onStart();
                return;
            case 3:
                ((PosterListCallbacks) this.data).onStart();
                return;
            default:
                ((ServerListCallbacks) this.data).onStart();
                return;
        }
    }
}
