/*
 * Hosts a LiveStreamFragment in a landscape window that keeps the screen on, and listens for a
 * broadcast while the activity exists. onCreate adds the fragment to the container and registers
 * closeReceiver once, guarded by receiverRegistered. onDestroy unregisters it, so each
 * registration is paired with one unregistration over the activity's lifetime.
 */
package br.com.zalvinix.lite.activity;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.zalvinix.lite.R;
import base.BaseActivity;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.live.LiveStreamFragment;
import receiver.AppBroadcastReceiver;

public class EPGTwoActivity extends BaseActivity {

    public boolean receiverRegistered = false;
    public boolean d0 = false;

    /**
     * Created with the activity, so it is never null. Its behaviour lives in AppBroadcastReceiver.
     */
    public final AppBroadcastReceiver closeReceiver = new AppBroadcastReceiver(
            3,this
    );


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_epg_two);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        LiveStreamFragment payloadFragment = new LiveStreamFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragmentContainerView, payloadFragment, null);
        // The fragment is added without a tag. commit schedules the transaction rather than
        // running it immediately.
        transaction.commit();

        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter("FECHAR_ACTIVITY");
            // From API 33 the receiver is registered as not exported, so only broadcasts from this
            // app reach it. Older versions use the plain registration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.registerReceiver(this, closeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(closeReceiver, intentFilter);
            }
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, so this relies on onCreate
        // having registered it.
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
    }


}
