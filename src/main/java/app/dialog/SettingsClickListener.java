/*
 * Handles settings-style dialog buttons by acting only on shared static state, with the selector
 * choosing the action. Most selectors just dismiss the current dialog. Selector 0 also clears
 * popup ad fields in AppConfig. Selectors 7, 8, 18 and 19 record an ordering choice in
 * DialogHelper.orderChoice without closing anything.
 */
package app.dialog;

import android.view.View;

import config.AppConfig;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * No callback or view is held, so every effect goes through DialogHelper and AppConfig.
     */
    public final int selector;

    public SettingsClickListener(int selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                DialogHelper.dismissCurrent();
                // The ad image and redirect URL are cleared to empty strings, not null, after the
                // dialog closes; the redirect type and title keep their values.
                AppConfig.popupAdsImage = "";
                AppConfig.popupAdsRedirectUrl = "";
                break;
            case 1:
                DialogHelper.dismissCurrent();
                break;
            case 2:
                DialogHelper.dismissCurrent();
                break;
            case 3:
                DialogHelper.dismissCurrent();
                break;
            case 4:
                DialogHelper.dismissCurrent();
                break;
            case 5:
                DialogHelper.dismissCurrent();
                break;
            case 6:
                DialogHelper.dismissCurrent();
                break;
            case 7:
                // Selectors 7 and 18 store true, and 8 and 19 store false; the dialog stays open
                // for confirmation, and a non-zero OrderClickListener selector then saves this
                // value.
                DialogHelper.orderChoice = true;
                break;
            case 8:
                DialogHelper.orderChoice = false;
                break;
            case 9:
                DialogHelper.dismissCurrent();
                break;
            case 10:
                DialogHelper.dismissCurrent();
                break;
            case 11:
                DialogHelper.dismissCurrent();
                break;
            case 12:
                DialogHelper.dismissCurrent();
                break;
            case 13:
                DialogHelper.dismissCurrent();
                break;
            case 14:
                DialogHelper.dismissCurrent();
                break;
            case 15:
                DialogHelper.dismissCurrent();
                break;
            case 16:
                DialogHelper.dismissCurrent();
                break;
            case 17:
                DialogHelper.dismissCurrent();
                break;
            case 18:
                DialogHelper.orderChoice = true;
                break;
            case 19:
                DialogHelper.orderChoice = false;
                break;
            case 20:
                DialogHelper.dismissCurrent();
                break;
            case 21:
                DialogHelper.dismissCurrent();
                break;
            case 22:
                DialogHelper.dismissCurrent();
                break;
            case 23:
                DialogHelper.dismissCurrent();
                break;
            case 24:
                DialogHelper.dismissCurrent();
                break;
            case 25:
                DialogHelper.dismissCurrent();
                break;
            case 26:
                DialogHelper.dismissCurrent();
                break;
            // Any selector above 26, or any negative selector, just dismisses.
            default:
                DialogHelper.dismissCurrent();
                break;
        }
    }
}
