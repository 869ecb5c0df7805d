/*
 * Declares seven boolean setters, each sending exactly one flag. The proxy p implements every
 * setter as a Binder transaction that carries only that flag, each under its own transaction code.
 */
package com.google.android.gms.maps.i;

import android.os.IInterface;
import android.os.RemoteException;

public interface e_2 extends IInterface {
    void d(boolean enabled) throws RemoteException;

    void e(boolean enabled) throws RemoteException;

    void j(boolean enabled) throws RemoteException;

    void f(boolean enabled) throws RemoteException;

    void k(boolean enabled) throws RemoteException;

    void h(boolean enabled) throws RemoteException;

    void l(boolean enabled) throws RemoteException;
}
