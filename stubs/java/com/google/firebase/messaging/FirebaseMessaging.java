// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public Object a() throws Exception {
        return null;
    }
}
