/*
 * Abstract Binder stub for the marker-click listener. For transaction code 1 it rebuilds the
 * marker from a strong binder, calls a(...), and writes the boolean result into the reply.
 */
package com.google.android.gms.maps.i;

import android.os.Parcel;

public abstract class m extends com.google.android.gms.internal.maps.zzb implements l {
    public m() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        boolean handled = a(com.google.android.gms.internal.maps.zzw.zzb(data.readStrongBinder()));
        reply.writeNoException();
        // Written after writeNoException because the caller reads the status first and then the
        // boolean.
        com.google.android.gms.internal.maps.zzc.zzc(reply, handled);
        return true;
    }
}
