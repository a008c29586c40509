// Stand-in for appcompat's AlertController.AlertParams as the shrunk build exposes it on the builder: only the fields the merged code sets.
package i;

import android.content.DialogInterface;

public class b_2 {
    public CharSequence title;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
}
