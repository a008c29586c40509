/*
 * Performs one action per instance, chosen in run() by the int kind, with payload and target
 * holding the two operands that each branch casts to its own types. Most kinds act once and
 * return. Kind 14 drains queued runnables and then reschedules itself, and kind 15 reposts itself
 * on a view's animation frames. Kind 28 looks up the byte size of the path in payload, then posts
 * kind 27 to the UI thread, which compares that size with free storage and either queues a
 * download or shows a dialog.
 */
package app.tasks2;

import K3.Q0_2;
import N3.K_2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.StrictMode;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import app.ui.helpers.MultiDelegate;
import br.com.zalvinix.lite.activity.DialogShowListener2;
import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.activity.SwitchDispatcher;
import br.com.zalvinix.lite.utils.AppUtils2;
import config.AppConfig;

import com.google.android.gms.internal.ads.C4_2;
import com.google.android.gms.internal.ads.Jb;
import com.google.android.gms.internal.ads.Jk;
import com.google.android.gms.internal.ads.M7_2;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.dw;
import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.wq;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several tasks, selected by kind.
public final class RunnableTask implements Runnable {

    /**
     * Selects the branch in run(); the two dedicated constructors fix it to 16 and 15.
     */
    public final int kind;
    /**
     * Not final because kind 14 replaces it with each next runnable it takes from the dispatcher.
     */
    public Object payload;
    public final Object target;

    /**
     * Stores obj as payload and obj2 as target; they must have the types the branch for i casts
     * to, or run() throws ClassCastException.
     */
    public RunnableTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    // Same as above, but with target and payload given in swapped order.
    public RunnableTask(int i, Object obj, Object obj2, boolean swapped) {
        // The boolean is never read and only picks this overload; kind 28 uses it to make itself
        // the target and the size array the payload.
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * owner is not stored; kind 16 later reports the time elapsed since startTime through tracker.
     */
    public RunnableTask(J3.d_2 owner, Jk tracker, Long startTime) {
        this.kind = 16;
        this.payload = tracker;
        this.target = startTime;
    }

    /**
     * flag is not stored; the behaviour and view become the operands kind 15 reads.
     */
    public RunnableTask(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.kind = 15;
        this.target = behavior;
        this.payload = view;
    }

    /**
     * Reads slot 0 of the array in target, so the array needs at least one slot; a null entry
     * queues nothing. Otherwise the entry from k7_2.t0 goes to the head of the queue's a via
     * addFirst, inside the queue's own lock.
     */
    private void pushCachedAd() {
        ak cachedAd = ((ak[]) target)[0];
        if (cachedAd != null) {
            wq queue = ((U3.i_2) payload).H;
            dw entry = k7_2.t0(cachedAd);
            synchronized (queue) {
                queue.a.addFirst(entry);
            }
        }
    }

    /**
     * Writes only when the key E is non-empty, diskCache.b() is false and signals.c is non-empty.
     * The value stored under E is JSON with "sr" holding params and the signal dictionary, "rs"
     * holding Base64 of U3.k.a(c), and "ts_ms" holding the current wall-clock time.
     */
    private void saveToDiskCache() {
        U3.r_2 cacheRequest = (U3.r_2) payload;
        U3.q_2 signals = (U3.q_2) target;
        U3.k diskCache = cacheRequest.C;
        String str = cacheRequest.E;
        // getClass() only forces a NullPointerException when C is null, before any work starts.
        diskCache.getClass();
        if (TextUtils.isEmpty(str) || diskCache.b()) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        String str2;
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("params", signals.a);
            jSONObject2.put("signal_dictionary", K3.p_2.f.a.g(signals.f));
            jSONObject.put("sr", jSONObject2);
            String str3 = signals.c;
            // With an empty c the string stays empty and the check below returns, so "sr" is never
            // stored alone.
            if (TextUtils.isEmpty(str3)) {
                str2 = "";
            } else {
                // Flag 10 is Base64.URL_SAFE | Base64.NO_WRAP: '-' and '_' replace '+' and '/',
                // and no line breaks are added.
                jSONObject.put("rs", Base64.encodeToString(U3.k.a(str3).getBytes(StandardCharsets.UTF_8), 10));
                J3.n_2.B.j.getClass();
                jSONObject.put("ts_ms", System.currentTimeMillis());
                str2 = jSONObject.toString();
            }
        } catch (JSONException e) {
            J3.n_2.B.g.h("DiskCachingManager.createStringToWrite", e);
            str2 = jSONObject.toString();
        }
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        U3.v_2 store = diskCache.b;
        // commit() writes synchronously, blocking the caller until the preference file is saved.
        store.e();
        synchronized (store.d) {
            store.b.putString(str, str2).commit();
        }
    }

    /**
     * Binds payload to a private preferences file of the Context in target and loads the stored
     * values into its fields. Each getter takes the field's current value as its default, so a key
     * never written leaves the field unchanged. All loading runs under the lock on k.a, so code
     * holding that lock never sees half-loaded fields. Any Throwable is logged twice rather than
     * propagated, and fields read before it keep their new values.
     */
    private void initializeSettings() {
        K_2 k = (N3.K_2) payload;

        SharedPreferences sharedPreferences = ((Context) target).getSharedPreferences("admob", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            synchronized (k.a) {
                k.f = sharedPreferences;
                k.g = edit;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                K_2 k2 = k;
                k2.h = k2.f.getBoolean("use_https", k2.h);
                K_2 k3 = k;
                k3.u = k3.f.getBoolean("content_url_opted_out", k3.u);
                K_2 k4 = k;
                k4.i = k4.f.getString("content_url_hashes", k4.i);
                K_2 k5 = k;
                k5.k = k5.f.getBoolean("gad_idless", k5.k);
                K_2 k6 = k;
                k6.v = k6.f.getBoolean("content_vertical_opted_out", k6.v);
                K_2 k7 = k;
                k7.j_2 = k7.f.getString("content_vertical_hashes", k7.j_2);
                K_2 k8 = k;
                k8.r = k8.f.getInt("version_code", k8.r);
                // Only when M7_2.g.p() and K3.q_2.d.c.j are both true is n reset to an empty
                // string with time 0; otherwise both parts are restored, defaulting to the current
                // n.
                if (!((Boolean) M7_2.g.p()).booleanValue() || !K3.q_2.d.c.j) {
                    K_2 k9 = k;
                    k9.n = new gd(k9.f.getString("app_settings_json", k9.n.e), k9.f.getLong("app_settings_last_update_ms", k9.n.f));
                } else {
                    k.n = new gd("", 0L);
                }
                K_2 k10 = k;
                k10.o = k10.f.getLong("app_last_background_time_ms", k10.o);
                K_2 k11 = k;
                k11.q = k11.f.getInt("request_in_session_count", k11.q);
                K_2 k12 = k;
                k12.p = k12.f.getLong("first_ad_req_time_ms", k12.p);
                K_2 k13 = k;
                k13.s = k13.f.getStringSet("never_pool_slots", k13.s);
                K_2 k14 = k;
                k14.w = k14.f.getString("display_cutout", k14.w);
                K_2 k15 = k;
                k15.B = k15.f.getInt("app_measurement_npa", k15.B);
                K_2 k16 = k;
                k16.C = k16.f.getInt("sd_app_measure_npa", k16.C);
                K_2 k17 = k;
                k17.D = k17.f.getLong("sd_app_measure_npa_ts", k17.D);
                K_2 k18 = k;
                k18.x = k18.f.getString("inspector_info", k18.x);
                K_2 k19 = k;
                k19.y = k19.f.getBoolean("linked_device", k19.y);
                K_2 k20 = k;
                k20.z = k20.f.getString("linked_ad_unit", k20.z);
                K_2 k21 = k;
                k21.A = k21.f.getString("inspector_ui_storage", k21.A);
                K_2 k22 = k;
                k22.l = k22.f.getString("IABTCF_TCString", k22.l);
                K_2 k23 = k;
                k23.m = k23.f.getInt("gad_has_consent_for_cookies", k23.m);
                // This key defaults to "{}" rather than to the field; malformed stored JSON is
                // logged and t keeps its previous value.
                try {
                    K_2 k24 = k;
                    k24.t = new JSONObject(k24.f.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    O3.j.j("Could not convert native advanced settings to json object", e);
                }
                k.m();
            }
        } catch (Throwable th3) {
            J3.n_2.B.g.h("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", th3);
            N3.I_2.n("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th3);
        }
    }

    /**
     * Reached as kind 27: target is the kind 28 task, whose own target is the activity, and
     * payload is the one-slot size array, 0 when the lookup failed. With enough free space it
     * rebuilds the Update folder, prepares the APK file and queues a download keyed by the
     * redirect URL; otherwise it shows an insufficient-space dialog.
     */
    public void checkSpaceAndUpdate() {
        LauncherActivity context = (LauncherActivity) (Context) ((RunnableTask) target).target;
        long contentLength = ((long[]) payload)[0];

        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

        long disponivel = stat.getAvailableBytes();
        stat.getTotalBytes();

        // Divides by 1024 cubed, so 3221225472 free bytes log as "3.00 GB"; the int product
        // 1073741824 does not overflow.
        Log.e("SpaceUser", (String.format("%.2f GB", (double) disponivel / (1024 * 1024 * 1024)) + " Armazenamento disponível"));


        // With a size of 0, left when kind 28's lookup fails, this test reduces to disponivel >=
        // 0.
        if (disponivel >= contentLength) {
            String des = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            String v = String.valueOf(AppConfig.appNewVersion);
            // replaceAll strips every whitespace run from the version, so "1 .2" becomes "1.2"
            // before ".apk" is appended.
            String name = w.e_2.b(des).append(v.replaceAll("\\s+", "")).append(".apk").toString();
            String caminho = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + des + "/" + "Update";
            File fileDir = new File(caminho);

            // The folder is emptied recursively and then removed; a failed removal only produces a
            // log line, and mkdirs recreates it below.
            if (fileDir.exists() && fileDir.isDirectory()) {
                AppUtils2.deleteRecursive(fileDir);
            }
            boolean del = fileDir.delete();
            if (del) {
                // Diretório foi excluído com sucesso
                Log.d("Delete", "Diretório excluído com sucesso.");
            } else {
                // Houve um erro ao tentar excluir o diretório
                Log.d("Delete", "Falha ao excluir o diretório.");
            }


            n3.b_2.b(context);
            Context mContext = n3.b_2.c;

            n3.v_2 request = new n3.v_2();
            n3.w_2 defaults = n3.w_2.h;
            n3.l_2 options;
            // defaults.a is built lazily by b() under the defaults' lock, and the request works on
            // its clone() rather than on defaults.a.
            synchronized (defaults) {
                if (defaults.a == null) {
                    defaults.b();
                }
                options = defaults.a.clone();
            }
            request.a = options;
            options.V = mContext.getApplicationContext();

            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + des + "/" + "Update" + "/" + name);

            boolean fileReady = true;
            // A missing file is created empty along with its parent folders; an IOException clears
            // fileReady, so W is never set.
            if (!file.exists()) {
                try {
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();

                } catch (IOException e) {
                    e.printStackTrace();
                    fileReady = false;
                }
            }

            // The target file is only set when it exists or could be created.
            if (fileReady) {
                n3.l_2 fileOptions = request.a;
                fileOptions.W = file;
                fileOptions.Z = "";
                String filePath = file.getAbsolutePath();
                Context context2 = fileOptions.V;
                // A path inside the app cache's download folder sets e0 false. A path under public
                // Downloads with Z empty, as set above, takes the last branch: D false, e0 true.
                File parentFile = new File(context2.getCacheDir(), "download");

                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                if (filePath.startsWith(parentFile.getAbsolutePath())) {
                    fileOptions.e0 = false;
                } else if (!TextUtils.isEmpty(fileOptions.Z)) {
                    fileOptions.D = !(fileOptions.W != null && TextUtils.isEmpty(fileOptions.Z));
                    fileOptions.e0 = true;
                } else {
                    fileOptions.D = false;
                    fileOptions.e0 = true;
                }
            }

            n3.l_2 downloadOptions = request.a;
            downloadOptions.f0 = true;
            downloadOptions.D = false;
            downloadOptions.Y = new SwitchDispatcher(2);
            downloadOptions.I = AppConfig.appRedirectUrl;

            Context context1 = context;
            // One MultiDelegate of kind 28, bound to the activity, serves as X, Y and i0.
            MultiDelegate appDownloadCallback = new MultiDelegate(28, context1);
            downloadOptions.X = appDownloadCallback;
            downloadOptions.Y = appDownloadCallback;
            downloadOptions.i0 = appDownloadCallback;

            n3.b_2.b(downloadOptions.V);

            n3.l_2 taskOptions = request.a;
            // A null V or an empty I, for example an empty appRedirectUrl, throws
            // NullPointerException before any task exists.
            if (taskOptions.V == null) {
                throw new NullPointerException("context can't be null .");
            }

            if (TextUtils.isEmpty(taskOptions.I)) {
                throw new NullPointerException("url can't be empty .");
            }

            n3.k downloader = n3.j.a;

            downloader.getClass();
            if (!TextUtils.isEmpty(taskOptions.I)) {
                // Under lock d the URL is looked up in s.a; only a URL with no entry gets a new
                // task, stored under that URL and run on downloader.a. A repeat request for the
                // same URL just logs "task exists".
                synchronized (downloader.d) {
                    N3.y_2 s = n3.r_2.a;
                    String str = taskOptions.I;
                    s.getClass();
                    if (TextUtils.isEmpty(str) || s.a.get(str) == null) {
                        n3.n_2 task = n3.n_2.c(taskOptions);
                        String str2 = taskOptions.I;
                        if (str2 != null) {
                            s.a.put(str2, task);
                        }

                        E8.m_2 runnableData = new E8.m_2(downloader, taskOptions, task, 13);
                        downloader.a.execute(new n3.h_2(runnableData, 0));
                    } else {
                        Log.e(n3.k.e, "task exists:" + taskOptions.I);
                    }
                }
            }

        } else {
            // Not enough space: the alert's OK button is handled by N3.g(3, context),
            // DialogShowListener2 handles its show event, and nothing is downloaded.
            i.e_2 builder = new i.e_2(context);
            i.b_2 params = builder.setTitle("Espaço Insuficiente").a;
            params.f = "É necessário liberar espaço para atualizar o aplicativo.";

            // Define uma ação para o botão positivo
            N3.g dialog = new N3.g(3, context);
            params.g = "OK";
            params.h = dialog;

            i.f_2 alertDialog = builder.create();

            // Define o listener do evento OnShow
            alertDialog.setOnShowListener(new DialogShowListener2(alertDialog));

            // Exibe o AlertDialog
            alertDialog.show();
        }
    }

    @Override
    public final void run() {

        // Any kind outside 0 to 28 falls to the default branch, which treats target as an IBinder.
        switch (this.kind) {
            // Kinds 0 and 1 pass payloads of different types to OrderClickListener.handle,
            // selecting different overloads.
            case 0:
                ((OrderClickListener) this.target).handle((PendingItem) this.payload);
                return;

            case 1:
                ((OrderClickListener) this.target).handle((B9.e_2) this.payload);
                return;

            case 2: {
                E3.d_2 adLoader = (E3.d_2) this.payload;
                K3.v0_2 adRequest = (K3.v0_2) this.target;
                // A RemoteException from g4 is only logged.
                try {
                    adLoader.b.g4(Q0_2.a(adLoader.a, adRequest));
                } catch (RemoteException e) {
                    O3.j.g("Failed to load ad.", e);
                }
            }
            return;

            case 3: {
                E3.i_2 adView = (E3.i_2) this.payload;
                E3.e_2 request = (E3.e_2) this.target;
                try {
                    // An IllegalStateException from q is reported through Jb.b(context).a under
                    // "BaseAdView.loadAd" instead of propagating.
                    adView.C.q(request.a);
                } catch (IllegalStateException e222) {
                    Jb.b(adView.getContext()).a("BaseAdView.loadAd", e222);
                }
            }
            return;

            case 4: {
                // With the payload's d flag set, only F.m() runs and E.p is skipped.
                if (((E4.q_2) this.payload).d) {
                    ((E4.l_2) this.target).F.m();
                    return;
                }
                Object result;
                try {
                    result = ((E4.l_2) this.target).E.p((E4.q_2) this.payload);
                } catch (E4.g e3) {
                    if (e3.getCause() instanceof Exception) {
                        ((E4.l_2) this.target).F.k((Exception) e3.getCause());
                        return;
                    }
                    ((E4.l_2) this.target).F.k(e3);
                    return;
                } catch (Exception e4) {
                    ((E4.l_2) this.target).F.k(e4);
                    return;
                }
                ((E4.l_2) this.target).F.l(result);
            }
            return;

            case 5: {
                E4.l_2 continuation = (E4.l_2) this.target;
                E4.q_2 next;
                try {
                    next = (E4.q_2) continuation.E.p((E4.q_2) this.payload);
                } catch (E4.g e2) {
                    if (e2.getCause() instanceof Exception) {
                        continuation.F.k((Exception) e2.getCause());
                        return;
                    }
                    continuation.F.k(e2);
                    return;
                } catch (Exception e3) {
                    continuation.F.k(e3);
                    return;
                }

                // A null result fails the continuation with a NullPointerException; otherwise c, b
                // and a new E4.m_2 register it with next on executor E4.j.b, and o() is called
                // after all three.
                if (next == null) {
                    continuation.T(new NullPointerException("Continuation returned null"));
                } else {
                    E4.o_2 executor = E4.j.b;
                    next.c(executor, continuation);
                    next.b(executor, continuation);
                    E4.m_2 listener = new E4.m_2(executor, (E4.c_2) continuation);
                    next.b.j(listener);
                    next.o();
                }
            }
            return;

            case 6: {
                E4.m_2 completeListener = (E4.m_2) this.target;
                // F is called while holding the listener's lock D, so it is serialized with other
                // code that locks D.
                synchronized (completeListener.D) {
                    ((E4.d_2) completeListener.F).i((E4.q_2) this.payload);
                }
                return;
            }

            case 7: {
                E4.m_2 failureListener = (E4.m_2) this.target;
                synchronized (failureListener.D) {
                    E4.e_2 callback = (E4.e_2) failureListener.F;
                    // A null F drops the failure; otherwise the payload's f() exception goes
                    // through g4.A_2.h before T.
                    if (callback != null) {
                        Exception f = ((E4.q_2) this.payload).f();
                        g4.A_2.h(f);
                        callback.T(f);
                    }
                }
                return;
            }

            case 8: {
                E4.m_2 successListener = (E4.m_2) this.target;
                synchronized (successListener.D) {
                    E4.f_2 callback = (E4.f_2) successListener.F;
                    if (callback != null) {
                        callback.e(((E4.q_2) this.payload).g());
                    }
                }
                return;
            }

            case 9: {
                E4.m_2 successContinuation = (E4.m_2) this.target;
                E4.q_2 next;
                try {
                    // Applies the function in D to the payload's g(); a CancellationException
                    // calls b() instead of T, and its catch must come before the general Exception
                    // one.
                    next = ((E4.h_2) successContinuation.D).a(((E4.q_2) this.payload).g());
                } catch (E4.g e3) {
                    if (e3.getCause() instanceof Exception) {
                        successContinuation.T((Exception) e3.getCause());
                        return;
                    }
                    successContinuation.T(e3);
                    return;
                } catch (CancellationException unused3) {
                    successContinuation.b();
                    return;
                } catch (Exception e4) {
                    successContinuation.T(e4);
                    return;
                }
                // As in kind 5: a null result goes to T, and a non-null one gets the continuation
                // registered before o().
                if (next == null) {
                    successContinuation.T(new NullPointerException("Continuation returned null"));
                    return;
                }
                E4.o_2 executor2 = E4.j.b;
                next.c(executor2, successContinuation);
                next.b(executor2, successContinuation);

                E4.m_2 listener = new E4.m_2(executor2, (E4.c_2) successContinuation);
                next.b.j(listener);
                next.o();
                return;
            }

            case 10: {
                E4.q_2 task = (E4.q_2) this.payload;
                try {
                    // An Exception from call() goes to k, and any other Throwable is wrapped in
                    // RuntimeException, so k only receives Exceptions.
                    task.l(((Callable) this.target).call());
                } catch (Exception e5) {
                    task.k(e5);
                } catch (Throwable th) {
                    task.k(new RuntimeException(th));
                }
                return;
            }

            case 11:
                ((F.g) this.payload).C = this.target;
                return;

            case 12:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((F.g) this.target);
                return;

            case 13: {
                try {
                    Method stopMethod = F.h_2.d;
                    if (stopMethod != null) {
                        // d is preferred when non-null and also receives a reason string;
                        // otherwise e gets the same first two arguments.
                        stopMethod.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    F.h_2.e.invoke(this.payload, this.target, Boolean.FALSE);
                    return;
                } catch (RuntimeException e6) {
                    // Only an exact RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; a subclass such as IllegalStateException with that message, or any
                    // other RuntimeException, is swallowed, and other Throwables are logged.
                    if (e6.getClass() != RuntimeException.class || e6.getMessage() == null
                            || !e6.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e6;
                } catch (Throwable th2) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                    return;
                }
            }

            case 14: {
                int i3 = 0;
                F9.i_2 dispatcher;
                // Each call runs at most 16 runnables. After the 16th, the 17th taken from B()
                // already sits in payload, unrun, when y resubmits this task. A runnable's
                // Throwable goes to UncaughtExceptions.handle without stopping the loop, and a
                // null from B() ends it.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th3) {
                        UncaughtExceptions.handle(i9.j.C, th3);
                    }
                    dispatcher = (F9.i_2) this.target;
                    Runnable next = dispatcher.B();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++i3 < 16);
                // After 16 tasks in a row, hand the rest back to be rescheduled.
                H9.l_2 scheduler = dispatcher.E;
                scheduler.getClass();
                scheduler.y(dispatcher, this);
            }
            return;

            case 15: {
                Z.e_2 dragHelper = ((SwipeDismissBehavior) this.target).a;
                // While the helper's f() returns true, the task reposts itself with
                // postOnAnimation and runs once per frame; a false or a null helper ends the loop.
                if (dragHelper != null && dragHelper.f()) {
                    View view = (View) this.payload;
                    WeakHashMap weakHashMap = Q.Q_2.a;
                    view.postOnAnimation(this);
                    return;
                }
                return;
            }

            case 16:
                J3.n_2.B.j.getClass();
                // elapsedRealtime counts milliseconds since boot, so target must come from the
                // same clock: a start of 10000 and a now of 10250 report 250 under "cld_r".
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long longValue = ((Long) this.target).longValue();
                J3.d_2.h0((Jk) this.payload, "cld_r", elapsedRealtime - longValue);
                return;

            case 17: {
                // The view that n4.b_2.X1 unwraps from target is added to the container in the
                // payload's k_2.
                View view2 = (View) n4.b_2.X1((n4.a_2) this.target);
                E3.i_2 adView = (E3.i_2) ((o2.q_2) this.payload).k_2;
                adView.addView(view2);
                return;
            }

            case 18: {
                M3.d_2 requireActivity = (M3.d_2) ((M3.h_2) this.payload).E;
                requireActivity.D.getWindow().setBackgroundDrawable((BitmapDrawable) this.target);
                return;
            }

            case 19: {
                H.b_2 fontCallback = (H.b_2) ((e6.c_2) this.payload).D;
                if (fontCallback != null) {
                    fontCallback.h((Typeface) this.target);
                    return;
                }
                return;
            }

            case 20: {
                N.d_2 consumer = (N.d_2) this.payload;
                consumer.accept(this.target);
                return;
            }

            case 21:
                initializeSettings();
                return;

            case 22: {
                R8.i_2 item = (R8.i_2) this.payload;
                G8.g receiver = (G8.g) this.target;
                receiver.b(item);
                return;
            }

            case 23:
                pushCachedAd();
                return;

            case 24:
                saveToDiskCache();
            return;

            case 25: {
                U3.a_2 jsInterface = (U3.a_2) this.payload;
                String str = (String) this.target;
                Uri parse = Uri.parse(str);
                try {
                    oq signalAppender = jsInterface.d;
                    // p7_2.Ib selects whether d, when present, or c appends the signal. A C4_2
                    // failure is logged and the unmodified URL still goes to i.b.
                    if (((Boolean) K3.q_2.d.c.a(p7_2.Ib)).booleanValue() && signalAppender != null) {
                        parse = signalAppender.a(parse, jsInterface.a, jsInterface.b, null);
                    } else {
                        parse = jsInterface.c.a(parse, jsInterface.a, jsInterface.b, null);
                    }
                } catch (C4_2 e7) {
                    O3.j.e("Failed to append the click signal to URL: ", e7);
                    J3.n_2.B.g.h("TaggingLibraryJsInterface.recordClick", e7);
                }
                jsInterface.i.b(parse.toString(), null, null);
                return;
            }

            case 26: {
                V2.c_2 executorThread = (V2.c_2) this.target;
                // When F is set, a StrictMode policy that kills the process on any network call is
                // installed on this thread before the runnable runs.
                if (executorThread.F) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // A Throwable from the runnable is swallowed; it is logged only when the
                // "GlideExecutor" tag is loggable at level 6, Log.ERROR.
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable th) {
                    executorThread.E.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                    }
                }
                return;
            }

            case 27:
                checkSpaceAndUpdate();
                return;

            case 28:
                // A one-slot array carries the size to kind 27 and stays 0 when getContentLength
                // throws IOException.
                long[] contentLength = {0};

                try {
                    String path = (String) this.payload;
                    contentLength[0] = AppUtils2.getContentLength(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Context context = (Context) this.target;
                // Only a LauncherActivity gets the follow-up: the swapped constructor makes this
                // task the target of kind 27, which runs on the UI thread.
                if (context instanceof LauncherActivity) {
                    ((LauncherActivity) context).runOnUiThread(new RunnableTask(27, this, contentLength, false));
                }
                return;

            default:
                c4.l_2 connection = (c4.l_2) this.payload;
                IBinder iBinder = (IBinder) this.target;
                // Under the payload's lock a null binder fails with "Null service connection". A
                // RemoteException while wrapping the binder fails with its message and leaves C
                // unchanged. Otherwise C becomes 2 and c4.j runs on the executor in H.d.
                synchronized (connection) {
                    if (iBinder == null) {
                        connection.a("Null service connection");
                    } else {
                        try {
                            connection.E = new o2.s_2(iBinder);
                        } catch (RemoteException e9) {
                            connection.a(e9.getMessage());
                            return;
                        }
                        connection.C = 2;
                        ((ScheduledExecutorService) connection.H.d).execute(new c4.j(connection, 0));
                    }
                }
        }
    }
}
