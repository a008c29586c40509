// Stand-in for ComponentActivity's back-invoker lifecycle observer internal: only the members the merged code calls.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class h_2 implements LifecycleEventObserver {
    public h_2(D_2 dispatcher, ComponentActivity activity) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
