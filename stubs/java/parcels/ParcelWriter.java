// Stand-in for a Play-services parcel helper: only the members the merged code calls.
package parcels;

import android.os.Parcel;

import handles.BinderHandle;

public final class ParcelWriter {
    public static void writeHandle(Parcel parcel, BinderHandle handle) {
        parcel.writeStrongBinder(null);
    }
}
