// Stand-in for an emoji2 font-loader internal class (R8 name): only the members the merged code calls.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class l_2 implements g {
    public final Object F = new Object();
    public Executor H;

    @Override
    public void b(i_2 callback) {
    }
}
