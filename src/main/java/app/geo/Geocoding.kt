/*
 * Reverse-geocodes a coordinate lazily into at most one Address, wrapped in an Optional so that
 * "no result" is a value rather than an error.
 */
package app.geo

import android.location.Address
import android.location.Geocoder
import app.di.util.Optional
import com.fentarix.domain.common.LatLng
import io.reactivex.Single
import io.reactivex.functions.Function

class Geocoding(
  private val geocoder: Geocoder,
) {
  fun reverseGeocode(location: LatLng): Single<Optional<Address>> {
    return Single
      .fromCallable {
        @Suppress("DEPRECATION")
        geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList()
      }
      .map(FirstAddressMapper)
  }

  private object FirstAddressMapper : Function<List<Address>, Optional<Address>> {
    override fun apply(it: List<Address>): Optional<Address> {
      // An empty list returns Optional.Empty early; otherwise the first address is wrapped as
      // Present.
      return (it.firstOrNull() ?: return Optional.Empty).let { address -> Optional.Present(address) }
    }
  }
}
