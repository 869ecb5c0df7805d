package com.google.android.gms.maps.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public final class o extends com.google.android.gms.internal.maps.zza implements d_2 {
    o(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion u() throws RemoteException {
        // Sends the request from zza() with no added arguments. The VisibleRegion is read out before
        // the reply is recycled.
        Parcel reply = zzH(3, zza());
        VisibleRegion visibleRegion = com.google.android.gms.internal.maps.zzc.zza(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }
}
