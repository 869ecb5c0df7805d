package com.google.android.gms.maps.i;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

/**
 * The map-click listener (IOnMapClickListener); i_2 is its Binder stub.
 */
public interface h_2 extends IInterface {
    void a(LatLng latLng);
}
