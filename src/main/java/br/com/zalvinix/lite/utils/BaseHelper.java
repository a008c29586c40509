/*
 * A multi-purpose base whose two untyped slots, primary and secondary, take roles chosen by the
 * constructor used and the methods called; each method casts them to the type it needs, so
 * mismatched use throws ClassCastException. Roles seen here: a thread pool with a lazily made main
 * Handler for execute, an EventReceiver with a CompatDelegate for receiver registration, a Context
 * with a menu-item cache, a Context with a Class for the Glide factory, a class name with its
 * cached creator, and two Mx objects for decrypt. The volatile cancelled flag links cancel to the
 * callback that execute posts.
 */
package br.com.zalvinix.lite.utils;

import playback.EventReceiver;

import app.bridge.AppComponents;

import app.io.Closer;

import app.ui.components.EpgCallback;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import loader.DocumentLoader;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.MenuItem;

import androidx.fragment.app.SpecialEffectsController;

import com.google.android.gms.internal.ads.Ii;
import com.google.android.gms.internal.ads.Mx;
import com.google.android.gms.internal.ads.Ws;
import com.google.android.gms.internal.ads.bw;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.nd;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.pd;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.sd;

import common.Checks;

import compat.CompatDelegate;

import androidx.collection.SimpleArrayMap;

import creator.CreatorException;

import dynamic.RemoteContexts;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import androidx.core.internal.view.SupportMenuItem;

import androidx.core.os.CancellationSignal;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;

public abstract class BaseHelper implements ModelLoaderFactory {
    public Object primary;
    public Object secondary;
    /**
     * Volatile because cancel may run on one thread while the posted main-thread callback reads
     * it.
     */
    public volatile boolean cancelled;

    public BaseHelper() {}

    public BaseHelper(Ii source, EpgCallback epgCallback) {
        this.secondary = source;
        this.primary = epgCallback;
    }

    /**
     * Support menu items are wrapped with the Context in primary, and each wrapper is cached in a
     * SimpleArrayMap in secondary, so the same item always gets the same wrapper. The map is
     * created lazily. Other items are returned unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem compatItem = (SupportMenuItem)menuItem;
            if ((SimpleArrayMap)this.secondary == null) {
                this.secondary = new SimpleArrayMap(0);
            }
            MenuItem wrapped = (MenuItem)((SimpleArrayMap)this.secondary).get(compatItem);
            if (wrapped == null) {
                wrapped = new MenuItemWrapperICS((Context)this.primary, compatItem);
                ((SimpleArrayMap)this.secondary).put(compatItem, wrapped);
            }
            return wrapped;
        }
        return menuItem;
    }

    public BaseHelper(Object primary) {
        this.primary = primary;
    }

    public BaseHelper(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Mode 4 stores a qd with an AtomicInteger starting at 0 and attaches a bw built around a Ws
     * that refers back to this helper, run on pd.g. Every other mode builds the pool that execute
     * needs: 2 core threads, at most 100, idle ones dropped after 60 seconds, a queue of 50, and
     * when both are full the submitting thread runs the task itself.
     */
    public BaseHelper(int mode) {
        switch (mode) {
            case 4: {
                qd future = new qd();
                this.primary = future;
                this.secondary = new AtomicInteger(0);
                Ws listener = new Ws(12, this);
                nd executor = pd.g;
                future.a(new bw(0, future, listener), executor);
                return;
            }
            default:
                this.primary = new ThreadPoolExecutor(2, 100, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(50),
                        Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
                return;
        }
    }

    public BaseHelper(CompatDelegate delegate) {
        this.secondary = delegate;
    }

    /**
     * primary must be a Context and secondary the data Class; the File and Uri loaders for that
     * class are fetched from the multi-factory and passed to DocumentLoader.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory extractorInput) {
        return new DocumentLoader((Context)this.primary, extractorInput.build(File.class, (Class)this.secondary), extractorInput.build(Uri.class, (Class)this.secondary), (Class)this.secondary);
    }

    @Override
    public void teardown() {
    }

    public IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    public abstract String getLabel();

    public int getType() {
        return 0;
    }

    /**
     * The qd in primary always receives the throwable; the session store logs it only when the
     * p7_2.w7 value in the shared store is true.
     */
    public void logError(String message, Throwable throwable) {
        ((qd)this.primary).c(throwable);
        l7_2 flag = p7_2.w7;
        if ((Boolean) Closer.shared.store.get(flag)) {
            AppComponents.INSTANCE.sessionStore.logError(message, throwable);
        }
    }

    public abstract void onInit();

    public void onRelease() {
    }

    public abstract void onResult(Object result);

    /**
     * Runs the task: onInit on the calling thread, getLabel on the pool built by the int
     * constructor, then onResult with its label on the main thread unless cancel() came first.
     */
    public void execute() {
        onInit();
        ((ThreadPoolExecutor) this.primary).execute(() -> {
            String label = getLabel();
            // getMainHandler fills secondary lazily, so secondary must be null or a Handler when
            // execute is used.
            getMainHandler().post(() -> {
                if (!this.cancelled) {
                    onResult(label);
                }
            });
        });
    }

    public void cancel() {
        this.cancelled = true;
    }

    /**
     * Unregistering first keeps the receiver from being registered twice. With the default empty
     * filter nothing is registered. Otherwise the EventReceiver is created lazily in primary and
     * registered on the CompatDelegate's context.
     */
    public void registerReceiver() {
        this.unregisterReceiver();
        IntentFilter intentFilter = this.createIntentFilter();
        if (intentFilter.countActions() == 0) return;
        if (this.primary == null) {
            this.primary = new EventReceiver(11, this);
        }
        CompatDelegate delegate = (CompatDelegate)this.secondary;
        delegate.context.registerReceiver((EventReceiver)this.primary, intentFilter);
    }

    public void reportException() {
        Exception exception = new Exception();
        ((qd)this.primary).c(exception);
    }

    public void scheduleTask(sd callback, rd errorCallback) {
        Ii callbacks = new Ii(11, callback, errorCallback);
        qd future = (qd)this.primary;
        nd executor = pd.g;
        future.a(new bw(0, future, callbacks), executor);
    }

    /**
     * IllegalArgumentException means the receiver was not registered. primary is cleared in every
     * case, so the next registerReceiver makes a new receiver.
     */
    public void unregisterReceiver() {
        if (this.primary != null) {
            try {
                CompatDelegate delegate = (CompatDelegate)this.secondary;
                delegate.context.unregisterReceiver((EventReceiver)this.primary);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                // receiver was not registered
            }
            this.primary = null;
        }
    }

    /**
     * shutdown lets queued tasks finish; under CallerRunsPolicy, tasks submitted afterwards are
     * discarded silently, so onResult never arrives for them.
     */
    public void shutdownExecutor() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor)this.primary;
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    public Handler getMainHandler() {
        if (this.secondary == null) {
            synchronized (BaseHelper.class) {
                this.secondary = new Handler(Looper.getMainLooper());
            }
        }
        return (Handler)this.secondary;
    }

    /**
     * On the first call it loads the class named by the String in primary through the remote
     * context's class loader, creates it with the no-argument constructor and caches wrapCreator's
     * result in secondary; later calls return that cache. A missing remote context or a reflection
     * failure becomes a CreatorException carrying the cause.
     */
    public Object loadCreator(Context context) throws CreatorException {
        if (this.secondary == null) {
            Checks.notNull(context);
            Context remoteContext = RemoteContexts.get(context);
            if (remoteContext == null) {
                throw new CreatorException("Could not get remote context.");
            }
            ClassLoader classLoader = remoteContext.getClassLoader();
            try {
                this.secondary = this.wrapCreator((IBinder)classLoader.loadClass((String)this.primary).newInstance());
            }
            catch (IllegalAccessException illegalAccessException) {
                throw new CreatorException("Could not access creator.", illegalAccessException);
            }
            catch (InstantiationException instantiationException) {
                throw new CreatorException("Could not instantiate creator.", instantiationException);
            }
            catch (ClassNotFoundException classNotFoundException) {
                throw new CreatorException("Could not load creator class.", classNotFoundException);
            }
        }
        return this.secondary;
    }

    /**
     * Subclasses can turn the binder into a typed object; the default returns it unchanged.
     */
    public Object wrapCreator(IBinder binder) {
        return binder;
    }

    public Mx createCipher(int initialCounter, byte[] key) throws InvalidKeyException {
        return null;
    }

    public void removeListener() {
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation)this.primary;
        operation.completeSpecialEffect((CancellationSignal)this.secondary);
    }

    /**
     * The last 16 bytes of the buffer are the tag and the rest is ciphertext. The tag is checked
     * first with a 32-byte key from block 0 of the Mx in secondary, and only a match lets the Mx
     * in primary decrypt, so rejected input yields no plaintext. A failed check surfaces as
     * AEADBadTagException, and null associated data counts as empty.
     */
    public byte[] decrypt(ByteBuffer ciphertext, byte[] nonce, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.remaining() < 16) throw new GeneralSecurityException("ciphertext too short");
        int start = ciphertext.position();
        byte[] tag = new byte[16];
        ((Buffer)ciphertext).position(ciphertext.limit() - 16);
        ciphertext.get(tag);
        ((Buffer)ciphertext).position(start);
        ((Buffer)ciphertext).limit(ciphertext.limit() - 16);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        // verify the tag over the padded associated data, the ciphertext and both lengths
        try {
            ByteBuffer firstBlock = ((Mx)this.secondary).k(0, nonce);
            byte[] macKey = new byte[32];
            firstBlock.get(macKey);
            int aadLength = associatedData.length;
            // aadLength & 0xf is the remainder modulo 16; for example 20 bytes leave 4 and pad up
            // to 32.
            int aadRemainder = aadLength & 0xf;
            int paddedAadLength;
            if (aadRemainder == 0) {
                paddedAadLength = aadLength;
            } else {
                paddedAadLength = aadLength + 16 - aadRemainder;
            }
            int ciphertextLength = ciphertext.remaining();
            int ciphertextRemainder = ciphertextLength % 16;
            // The MAC input is the associated data zero-padded to 16, the ciphertext zero-padded
            // to 16, then both lengths as 8-byte little-endian values. Example: 20 and 50 bytes
            // give 32 + 64 = 96, plus 16, for 112 bytes. Moving the position past gaps leaves
            // zeros, because allocate zero-fills.
            int macDataLength = (ciphertextRemainder == 0 ? ciphertextLength : ciphertextLength + 16 - ciphertextRemainder) + paddedAadLength;
            ByteBuffer macData = ByteBuffer.allocate(macDataLength + 16).order(ByteOrder.LITTLE_ENDIAN);
            macData.put(associatedData);
            ((Buffer)macData).position(paddedAadLength);
            macData.put(ciphertext);
            ((Buffer)macData).position(macDataLength);
            macData.putLong(aadLength);
            macData.putLong(ciphertextLength);
            // MessageDigest.isEqual compares the whole arrays without stopping at the first
            // differing byte.
            if (!MessageDigest.isEqual(k7_2.x(macKey, macData.array()), tag)) {
                throw new GeneralSecurityException("invalid MAC");
            }
        }
        catch (GeneralSecurityException generalSecurityException) {
            throw new AEADBadTagException(generalSecurityException.toString());
        }
        ((Buffer)ciphertext).position(start);
        Mx cipher = (Mx)this.primary;
        ByteBuffer output = ByteBuffer.allocate(ciphertext.remaining());
        if (nonce.length != cipher.g()) {
            int expectedLength = cipher.g();
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + expectedLength);
        }
        int length = ciphertext.remaining();
        // Block i uses counter cipher.a + i, and the extra final pass takes the remainder.
        // Example: 150 bytes give blocks = 2, two passes of 64 and a third of 150 % 64 = 22;
        // exactly 128 bytes make the third pass 0 bytes long.
        int blocks = length / 64;
        for (int counter = 0; counter < blocks + 1; counter++) {
            ByteBuffer keyStream = cipher.k(cipher.a + counter, nonce);
            if (counter == blocks) {
                k7_2.r(output, ciphertext, keyStream, length % 64);
            } else {
                k7_2.r(output, ciphertext, keyStream, 64);
            }
        }
        return output.array();
    }
}
