// Stand-in for Firebase Installations' registrar (not served): only the members the merged code calls.
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
    public static Object a(D0.l_2 container) {
        return null;
    }
}
