// Stand-in for the merged OK-button listener of the low-space dialog (R8 name): the button only closes the dialog.
package N3;

import android.content.Context;
import android.content.DialogInterface;

public class g implements DialogInterface.OnClickListener {
    public g(int kind, Context context) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
