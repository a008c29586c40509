package br.com.zalvinix.lite.activity;

import android.os.Bundle;

public final class BundleFactory {
    /** A new Bundle holding one string value under key. */
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
