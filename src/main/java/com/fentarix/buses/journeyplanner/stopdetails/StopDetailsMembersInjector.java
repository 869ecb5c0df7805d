package com.fentarix.buses.journeyplanner.stopdetails;

import c.b_2;

public final class StopDetailsMembersInjector implements b_2<StopDetailsFragment> {

    /**
     * Writes the fragment's polylineComposer field directly, so that field must not be private.
     */
    public static void injectViewModel(StopDetailsFragment instance, PolylineComposer polylineComposer) {
        instance.polylineComposer = polylineComposer;
    }
}
