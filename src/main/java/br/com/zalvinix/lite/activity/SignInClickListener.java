/*
 * Handles the sign-in screen's buttons by type. Type 0 checks the inputs and, when the server list
 * is showing, fills the server field from the selected DNS entry. It then refuses servers on the
 * block list; otherwise, if a connection is available, it runs TaskExecutor with the server and
 * with credentials built from the second and third inputs, reporting to CallbackDispatcher type 3.
 * Types 1, 2 and the default open the users list, VPN and trial account screens with
 * FLAG_ACTIVITY_CLEAR_TOP (67108864), then finish this activity.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.adapters.StreamListAdapter;

import br.com.zalvinix.lite.executor.TaskExecutor;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import config.AppConfig;

import model.DnsEntry;

public final class SignInClickListener implements View.OnClickListener {
   public final int type;
   public final SignInActivity activity;

   public SignInClickListener(SignInActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SignInActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         View focusView = null;
         activity.secondInput.setError(null);
         activity.thirdInput.setError(null);
         activity.firstInput.setError(null);
         // When emptyStateLayout is GONE (8), the server list is in use, so the chosen entry's
         // baseUrl overwrites whatever was typed in fourthInput. selectedIndex must be a valid
         // index into items.
         if(activity.emptyStateLayout.getVisibility() == 8) {
            StreamListAdapter dnsAdapter = activity.dnsAdapter;
            String server = ((DnsEntry)dnsAdapter.items.get(dnsAdapter.selectedIndex)).baseUrl;
            if(server.isEmpty()) {
               server = "";
            }

            activity.fourthInput.setText(server);
         }

         String first = activity.firstInput.getText().toString();
         String second = activity.secondInput.getText().toString();
         String third = activity.thirdInput.getText().toString();
         // Spaces are removed anywhere in the server text, so "a b:80" becomes "ab:80".
         String fourth = activity.fourthInput.getText().toString().replace(" ", "");
         boolean cancel = false;
         // The third input may not be empty or end with a space, and each case shows its own error
         // string.
         if(TextUtils.isEmpty(third)) {
            activity.thirdInput.setError(AppUtils.formatError(activity.getString(2131951771)));
            cancel = true;
         } else if(third.endsWith(" ")) {
            activity.thirdInput.setError(AppUtils.formatError(activity.getString(2131951779)));
            cancel = true;
         }

         if(TextUtils.isEmpty(second)) {
            activity.secondInput.setError(AppUtils.formatError(activity.getString(2131951771)));
            cancel = true;
         } else if(TextUtils.isEmpty(first)) {
            activity.firstInput.setText(second);
         }

         if(TextUtils.isEmpty(fourth)) {
            activity.fourthInput.setError(AppUtils.formatError(activity.getString(2131951771)));
            cancel = true;
         }

         // Focus goes to the first flagged field, in the order third, second, fourth.
         if(cancel) {
            if(activity.thirdInput.getError() != null) {
               focusView = activity.thirdInput;
            } else if(activity.secondInput.getError() != null) {
               focusView = activity.secondInput;
            } else if(activity.fourthInput.getError() != null) {
               focusView = activity.fourthInput;
            }
         }

         // A server address containing any blacklisted entry is refused.
         boolean blacklisted = false;
         if(!AppConfig.dnsBlockList.isEmpty()) {
            for(int index = 0; index < AppConfig.dnsBlockList.size(); ++index) {
               // Matching is a case-insensitive substring test, so a server "ABC:80" is refused
               // when an entry's baseUrl is "abc".
               if(fourth.toLowerCase().contains(((DnsEntry)AppConfig.dnsBlockList.get(index)).baseUrl.toLowerCase())) {
                  blacklisted = true;
                  break;
               }
            }
         }

         if(blacklisted) {
            Toasty.makeText(activity, Boolean.TRUE, "Blacklist", 0);
            focusView = activity.fourthInput;
            cancel = true;
         }

         // A block-listed server is refused even when every field is filled, because focusView was
         // set for it.
         if(cancel && focusView != null) {
            focusView.requestFocus();
         } else if(!AppUtils2.isInternetConnected(activity)) {
            Toasty.makeText(activity, Boolean.TRUE, activity.getString(2131951775), 0);
         } else {
            (new TaskExecutor(new CallbackDispatcher(3, activity),
                  activity.fourthInput.getText().toString().replace(" ", ""),
                  AppUtils.buildCredentials(activity.secondInput.getText().toString(), activity.thirdInput.getText().toString()))).execute();
         }

         return;
      }
      case 1: {
         int initialValue = SignInActivity.INITIAL_VALUE;
         Intent intent = new Intent(activity, UsersListActivity.class);
         intent.setFlags(67108864);
         activity.startActivity(intent);
         activity.finish();
         return;
      }
      case 2: {
         int initialValue = SignInActivity.INITIAL_VALUE;
         Intent intent = new Intent(activity, OpenVPNActivity.class);
         intent.setFlags(67108864);
         activity.startActivity(intent);
         activity.finish();
         return;
      }
      default: {
         int initialValue = SignInActivity.INITIAL_VALUE;
         Intent intent = new Intent(activity, TrialAccountActivity.class);
         intent.setFlags(67108864);
         activity.startActivity(intent);
         activity.finish();
         return;
      }
      }
   }
}
