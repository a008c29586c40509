// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package app.connect;

public abstract class CallbackTask {
    public final Object owner;

    public CallbackTask(Object owner) {
        this.owner = owner;
    }

    public abstract void execute();
}
