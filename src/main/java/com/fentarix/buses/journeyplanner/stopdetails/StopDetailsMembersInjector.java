/*
 * Dagger members injector for StopDetailsFragment whose static method writes a PolylineComposer
 * straight into the fragment's polylineComposer field, so that field cannot be private.
 */
package com.fentarix.buses.journeyplanner.stopdetails;

import dagger.MembersInjector;

public final class StopDetailsMembersInjector implements MembersInjector<StopDetailsFragment> {
    // Fields are set through the static inject methods.
    @Override
    public void injectMembers(StopDetailsFragment instance) {
    }


    /**
     * Overwrites any value already in the field and does no null check on the composer it is
     * given.
     */
    public static void injectViewModel(StopDetailsFragment instance, PolylineComposer polylineComposer) {
        instance.polylineComposer = polylineComposer;
    }
}
