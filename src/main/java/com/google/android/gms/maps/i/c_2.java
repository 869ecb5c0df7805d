/*
 * Declares a Binder interface for a remote delegate. It has an initializer taking an
 * IObjectWrapper, GoogleMapOptions and a Bundle, a method that takes two IObjectWrappers plus a
 * Bundle and returns a wrapper, and several Bundle-taking and no-argument calls, including
 * onLowMemory. Each call may throw RemoteException.
 */
package com.google.android.gms.maps.i;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface c_2 extends IInterface {
    com.google.android.gms.dynamic.IObjectWrapper a(com.google.android.gms.dynamic.IObjectWrapper firstWrapper, com.google.android.gms.dynamic.IObjectWrapper secondWrapper,
            Bundle bundle) throws RemoteException;

    void a() throws RemoteException;

    void a(com.google.android.gms.dynamic.IObjectWrapper wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException;

    /**
     * Takes a j_2 callback. k_2 is the stub base for that type, and it hands the callback a b_2
     * delegate.
     */
    void a(j_2 callback) throws RemoteException;

    void b() throws RemoteException;

    void b(Bundle bundle) throws RemoteException;

    void c() throws RemoteException;

    void c(Bundle bundle) throws RemoteException;

    void f() throws RemoteException;

    void i() throws RemoteException;

    void j() throws RemoteException;

    void onLowMemory() throws RemoteException;
}
