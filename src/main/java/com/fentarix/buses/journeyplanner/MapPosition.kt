/*
 * Holds the map camera centre and lookup radius that onCameraIdle sends to drive the nearby-bus
 * lookups.
 */
package com.fentarix.buses.journeyplanner

import com.fentarix.domain.common.LatLng

data class MapPosition(val centerLocation: LatLng, val radius: Double)
