/*
 * Offers two calls that pack a handle, a string, an int and an extra handle, in that order, into a
 * Parcel from X1. Each passes that Parcel with a code to G1 and reads the reply as a RemoteHandle.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.DialogStyler;

import handles.BinderHandle;
import handles.RemoteHandle;

import parcels.ParcelWriter;

import com.google.android.gms.internal.ads.l5_2;

public final class AdsRemoteProxyV2 extends l5_2 {
   public final RemoteHandle createContextWithExtra(BinderHandle handle, String name, int value, BinderHandle extra) throws RemoteException {
      Parcel parcel = X1();
      ParcelWriter.writeHandle(parcel, handle);
      parcel.writeString(name);
      parcel.writeInt(value);
      ParcelWriter.writeHandle(parcel, extra);
      return DialogStyler.readHandle(G1(parcel, 3));
   }

   /**
    * Writes exactly what createContextWithExtra writes; the code 2 instead of 3 alone separates
    * the two calls.
    */
   public final RemoteHandle createContextWith(BinderHandle handle, String name, int value, BinderHandle extra) throws RemoteException {
      Parcel parcel = X1();
      ParcelWriter.writeHandle(parcel, handle);
      parcel.writeString(name);
      parcel.writeInt(value);
      ParcelWriter.writeHandle(parcel, extra);
      return DialogStyler.readHandle(G1(parcel, 2));
   }

   public AdsRemoteProxyV2(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
