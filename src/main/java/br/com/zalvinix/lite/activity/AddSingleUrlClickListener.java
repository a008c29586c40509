/*
 * Handles the two buttons of the add-single-URL screen, chosen by the type given at construction.
 * Type 0 checks the URL and name fields and starts LoadDataTask with both trimmed values. Any
 * other type records "single_stream" as the login type and moves to SingleStreamActivity.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import br.com.zalvinix.lite.utils.AppUtils;

public final class AddSingleUrlClickListener implements View.OnClickListener {
   public final int type;
   public final AddSingleURLActivity activity;

   public AddSingleUrlClickListener(AddSingleURLActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AddSingleURLActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         // Errors from an earlier tap are cleared first so that a field which is now filled no
         // longer shows one. The URL is checked before the name, so only the first empty field
         // gets the error and the focus.
         activity.urlInput.setError(null);
         activity.nameInput.setError(null);
         String url = activity.urlInput.getText().toString().trim();
         String name = activity.nameInput.getText().toString().trim();
         if(TextUtils.isEmpty(url)) {
            activity.urlInput.setError(AppUtils.formatError(activity.getString(2131951771)));
            activity.urlInput.requestFocus();
         } else if(TextUtils.isEmpty(name)) {
            activity.nameInput.setError(AppUtils.formatError(activity.getString(2131951771)));
            activity.nameInput.requestFocus();
         } else {
            (new LoadDataTask(activity, url, name)).execute();
         }

         return;
      }
      default: {
         int defaultFlag = AddSingleURLActivity.DEFAULT_FLAG;
         activity.prefsHolder.setLoginType("single_stream");
         // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. Finishing this activity afterwards takes
         // the add screen off the back stack.
         activity.startActivity(new Intent(activity, SingleStreamActivity.class).setFlags(67108864));
         activity.finish();
         return;
      }
      }
   }
}
