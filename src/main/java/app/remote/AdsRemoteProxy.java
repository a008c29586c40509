/*
 * Wraps a binder with calls that each pack a BinderHandle, a string and an int (and, for one call,
 * a second handle) into a Parcel obtained from X1. Each call sends that Parcel through G1 with a
 * fixed code and turns the reply into a RemoteHandle via DialogStyler.readHandle. The receiving
 * side must read the fields in the same order they are written.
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

public final class AdsRemoteProxy extends l5_2 {
   public final RemoteHandle createContext(BinderHandle handle, String name, int value) throws RemoteException {
      Parcel parcel = X1();
      ParcelWriter.writeHandle(parcel, handle);
      parcel.writeString(name);
      parcel.writeInt(value);
      return DialogStyler.readHandle(G1(parcel, 2));
   }

   /**
    * Same payload as createContext; only the code 4 instead of 2 tells the remote end which call
    * this is.
    */
   public final RemoteHandle createContextSimple(BinderHandle handle, String name, int value) throws RemoteException {
      Parcel parcel = X1();
      ParcelWriter.writeHandle(parcel, handle);
      parcel.writeString(name);
      parcel.writeInt(value);
      return DialogStyler.readHandle(G1(parcel, 4));
   }

   public AdsRemoteProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }

   /**
    * The peer handle goes last, after the int, under code 8.
    */
   public final RemoteHandle createContextWithPeer(BinderHandle handle, String name, int value, BinderHandle peer) throws RemoteException {
      Parcel parcel = X1();
      ParcelWriter.writeHandle(parcel, handle);
      parcel.writeString(name);
      parcel.writeInt(value);
      ParcelWriter.writeHandle(parcel, peer);
      return DialogStyler.readHandle(G1(parcel, 8));
   }
}
