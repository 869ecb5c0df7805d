package com.fentarix.buses.journeyplanner.selectroute.search

import app.di.util.Optional
import com.fentarix.domain.common.LocationWithName
import io.reactivex.functions.Function

/**
 * Function to determine whether a location is present
 */
object ValidLocationFilter : Function<Optional<LocationWithName>, Boolean> {

    /**
     * True only for Present. Empty maps to false, telling the list builder there is no location.
     */
    override fun apply(t: Optional<LocationWithName>) = t is Optional.Present
}
