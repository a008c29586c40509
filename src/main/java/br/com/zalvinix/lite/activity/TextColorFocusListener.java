/*
 * Colours a button's text by focus: red (-65536, 0xFFFF0000) while focused and white (-1)
 * otherwise. Both types behave the same, so the type only tells instances apart.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class TextColorFocusListener implements View.OnFocusChangeListener {
   public final int type;
   public final Button button;

   public TextColorFocusListener(Button button, int type) {
      this.type = type;
      this.button = button;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      TextView button = this.button;
      switch(this.type) {
      case 0: {
         int defaultFlags = LauncherActivity.DEFAULT_FLAGS;
         if(hasFocus) {
            button.setTextColor(-65536);
         } else {
            button.setTextColor(-1);
         }

         return;
      }
      default: {
         int defaultFlags = LauncherActivity.DEFAULT_FLAGS;
         if(hasFocus) {
            button.setTextColor(-65536);
         } else {
            button.setTextColor(-1);
         }

         return;
      }
      }
   }
}
