/*
 * Pairs the chosen location with its address lookup result; both are null when nothing is chosen.
 */
package com.fentarix.buses.journeyplanner.chooselocation

import app.di.util.Resource
import app.address.Address as Address2
import com.fentarix.domain.common.LatLng

data class ChooseLocationViewState(val chosenLocation: LatLng?, val addressResult: Resource<Address2?>?)
