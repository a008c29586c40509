// Stand-in for material's SwipeDismissBehavior (material is not served): only the members the merged code uses.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public int d;
    public Z.e_2 a;

    public boolean r(View child) {
        return false;
    }
}
