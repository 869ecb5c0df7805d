/*
 * Converts between the domain address and ParcelableAddress field for field, changing only the
 * type of the location, so an address can be written to a Parcel and rebuilt.
 */
package com.fentarix.buses.journeyplanner.chooselocation

import app.address.Address as Address2
import com.fentarix.buses.common.util.toDomainLatLng
import com.fentarix.buses.common.util.toParcelableLatLng

fun ParcelableAddress.toDomainAddress(): Address2 = Address2(
  name,
  description,
  placeId,
  location.toDomainLatLng(),
  addedAsFavoriteTs,
  addedAsRecentSearchTs,
  myPlacesType,
  myPlacesIndex
)

fun Address2.toParcelableAddress(): ParcelableAddress = ParcelableAddress(
  name,
  description,
  placeId,
  location.toParcelableLatLng(),
  addedAsFavoriteTs,
  addedAsRecentSearchTs,
  myPlacesType,
  myPlacesIndex
)
