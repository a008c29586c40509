// Stand-in for a OneSignal SDK internal class (R8 name, not served): only the members the merged code calls.
package com.onesignal.core.internal.application.impl;

public class a_2 {
    public static void a(a_2 controller, Runnable action, a_2 other) {
    }
}
