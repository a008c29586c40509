// Stand-in for appcompat's ShareActionProvider internal as merged: only the members the merged code calls.
package br.com.zalvinix.lite.utils;

public class ShareMenuWrapper {
    public void onResult(Object result) {
    }
}
