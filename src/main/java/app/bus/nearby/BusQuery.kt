/*
 * Asks the bus service for buses near a location, forwarding latitude, longitude and radius plus a
 * fixed 25 as the last argument.
 */
package app.bus.nearby

import com.fentarix.data.bus.BusResponse
import com.fentarix.data.bus.BusService
import com.fentarix.domain.common.LatLng
import io.reactivex.Single

class BusQuery(private val busApi: BusService) {

  fun fetchNearbyBuses(location: LatLng, radius: Double): Single<BusResponse> {
    return busApi.getNearbyBuses(
      location.latitude,
      location.longitude,
      radius,
      25,
    )
  }
}
