/*
 * Pairs one payload object with a kind number and, when called, performs the small task that kind
 * selects, so one class can be submitted to an executor for unrelated jobs. The payload's runtime
 * type must match what the chosen branch casts it to, otherwise call throws ClassCastException. As
 * a Mapper, apply ignores its input and hands back the payload. The three-argument constructor
 * fixes kind at 7, which lands in the default branch of call.
 */
package app.bridge;

import app.common.UriResolver;
import app.common.UriTable;

import app.slot.Slot;

import app.signal.ViewSignalProvider;

import android.net.Uri;

import app.iptv.PurchaseClickListener;

import app.mapping.Mapper;

import com.google.android.gms.internal.ads.A4_2;
import com.google.android.gms.internal.ads.B4_2;
import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.J1_2;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import app.client.ClientArgs;
import app.client.ClientStub;
import app.client.ResponseHolder;
import app.client.ServiceBinder;
import app.client.Validator;

// Runs one of several small tasks on the payload, selected by kind.
public final class SwitchCallable implements Callable, Mapper {

    /**
     * Chooses the branch of call. Values 0 to 6 have their own cases, and anything else, including
     * 7, reaches the default.
     */
    public final int kind;

    public final java.lang.Object payload;


    public SwitchCallable(
            final int kind,
            final java.lang.Object payload) {

        this.kind = kind;

        this.payload = payload;

    }


    @Override
    public java.lang.Object apply(
            java.lang.Object input) {

        return payload;

    }


    @Override
    public final java.lang.Object call() throws IOException {

        switch (kind) {

            // Reads the ad unit id from the callback and builds an instance from the callback's
            // context. It wraps that instance in a B4_2, the type AsyncLoader casts
            // callback.future's value to.
            case 0: {

                EmptyListCallback callback

                        = (EmptyListCallback) payload;

                String adUnitId = callback.info.id;

                D1_2 params =

                        new D1_2(adUnitId);

                A4_2 instance =

                        A4_2.u(

                                callback.context,
                                params

                        );

                return new B4_2(instance);

            }

            case 1: {

                return payload;

            }

            case 2: {

                UriTable table = UriResolver.table;

                UriResolver resolver =

                        AppComponents.INSTANCE.uriResolver;

                Uri uri = (Uri) payload;

                return UriResolver.resolve(uri);

            }

            case 3: {

                Slot slot = (Slot) payload;

                // Locks on the slot so this release cannot interleave with other code synchronized
                // on the same slot. Nothing happens when the slot has no handle. Close and the
                // reset of count to 0 run only if the slot is still open after release.
                synchronized (slot) {

                    Slot current = (Slot) payload;

                    if (current.handle != null) {

                        current.release();

                        if (((Slot) payload).isOpen()) {

                            ((Slot) payload).close();

                            ((Slot) payload).count = 0;

                        }

                    }

                }

                return null;

            }

            case 4: {

                ViewSignalProvider provider = (ViewSignalProvider) payload;

                return provider.getViewSignals();

            }

            case 5: {

                // Each call returns a new PurchaseClickListener holding the reply proxy taken from
                // the payload.
                PurchaseClickListener purchaseClickListener =

                        new PurchaseClickListener();

                JsReplyProxyBoundaryInterface reply =

                        (JsReplyProxyBoundaryInterface) payload;

                purchaseClickListener.proxy = reply;

                return purchaseClickListener;

            }

            case 6: {

                ResponseHolder resp =

                        (ResponseHolder) payload;

                // The payload must be a ResponseHolder, and only its value is carried into the new
                // J1_2.
                return new J1_2(resp.value);

            }

            // Kind 7 and any unlisted kind end here. The client channel is connected, its binder
            // is checked and unbound, and then IllegalStateException is always thrown, so a future
            // running this call completes exceptionally.
            default: {

                ClientStub stub = (ClientStub) payload;

                stub.channel.connect();

                ServiceBinder conn = stub
                        .channel.binder;

                Validator.check(conn);

                conn.unbind();

                throw new IllegalStateException("Unexpected call on client side");

            }

        }

    }


    /**
     * Only the stub is kept, because args and name are not stored. Kind 7 routes call to the
     * default branch.
     */
    public SwitchCallable(
            final ClientStub stub,
            final ClientArgs args,
            final String name) {

        this.kind = 7;

        this.payload = stub;

    }

}
