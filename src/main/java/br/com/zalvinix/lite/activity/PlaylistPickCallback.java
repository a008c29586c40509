/*
 * Receives two kinds of activity result for AddPlaylistActivity, chosen by type. Type 0 gets the
 * permission outcome as a Boolean and shows it in a toast. Any other type gets the document picker
 * result; when the chosen file name looks like an M3U playlist, it stores the file's URI and
 * updates the screen.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

public final class PlaylistPickCallback implements androidx.activity.result.ActivityResultCallback {
   public final int type;
   public final AddPlaylistActivity activity;

   public PlaylistPickCallback(AddPlaylistActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      AddPlaylistActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         Boolean granted = (Boolean)result;
         String[] permissions = AddPlaylistActivity.PLAYLIST_MIME_TYPES;
         String message = "Permission granted";
         // Only an explicit TRUE counts as granted; a null or FALSE result shows the denial string
         // instead.
         if(!Boolean.TRUE.equals(granted)) {
            message = activity.getResources().getString(2131951772);
         }

         Toast.makeText(activity, message, 0).show();
         return;
      }
      default: {
         androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)result;
         String[] permissions = AddPlaylistActivity.PLAYLIST_MIME_TYPES;
         // -1 is Activity.RESULT_OK. A cancelled pick, or a result with no Intent or no Uri,
         // returns without changing anything.
         if(activityResult != null && activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if(intent != null) {
               Uri data = intent.getData();
               if(data != null) {
                  try {
                     String fileName = AppUtils2.getPathFromUri(activity, data);
                     // Only files that look like an M3U playlist are accepted.
                     if(fileName != null && fileName.contains(".m3u")) {
                        // The URI string, not the file name, is kept in pendingText; the name is
                        // only displayed. A name such as tv.m3u8 also passes the substring check.
                        activity.pendingText = data.toString();
                        activity.statusText.setText(fileName);
                        activity.addButton.setBackgroundResource(2131231090);
                        Toasty.makeText(activity, Boolean.TRUE, activity.getString(2131951654), 1);
                     } else {
                        activity.clearInput();
                     }
                  } catch (Exception e) {
                     // Any failure while resolving the path resets the input, the same as choosing
                     // a file that is not a playlist.
                     activity.clearInput();
                  }
               }
            }
         }

         return;
      }
      }
   }
}
