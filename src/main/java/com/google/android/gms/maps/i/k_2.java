/*
 * Abstract Binder stub for the map-ready callback. On transaction 1 it reads a binder from the
 * incoming Parcel, resolves it to a b_2 map delegate and passes that delegate to the subclass's
 * a(b_2). It then acknowledges the call in the reply.
 */
package com.google.android.gms.maps.i;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class k_2 extends com.google.android.gms.internal.maps.zzb implements j_2 {
    public k_2() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        // Stays null when the sender wrote a null binder, so a(...) must tolerate receiving null.
        b_2 delegate = null;
        if (binder != null) {
            // Use the local implementation when in-process, otherwise wrap the binder in a proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (localInterface instanceof b_2) {
                delegate = (b_2) localInterface;
            } else {
                delegate = new u(binder);
            }
        }
        a(delegate);
        // Written only after a(...) returns normally; if a(...) throws, this acknowledgement is
        // skipped.
        reply.writeNoException();
        return true;
    }
}
