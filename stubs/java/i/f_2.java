// Stand-in name for appcompat's AlertDialog under the shrunk build's name.
package i;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class f_2 extends AlertDialog {
    public f_2(Context context) {
        super(context);
    }
}
