/*
 * Bundles many single-method callbacks into one class. The `kind` fixed at construction picks the
 * branch each interface method takes, and any `kind` not listed in a switch takes that switch's
 * default. Methods share no state besides `kind`, so they can be called in any order. Some methods
 * ignore `kind` entirely: `a`, `d`, `i`, `k` and `run`.
 */
package app.dispatch;

import Q.u0_2;
import Q.w0_2;

import android.text.TextUtils;
import android.view.View;

import br.com.zalvinix.lite.activity.EPGOneActivity;
import br.com.zalvinix.lite.activity.ExoPlayerActivity;
import br.com.zalvinix.lite.activity.ExoPlayerLiveActivity;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.CookieManager;
import java.util.Locale;

/**
 * Groups several small callbacks; {@code kind} selects which one each method runs.
 */
public final class TaskDispatcher implements K8.d_2, K8.b_2, K8.a_2, K8.c_2, G8.e_2, q3.e_2, S0.s_2, v5.c_2, a2.l_2, v2.r_2, Q.q_2, A2.j {
    /**
     * One value can mean different things per method; for example, 5 reaches the default in
     * `accept` but its own branch in `apply_2`.
     */
    public final int kind;

    public TaskDispatcher(int kind){
        this.kind = kind;
    }

    /**
     * The argument is never read; 14 appears in no switch, so every method takes its default
     * branch.
     */
    public TaskDispatcher(R8.j ignored){
        this.kind = 14;
    }

    @Override
    public void a(){
        // Only reads the static field; the value is not used.
        int ignored = K5.l_2.d;
    }

    @Override
    public void accept(Object value){
        // Each branch casts `value` to the type it expects, so a caller passing another type gets
        // a ClassCastException.
        switch(kind){
            case 1: {
                o6.j response = (o6.j) value;
                Locale locale = Locale.US;
                // The logged count is the size of the list from `response.q()`.
                c2.a_2.o("Successfully fetched " + response.q().size() + " messages from backend");
                return;
            }
            case 2:
                Throwable fetchError = (Throwable) value;
                c2.a_2.p("Service fetch error: " + fetchError.getMessage());
                return;
            case 4:
                Throwable writeError = (Throwable) value;
                c2.a_2.p("Cache write error: " + writeError.getMessage());
                return;
            // Though placed mid-switch, this runs only when no case matches, such as kinds 3, 5, 7
            // or 10, and requires a File.
            default:
                aa.a_2.a((File) value);
                return;
            case 6:
                Throwable impressionReadError = (Throwable) value;
                c2.a_2.p("Impression store read fail: " + impressionReadError.getMessage());
                return;
            case 8: {
                o6.j response = (o6.j) value;
                c2.a_2.n("Fetched from cache");
                return;
            }
            case 9:
                Throwable cacheReadError = (Throwable) value;
                c2.a_2.p("Cache read error: " + cacheReadError.getMessage());
                return;
            case 11:
                Throwable impressionsReadError = (Throwable) value;
                c2.a_2.p("Impressions store read fail: " + impressionsReadError.getMessage());
                return;
        }
    }

    @Override
    public Object apply_2(Object value){
        switch(kind){
            // Any throwable maps to the same constant, so the error itself is dropped.
            case 5: {
                Throwable error = (Throwable) value;
                return P8.c_2.a;
            }
            case 10: {
                n6.c_2 content = (n6.c_2) value;
                int typeIndex = w.e_2.c(content.n().r());
                G8.g result;
                // Only indexes 0 to 3 are kept; for example, an index of 4 yields `R8.e_2.C`
                // instead of wrapping the content.
                if (typeIndex != 0 && typeIndex != 1 && typeIndex != 2 && typeIndex != 3) {
                    c2.a_2.n("Filtering non-displayable message");
                    result = R8.e_2.C;
                } else {
                    result = G8.g.a(content);
                }
                return result;
            }
            default:
                // Returns the input unchanged, typed as an array; a non-array input throws
                // ClassCastException.
                return (byte[]) value;
        }
    }

    @Override
    public void b(a2.k target, a2.m_2 item){
        // Kinds 20, 21 and 22 forward `item`; kind 23 and the default call argument-free methods
        // on `target`.
        switch(kind){
            case 20:
                target.d(item);
                return;
            case 21:
                target.a(item);
                return;
            default:
                target.c();
                return;
            case 22:
                target.e(item);
                return;
            case 23:
                target.b();
                return;
        }
    }

    public Constructor c() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        switch(kind){
            case 12: {
                // `isAvailable` is invoked statically; a false or null result yields a null
                // constructor, while a missing class throws ClassNotFoundException.
                Class extractorClass = Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor") : null;
                // The constructor looked up takes a single int, and `asSubclass` fails if the
                // class is not an `S0.p_2`.
                return extractorClass != null ? extractorClass.asSubclass(S0.p_2.class).getConstructor(Integer.TYPE) : null;
            }
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(S0.p_2.class).getConstructor();
        }
    }

    @Override
    public Object d(D0.l_2 container){
        // Delegates for every kind, passing the container through unchanged.
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override
    public S0.p_2[] e(){
        // Every call builds a new one-element array: 16 gives `T0.a_2`, 18 gives `X0.b_2`, and all
        // other kinds give `Y0.b_2`.
        switch(kind){
            case 16: {
                return new S0.p_2[] {new T0.a_2()};
            }
            case 18: {
                return new S0.p_2[] {new X0.b_2()};
            }
            default: {
                return new S0.p_2[] {new Y0.b_2()};
            }
        }
    }

    @Override
    public void f(int index){
        // The index is ignored; each branch only reads a static field.
        switch(kind){
            case 26: {
                int mode = EPGOneActivity.DEFAULT_MODE;
                return;
            }
            default: {
                CookieManager manager = ExoPlayerLiveActivity.cookieManager;
                return;
            }
        }
    }

    @Override
    public void i(Q8.i_2 value){
    }

    @Override
    public w0_2 k(View view, w0_2 insets){
        CookieManager manager = ExoPlayerActivity.cookieManager;
        u0_2 impl = insets.a;
        I.c_2 topInsets = impl.f(7);
        I.c_2 rightInsets = impl.f(2);
        I.c_2 edgeInsets = impl.f(16);
        // Left padding is the edge inset's left plus 5 and bottom is its bottom plus 5, so a left
        // inset of 10 gives padding 15. The same insets object is returned.
        view.setPadding(edgeInsets.a + 5, topInsets.b, rightInsets.c, edgeInsets.d + 5);
        return insets;
    }

    @Override
    public void run(){
        // Ignores `kind` and only logs.
        c2.a_2.n("Wrote to cache");
    }

    @Override
    public boolean test(Object value){
        switch(kind){
            // True only when both strings are non-empty; `TextUtils.isEmpty` treats null as empty.
            case 0:
                Q5.d_2 candidate = (Q5.d_2) value;
                return !TextUtils.isEmpty(candidate.a) && !TextUtils.isEmpty(candidate.b.a);
            default:
                // Negates the Boolean, so a null value throws NullPointerException on unboxing.
                return !((Boolean) value).booleanValue();
        }
    }
}
