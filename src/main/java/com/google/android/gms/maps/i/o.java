package com.google.android.gms.maps.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public final class o extends b.g.a.a.b.c.a_2 implements d_2 {
    o(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion u() throws RemoteException {
        // Sends the request from x() with no added arguments. The VisibleRegion is read out before
        // the reply is recycled.
        Parcel reply = a(3, x());
        VisibleRegion visibleRegion = b.g.a.a.b.c.h_2.a(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }
}
