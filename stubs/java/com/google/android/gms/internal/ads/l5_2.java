// Stand-in for a Google Mobile Ads internal binder-proxy base class: only the members the merged code calls.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class l5_2 {
    public final IBinder binder;
    public final String descriptor;

    public l5_2(IBinder binder, String descriptor, int code) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public Parcel X1() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public Parcel G1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        binder.transact(code, data, reply, 0);
        data.recycle();
        return reply;
    }
}
