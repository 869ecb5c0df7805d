package com.google.android.gms.maps.i;

import android.os.IInterface;

/**
 * The map-ready callback (IOnMapReadyCallback); k_2 is its Binder stub. The delegate may be null.
 */
public interface j_2 extends IInterface {
    void a(b_2 delegate);
}
