// Stand-in for a Material Components internal (the text field's clear-text end icon): only the members the merged click code uses.
package c5;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
