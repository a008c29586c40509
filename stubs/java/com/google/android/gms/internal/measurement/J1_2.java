// Stand-in for a Play-services measurement internal class: only the members the merged code calls.
package com.google.android.gms.internal.measurement;

public class J1_2 {
    public J1_2(Object value) {
    }
}
