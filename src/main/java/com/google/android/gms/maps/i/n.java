/*
 * Binder proxy implementing a_2 under the ICameraUpdateFactoryDelegate descriptor. Each method
 * takes a request Parcel from zza(), writes its arguments in a fixed order, and sends it with zzH
 * using a transaction code from 7 to 11. It then reads an IObjectWrapper from the reply's strong
 * binder and recycles the reply before returning.
 */
package com.google.android.gms.maps.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class n extends com.google.android.gms.internal.maps.zza implements a_2 {
    /**
     * Package-private, so only code in this package can wrap a raw IBinder this way.
     */
    n(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper a(CameraPosition cameraPosition) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzd(request, cameraPosition);
        // Code 7 must match the receiving side's dispatch; changing any code in this class routes
        // the call to a different remote method.
        Parcel reply = zzH(7, request);
        // The result is read before recycle(), because the reply Parcel must not be used after it
        // is recycled.
        com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper b(LatLng latLng) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzd(request, latLng);
        Parcel reply = zzH(8, request);
        com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper a(LatLng latLng, float value) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzd(request, latLng);
        // The float follows the LatLng. The remote side reads fields in write order, so these two
        // writes cannot be swapped.
        request.writeFloat(value);
        Parcel reply = zzH(9, request);
        com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper a(LatLngBounds bounds, int value) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzd(request, bounds);
        // The single int goes after the bounds, and the call is sent as transaction 10.
        request.writeInt(value);
        Parcel reply = zzH(10, request);
        com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper a(LatLngBounds bounds, int first, int second, int third) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzd(request, bounds);
        // The three ints are written in parameter order, first to third, after the bounds. The
        // receiver reads them positionally under transaction 11.
        request.writeInt(first);
        request.writeInt(second);
        request.writeInt(third);
        Parcel reply = zzH(11, request);
        com.google.android.gms.dynamic.IObjectWrapper result = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
