package com.fentarix.domain.common

import android.location.Address

/**
 * Represents a [location] with an associated [name].
 */
data class LocationWithName(val location: LatLng,
                            val name: String,
                            val address: Address)
