// Stand-in for an emoji2 font-loader internal class (R8 name): only the members the merged code calls.
package androidx.emoji2.text;

import com.google.android.gms.internal.measurement.E1_2;

import java.util.concurrent.ThreadPoolExecutor;

public class i_2 {
    public i_2(E1_2 result, ThreadPoolExecutor executor) {
    }
}
