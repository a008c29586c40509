/*
 * Runs one of many deferred actions, chosen by type, against a target whose class depends on that
 * type. Each case casts target, so a DeferredTask built with the wrong type and target pairing
 * fails with ClassCastException. Callers post it to run later; SaveUiSettingsListener, for
 * example, posts type 20 half a second after saving. Most cases update an activity's views, show a
 * toast or dialog, or start a loader. Type 2 builds a GET request for the first queued download
 * URL and hands it to an asynchronous dispatcher, with a callback bound to the service.
 */
package br.com.zalvinix.lite.activity;

import android.app.Activity;

import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import callbacks.ActivationCallback;

import app.dialog.DialogHelper;

import java.net.CookieManager;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import listener.FilterHolder;

import speedtest.DownloadConfig;

public final class DeferredTask implements Runnable {
   public final int type;
   public final Object target;

   public DeferredTask(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         String[] permissions = AddPlaylistActivity.PLAYLIST_MIME_TYPES;
         Boolean value = Boolean.TRUE;
         AddPlaylistActivity activity = (AddPlaylistActivity)this.target;
         Toasty.makeText(activity, value, activity.getString(2131951774), 0);
         return;
      }
      case 1:
         ((DetailsMovieActivity)this.target).loadDetails();
         return;
      case 2: {
         DownloadService service = (DownloadService)this.target;
         // The cancel flag is reset and a new client is created before each download, so state
         // from an earlier transfer is not reused.
         service.cancelled = Boolean.FALSE;
         service.client = new J9.A_2();
         J9.C_2 builder = new J9.C_2();
         // Reads the head of the static queue without removing it, so the queue must hold at least
         // one URL when this runs.
         builder.s((String)DownloadService.urlQueue.get(0));
         ((J9.r_2)builder.F).a("Accept-Encoding", "identity");
         N9.e_2 sameHostCall = null;
         builder.p("GET", null);
         if(((LinkedHashMap)builder.H).isEmpty()) {
            builder.H = new LinkedHashMap<>();
         }

         Map tags = (LinkedHashMap)builder.H;
         Object tag = Object.class.cast("c_tag");
         r9.h_2.c(tag);
         tags.put(Object.class, tag);
         J9.A_2 client = (J9.A_2) service.client;
         D0.l_2 request = builder.a();
         N9.h_2 call = new N9.h_2(client, request);
         // The call is stored on the service before it is queued, so the service holds a reference
         // to the transfer while it is in flight.
         service.call = call;
         ActivationCallback downloadCallback = new ActivationCallback(23, service);
         // The atomic flag lets each call object be executed only once; a second attempt throws
         // "Already Executed".
         if(!call.G.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
         }

         S9.n_2 platform = S9.n_2.a;
         call.H = S9.n_2.a.g();
         K3.m_2 dispatcher = client.C;
         N9.e_2 asyncCall = new N9.e_2(call, downloadCallback);
         // Queue the call; a call already running or waiting for the same host shares its per-host counter.
         synchronized(dispatcher) {
            ((ArrayDeque)dispatcher.D).add(asyncCall);
            String host = ((J9.u_2)request.D).d;
            Iterator runningIterator = ((ArrayDeque)dispatcher.E).iterator();
            search:
            while(true) {
               N9.e_2 candidate;
               if(!runningIterator.hasNext()) {
                  Iterator readyIterator = ((ArrayDeque)dispatcher.D).iterator();
                  do {
                     if(!readyIterator.hasNext()) {
                        break search;
                     }

                     candidate = (N9.e_2)readyIterator.next();
                  } while(!r9.h_2.a(((J9.u_2)candidate.E.D.D).d, host));
               } else {
                  candidate = (N9.e_2)runningIterator.next();
                  if(!r9.h_2.a(((J9.u_2)candidate.E.D.D).d, host)) {
                     continue;
                  }
               }

               sameHostCall = candidate;
               break;
            }

            if(sameHostCall != null) {
               asyncCall.D = sameHostCall.D;
            }
         }

         dispatcher.r();
         return;
      }
      case 3: {
         ExoPlayerActivity activity = ((PlayerEventListener)this.target).activity;
         // Playback starts only while the activity is still alive, because the deferred run can
         // fire after the user has left.
         if(!activity.isFinishing()) {
            CookieManager cookieManager = ExoPlayerActivity.cookieManager;
            activity.startPlayback();
         }
         return;
      }
      case 4: {
         ExoPlayerLiveActivity liveActivity = ((LiveRefreshTask)this.target).activity;
         liveActivity.epgLoader.scrollToSavedLive(liveActivity.channelRecycler, liveActivity.channelAdapter);
         return;
      }
      case 5: {
         ExoPlayerLiveActivity liveActivity = ((LiveRefreshTask)this.target).activity;
         liveActivity.epgLoader.scrollToSavedCategory(liveActivity.categoryRecycler, liveActivity.categoryAdapter);
         // After the category list is scrolled back to its saved position, the saved category is
         // selected again so the channel list matches it.
         liveActivity.selectCategory(liveActivity.epgLoader.getSelectedCategory());
         return;
      }
      case 6: {
         ExoPlayerLiveActivity liveActivity = ((ShowLayoutListener)this.target).activity;
         liveActivity.epgLoader.scrollToSavedCategory(liveActivity.categoryRecycler, liveActivity.categoryAdapter);
         liveActivity.selectCategory(liveActivity.epgLoader.getSelectedCategory());
         // Works like type 5 and then also clears playbackFlag.
         liveActivity.playbackFlag = false;
         return;
      }
      case 7: {
         Boolean value = Boolean.TRUE;
         FilterPlaylistActivity filterActivity = (FilterPlaylistActivity)((FilterHolder)this.target).owner;
         // isScroll is set to TRUE before loading. FilterRunnable resets this same flag to FALSE
         // when the category changes.
         filterActivity.isScroll = value;
         filterActivity.loadChannels();
         return;
      }
      case 8: {
         Boolean value = Boolean.TRUE;
         LiveTvActivity liveTvActivity = ((LiveTvScrollListener)this.target).activity;
         // Same pattern for LiveTvActivity: the scroll flag is raised, then data is fetched.
         liveTvActivity.isScroll = value;
         liveTvActivity.loadData();
         return;
      }
      case 9: {
         int none = LocalStorageActivity.NONE;
         Activity activity = (LocalStorageActivity)this.target;
         // Showing a dialog on a finishing activity can fail with a window token error, so the
         // poster dialog is skipped then. Type 11 and the default case use the same guard.
         if(!activity.isFinishing()) {
            DialogHelper.showPosterDialog(activity);
         }
         return;
      }
      case 10: {
         int defaultValue = NetworkSpeedActivity.defaultValue;
         NetworkSpeedActivity activity = (NetworkSpeedActivity)this.target;
         if(!activity.isFinishing()) {
            // Without a connection, only a toast is shown and the views are left unchanged.
            if(!AppUtils2.isInternetConnected(activity)) {
               Toasty.makeText(activity, Boolean.TRUE, activity.getString(2131951775), 0);
            } else {
               // 8 is View.GONE and 0 is View.VISIBLE, so the start view is swapped for the
               // progress and result views before the test begins.
               activity.startView.setVisibility(8);
               activity.progressView.setVisibility(0);
               activity.resultView.setVisibility(0);
               DownloadConfig speedTest = new DownloadConfig();
               speedTest.context = activity;
               // Progress and results are reported through CallbackDispatcher type 1, bound to the
               // activity.
               speedTest.listener = new CallbackDispatcher(1, activity);
               speedTest.url = config.AppConfig.endpoint("https://speedtest.example/files/1Mo.dat");
               speedTest.mode = 1;
               speedTest.start();
            }
         }
         return;
      }
      case 11: {
         int initialState = PlaylistActivity.mode;
         Activity activity = (PlaylistActivity)this.target;
         if(!activity.isFinishing()) {
            DialogHelper.showPosterDialog(activity);
         }
         return;
      }
      case 12: {
         CookieManager cookieManager = RadioActivity.cookieManager;
         RadioActivity activity = (RadioActivity)this.target;
         new LoadTask2(activity).execute();
         return;
      }
      case 13: {
         int defaultFlag = SettingAutomationActivity.DEFAULT_FLAG;
         androidx.appcompat.app.AppCompatActivity settingActivity = (SettingAutomationActivity)this.target;
         // Reverses the swap that SaveUiSettingsListener makes while saving: it shows 2131428537
         // again, hides 2131428191 and confirms with "Save Data". Types 14 to 16 and 18 to 20 do
         // the same for their own settings screens.
         settingActivity.findViewById(2131428537).setVisibility(0);
         settingActivity.findViewById(2131428191).setVisibility(8);
         Toasty.makeText(settingActivity, Boolean.TRUE, "Save Data", 1);
         return;
      }
      case 14: {
         int defaultValue = SettingFormatActivity.defaultValue;
         androidx.appcompat.app.AppCompatActivity settingActivity = (SettingFormatActivity)this.target;
         settingActivity.findViewById(2131428537).setVisibility(0);
         settingActivity.findViewById(2131428191).setVisibility(8);
         Toasty.makeText(settingActivity, Boolean.TRUE, "Save Data", 1);
         return;
      }
      case 15: {
         int defaultValue = SettingGeneralActivity.defaultValue;
         androidx.appcompat.app.AppCompatActivity settingActivity = (SettingGeneralActivity)this.target;
         settingActivity.findViewById(2131428537).setVisibility(0);
         settingActivity.findViewById(2131428191).setVisibility(8);
         Toasty.makeText(settingActivity, Boolean.TRUE, "Save Data", 1);
         return;
      }
      case 16: {
         int defaultValue = SettingMultiScreenActivity.defaultValue;
         androidx.appcompat.app.AppCompatActivity settingActivity = (SettingMultiScreenActivity)this.target;
         settingActivity.findViewById(2131428537).setVisibility(0);
         settingActivity.findViewById(2131428191).setVisibility(8);
         Toasty.makeText(settingActivity, Boolean.TRUE, "Save Data", 1);
         return;
      }
      case 17: {
         SettingMultiScreenActivity activity = (SettingMultiScreenActivity)((ActivationCallback)this.target).activity;
         // Uses a different pair of views from the save cases, then refreshes the screen image to
         // reflect the change.
         activity.findViewById(2131428539).setVisibility(0);
         activity.findViewById(2131428192).setVisibility(8);
         Toasty.makeText(activity, Boolean.TRUE, "Changed screen", 1);
         activity.updateScreenImage();
         return;
      }
      case 18: {
         int defaultValue = SettingPlayerActivity.defaultValue;
         androidx.appcompat.app.AppCompatActivity settingActivity = (SettingPlayerActivity)this.target;
         settingActivity.findViewById(2131428537).setVisibility(0);
         settingActivity.findViewById(2131428191).setVisibility(8);
         Toasty.makeText(settingActivity, Boolean.TRUE, "Save Data", 1);
         return;
      }
      case 19: {
         int defaultValue = SettingTimeFormatActivity.defaultValue;
         androidx.appcompat.app.AppCompatActivity settingActivity = (SettingTimeFormatActivity)this.target;
         settingActivity.findViewById(2131428537).setVisibility(0);
         settingActivity.findViewById(2131428191).setVisibility(8);
         Toasty.makeText(settingActivity, Boolean.TRUE, "Save Data", 1);
         return;
      }
      case 20: {
         int defaultValue = SettingUIActivity.defaultValue;
         androidx.appcompat.app.AppCompatActivity settingActivity = (SettingUIActivity)this.target;
         settingActivity.findViewById(2131428537).setVisibility(0);
         settingActivity.findViewById(2131428191).setVisibility(8);
         Toasty.makeText(settingActivity, Boolean.TRUE, "Save Data", 1);
         return;
      }
      default: {
         int initialValue = SingleStreamActivity.INITIAL_VALUE;
         Activity activity = (SingleStreamActivity)this.target;
         if(!activity.isFinishing()) {
            DialogHelper.showPosterDialog(activity);
         }
         return;
      }
      }
   }
}
