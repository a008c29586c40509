// Stand-in for the update-download library the shrunk build names n3 (not served): only the members the merged code calls; it downloads with okhttp3.
package n3;

import android.content.Context;

import app.ui.helpers.MultiDelegate;
import factory.InstanceFactory;

import java.io.File;

public class l_2 implements Cloneable {
    public Context V;
    public File W;
    public String Z;
    public String I;
    public boolean D;
    public boolean e0;
    public boolean f0;
    public MultiDelegate X;
    public InstanceFactory Y;
    public Object i0;

    @Override
    public l_2 clone() {
        try {
            return (l_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
