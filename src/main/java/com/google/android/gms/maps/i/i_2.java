/*
 * Abstract Binder stub that receives remote calls under the IOnMapClickListener descriptor and
 * turns each one into a local a(LatLng) call implemented by a subclass.
 */
package com.google.android.gms.maps.i;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public abstract class i_2 extends com.google.android.gms.internal.maps.zzb implements h_2 {
    public i_2() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled here. Returning false tells the Binder base class the
        // code is not recognised.
        if (code != 1) {
            return false;
        }
        a(com.google.android.gms.internal.maps.zzc.zza(data, LatLng.CREATOR));
        reply.writeNoException();
        return true;
    }
}
