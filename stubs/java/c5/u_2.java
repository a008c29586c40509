// Stand-in for a Material Components internal (the text field's password-toggle end icon): only the members the merged click code uses.
package c5;

import android.widget.EditText;

public class u_2 {
    public EditText f;

    public void q() {
    }
}
