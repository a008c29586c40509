/*
 * Click listener for the controls of RadioActivity, where the mode fixed in the constructor picks
 * the action.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;
import android.widget.Toast;

import br.com.zalvinix.lite.R;
import config.AppConfig;

import java.net.CookieManager;

/**
 * Listener de clique para áudios/rádio:
 * case 0: finaliza Activity
 * case 1: inicia/pausa playback de rádio, ou avisa se a lista estiver vazia
 * case 2: changeStation(true)
 * default: changeStation(false)
 */
public final class RadioButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final RadioActivity activity;

    public RadioButtonClickListener(RadioActivity activity, int id) {
        this.mode = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RadioActivity audio = this.activity;

        switch (mode) {
            case 0: {
                CookieManager cookieManager = RadioActivity.cookieManager;
                audio.finish();
                return;
            }
            case 1: {
                CookieManager cookieManager = RadioActivity.cookieManager;
                // With an empty shared radio list nothing plays, and a toast is shown instead.
                if (!AppConfig.radioList.isEmpty()) {
                    // AppConfig.radioPlaying is shared global state; a null value counts as not
                    // playing, so a click then calls startPlayback.
                    if (Boolean.TRUE.equals(AppConfig.radioPlaying)) {
                        audio.pausePlayback();
                        return;
                    }
                    audio.startPlayback();
                    return;
                }
                Toast.makeText(audio, audio.getString(R.string.ma_11), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                CookieManager cookieManager = RadioActivity.cookieManager;
                audio.changeStation(true);
                return;
            }
            default: {
                CookieManager cookieManager = RadioActivity.cookieManager;
                audio.changeStation(false);
            }
        }
    }
}
