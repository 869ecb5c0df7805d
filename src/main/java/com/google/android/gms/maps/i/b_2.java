/*
 * Declares the Binder interface of a map delegate. It adds ground overlays, markers, polygons and
 * polylines from option objects, clears the map, reads the camera position, returns further
 * delegates and registers listeners. Each method can throw RemoteException because the calls may
 * cross a process boundary.
 */
package com.google.android.gms.maps.i;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

public interface b_2 extends IInterface {
    void a(int first, int second, int third, int fourth) throws RemoteException;

    com.google.android.gms.internal.maps.zzo a(GroundOverlayOptions options) throws RemoteException;

    com.google.android.gms.internal.maps.zzx a(MarkerOptions options) throws RemoteException;

    com.google.android.gms.internal.maps.zzaa a(PolygonOptions options) throws RemoteException;

    com.google.android.gms.internal.maps.zzad a(PolylineOptions options) throws RemoteException;

    void b(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException;

    void clear() throws RemoteException;

    CameraPosition r() throws RemoteException;

    d_2 p() throws RemoteException;

    /**
     * The e_2 result exposes seven boolean setters; its proxy p sends each setter as its own
     * remote transaction.
     */
    e_2 o() throws RemoteException;

    void c(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException;

    void a(v listener) throws RemoteException;

    void a(y listener) throws RemoteException;

    /**
     * i_2 is a stub base for this listener type, and it delivers one LatLng per incoming call.
     */
    void a(h_2 listener) throws RemoteException;

    /**
     * Registers an l listener, which receives marker objects and returns a boolean for each one; m
     * is the stub base that unmarshals those calls.
     */
    void a(l listener) throws RemoteException;

    void i(boolean enabled) throws RemoteException;
}
