package com.google.android.gms.maps.i;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

/**
 * The projection delegate (IProjectionDelegate); the call crosses a Binder boundary.
 */
public interface d_2 extends IInterface {
    VisibleRegion u() throws RemoteException;
}
