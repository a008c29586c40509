/*
 * Reacts to boot broadcasts by opening LauncherActivity in a new task, unless the stored
 * "auto_start" flag is false. onReceive accepts the standard boot-completed action and two
 * quick-boot power-on actions. It accepts the locked-boot action only when the
 * RECEIVE_BOOT_COMPLETED permission check reports granted. It then constructs a CompositeDelegate
 * with the context, reads the flag and starts the intent built by createLaunchIntent. Every
 * exception on that path is caught, so the receiver returns silently.
 */
package br.com.zalvinix.lite.utils;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import br.com.zalvinix.lite.activity.LauncherActivity;

import androidx.core.content.ContextCompat;

import app.delegate.CompositeDelegate;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or action ends handling here, because every later check calls equals on
        // the action.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();

        boolean isBootCompleted = action.equals(Intent.ACTION_BOOT_COMPLETED);

        boolean isQuickBoot = action.equals("android.intent.action.QUICKBOOT_POWERON") ||
                action.equals("com.htc.intent.action.QUICKBOOT_POWERON");

        // LOCKED_BOOT_COMPLETED
        boolean isLockedBoot = false;
        // If the permission check throws or is denied, isLockedBoot stays false and this broadcast
        // is ignored.
        if (action.equals("android.intent.action.LOCKED_BOOT_COMPLETED")) {
            try {
                isLockedBoot =
                        ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECEIVE_BOOT_COMPLETED)
                                == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
            }
        }

        if (!isBootCompleted && !isLockedBoot && !isQuickBoot) {
            return;
        }

        try {
            new CompositeDelegate(context);

            SharedPreferences sharedPreferences = context.getSharedPreferences("androidx.multidex_sp_helper", 0);
            sharedPreferences.edit();

            // The flag defaults to true, so the launch happens when the flag was never written.
            if (!sharedPreferences.getBoolean("auto_start", true)) return;

            try {
                context.startActivity(createLaunchIntent(context));
            } catch (SecurityException e) {
            } catch (ActivityNotFoundException e) {
            } catch (Exception e) {
            }

        } catch (Exception ex) {}
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because a receiver's context has no activity task to
     * start into. On API 29 and up, CLEAR_TASK also drops any existing task of the launcher. On
     * API 31 and up, NEW_DOCUMENT is added.
     */
    public static Intent createLaunchIntent(Context ctx) {
        Intent i = new Intent(ctx, LauncherActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return i;
    }
}
