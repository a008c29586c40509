// Stand-in for the OneSignal SDK PermissionsActivity (not served): only the members the merged code calls.
package com.onesignal.core.activities;

public class PermissionsActivity {
    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
    }
}
