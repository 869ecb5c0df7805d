package com.google.android.gms.maps.i;

import android.os.IInterface;

/**
 * One of the two map listener types that b_2 takes besides h_2 and l; no code here calls its
 * methods, so none are declared.
 */
public interface v extends IInterface {
}
