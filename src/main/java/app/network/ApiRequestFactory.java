package app.network;

import android.content.Context;
import android.view.ViewGroup;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the body of a backend request: the method name plus four values whose meaning depends on
 * the method (for example get_trial carries the user id first, get_device_user the device id
 * last).
 */
public final class ApiRequestFactory {

    public ApiRequestFactory(Context context) {
    }

    public final RequestBody createRequest(String method, String value1, String value2, String value3, String value4) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("method", method)
                .addFormDataPart("value1", value1)
                .addFormDataPart("value2", value2)
                .addFormDataPart("value3", value3)
                .addFormDataPart("value4", value4)
                .build();
    }

    /**
     * The banner ad slot of the details and live screens. No ad service is available, so the slot
     * stays empty.
     */
    public final void loadBanner(ViewGroup container, String adUnitId) {
    }
}
