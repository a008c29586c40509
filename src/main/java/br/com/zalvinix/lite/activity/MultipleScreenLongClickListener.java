/*
 * Handles a long press on one of four screens by passing removePlayer that screen's player,
 * loading bar, placeholder image, title id, a second view id and mute icon. Indices 0–2 map to
 * screens 1–3, and any other index maps to screen 4. Every branch returns true, so the long press
 * is consumed.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import br.com.zalvinix.lite.R;

public final class MultipleScreenLongClickListener implements View.OnLongClickListener{
    public final int index;
    public final MultipleScreenActivity activity;

    public MultipleScreenLongClickListener(MultipleScreenActivity multipleScreenActivity, int i) {
        this.index = i;
        this.activity = multipleScreenActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        MultipleScreenActivity multipleScreenActivity;
        switch (this.index) {
            case 0:
                multipleScreenActivity = this.activity;
                // The six arguments must all belong to the same screen, because removePlayer
                // receives them as one set.
                multipleScreenActivity.removePlayer(multipleScreenActivity.player1, multipleScreenActivity.loadingBar1, multipleScreenActivity.placeholderImage1, R.id.title_1, 2131428212, multipleScreenActivity.muteIcon1);
                return true;
            case 1:
                multipleScreenActivity = this.activity;
                multipleScreenActivity.removePlayer(multipleScreenActivity.player2, multipleScreenActivity.loadingBar2, multipleScreenActivity.placeholderImage2, R.id.title_2, 2131428216, multipleScreenActivity.muteIcon2);
                return true;
            case 2:
                multipleScreenActivity = this.activity;
                multipleScreenActivity.removePlayer(multipleScreenActivity.player3, multipleScreenActivity.loadingBar3, multipleScreenActivity.placeholderImage3, R.id.title_3, 2131428213, multipleScreenActivity.muteIcon3);
                return true;
            default:
                multipleScreenActivity = this.activity;
                multipleScreenActivity.removePlayer(multipleScreenActivity.player4, multipleScreenActivity.loadingBar4, multipleScreenActivity.placeholderImage4, R.id.title_4, 2131428211, multipleScreenActivity.muteIcon4);
                return true;
        }
    }
}
