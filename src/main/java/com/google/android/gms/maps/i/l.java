/*
 * Listener interface whose single method receives a marker object and returns a boolean; the stub
 * m unmarshals remote calls into it.
 */
package com.google.android.gms.maps.i;

import android.os.IInterface;

public interface l extends IInterface {
    boolean a(com.google.android.gms.internal.maps.zzx marker);
}
