// Stand-in for a Material Components date picker internal: only the member the merged click code uses.
package com.google.android.material.datepicker;

public class k {
    public void R() {
    }
}
