/*
 * Binder proxy implementing e_2 under the IUiSettingsDelegate descriptor. Each setter builds a
 * request with zza(), appends its one boolean through zzc.zzc, and sends it through zzc under its
 * own transaction code. No reply value is read back.
 */
package com.google.android.gms.maps.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class p extends com.google.android.gms.internal.maps.zza implements e_2 {
    p(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void d(boolean enabled) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzc(request, enabled);
        // The setters use codes 3, 2, 18, 6, 1, 7 and 16, each tied to one remote method, so no
        // two can be swapped without changing which setting a call affects.
        zzc(3, request);
    }

    @Override
    public final void e(boolean enabled) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzc(request, enabled);
        zzc(2, request);
    }

    @Override
    public final void f(boolean enabled) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzc(request, enabled);
        zzc(18, request);
    }

    @Override
    public final void h(boolean enabled) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzc(request, enabled);
        zzc(6, request);
    }

    @Override
    public final void j(boolean enabled) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzc(request, enabled);
        // The method letters do not follow code order: j uses code 1, the lowest in the set, while
        // f uses 18, the highest.
        zzc(1, request);
    }

    @Override
    public final void k(boolean enabled) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzc(request, enabled);
        zzc(7, request);
    }

    @Override
    public final void l(boolean enabled) throws RemoteException {
        Parcel request = zza();
        com.google.android.gms.internal.maps.zzc.zzc(request, enabled);
        zzc(16, request);
    }
}
