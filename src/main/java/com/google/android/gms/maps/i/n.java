package com.google.android.gms.maps.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each method writes its arguments in the exact order the remote side reads them, sends a fixed
 * transaction code and reads one strong binder back.
 */
public final class n extends b.g.a.a.b.c.a_2 implements a_2 {
    n(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final com.google.android.gms.dynamic.b_2 a(CameraPosition cameraPosition) throws RemoteException {
        Parcel request = x();
        b.g.a.a.b.c.h_2.a(request, cameraPosition);
        // Transaction codes must stay paired with these methods; swapping one would invoke a
        // different remote operation.
        Parcel reply = a(7, request);
        com.google.android.gms.dynamic.b_2 result = com.google.android.gms.dynamic.b_2.a_2.a(reply.readStrongBinder());
        // The result is read before recycling, since reading reply after recycle is invalid.
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.dynamic.b_2 b(LatLng latLng) throws RemoteException {
        Parcel request = x();
        b.g.a.a.b.c.h_2.a(request, latLng);
        Parcel reply = a(8, request);
        com.google.android.gms.dynamic.b_2 result = com.google.android.gms.dynamic.b_2.a_2.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.dynamic.b_2 a(LatLng latLng, float value) throws RemoteException {
        Parcel request = x();
        b.g.a.a.b.c.h_2.a(request, latLng);
        request.writeFloat(value);
        Parcel reply = a(9, request);
        com.google.android.gms.dynamic.b_2 result = com.google.android.gms.dynamic.b_2.a_2.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.dynamic.b_2 a(LatLngBounds bounds, int value) throws RemoteException {
        Parcel request = x();
        b.g.a.a.b.c.h_2.a(request, bounds);
        request.writeInt(value);
        Parcel reply = a(10, request);
        com.google.android.gms.dynamic.b_2 result = com.google.android.gms.dynamic.b_2.a_2.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.dynamic.b_2 a(LatLngBounds bounds, int first, int second, int third) throws RemoteException {
        Parcel request = x();
        b.g.a.a.b.c.h_2.a(request, bounds);
        // The three ints go after the bounds and in this order, because the remote side reads them
        // by position.
        request.writeInt(first);
        request.writeInt(second);
        request.writeInt(third);
        Parcel reply = a(11, request);
        com.google.android.gms.dynamic.b_2 result = com.google.android.gms.dynamic.b_2.a_2.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
