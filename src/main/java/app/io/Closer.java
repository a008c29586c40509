package app.io;

import br.com.zalvinix.lite.utils.MarqueeTextView;

import java.util.HashMap;

/**
 * Merged class. Kind 19 is the app's: the end action of MarqueeTextView's fade-in, which starts
 * the next scroll after the start delay. The rest are library internals kept as plain holders:
 * the shared flag store (an unset flag reads FALSE) and the component-registry fields.
 */
public class Closer implements Runnable {
    public static final Closer shared = new Closer();

    public final int kind;
    public final Object owner;
    public final Flags store = new Flags();
    public Object target;
    public Object source;
    public Object callback;
    public Object listener;
    public boolean closed;

    public Closer() {
        this.kind = 0;
        this.owner = null;
    }

    public Closer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 19) {
            MarqueeTextView view = (MarqueeTextView) owner;
            view.postDelayed(view, view.startDelay);
        }
    }

    public static class Flags extends HashMap {
        @Override
        public Object get(Object key) {
            Object value = super.get(key);
            return value == null ? Boolean.FALSE : value;
        }
    }
}
