// Stand-in name for appcompat's AlertDialog.Builder under the shrunk build's name: collects the parameters and builds a real AlertDialog.
package i;

import android.content.Context;
import android.content.DialogInterface;

public class e_2 {
    public final Context context;
    public final b_2 a = new b_2();

    public e_2(Context context) {
        this.context = context;
    }

    public e_2 setTitle(CharSequence title) {
        a.title = title;
        return this;
    }

    public f_2 create() {
        f_2 dialog = new f_2(context);
        dialog.setTitle(a.title);
        dialog.setMessage(a.f);
        if (a.g != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
        }
        return dialog;
    }
}
