/*
 * Declares a Binder interface whose five methods each take camera inputs (a CameraPosition, a
 * LatLng, a LatLng with a float, or LatLngBounds with one or three ints) and return an
 * IObjectWrapper. The proxy n implements it by sending each call as a remote transaction, so any
 * call may throw RemoteException.
 */
package com.google.android.gms.maps.i;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface a_2 extends IInterface {
    com.google.android.gms.dynamic.IObjectWrapper a(CameraPosition cameraPosition) throws RemoteException;

    com.google.android.gms.dynamic.IObjectWrapper b(LatLng latLng) throws RemoteException;

    com.google.android.gms.dynamic.IObjectWrapper a(LatLngBounds bounds, int value) throws RemoteException;

    com.google.android.gms.dynamic.IObjectWrapper a(LatLngBounds bounds, int first, int second, int third) throws RemoteException;

    com.google.android.gms.dynamic.IObjectWrapper a(LatLng latLng, float value) throws RemoteException;
}
