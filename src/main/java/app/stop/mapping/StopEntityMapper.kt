/*
 * Turns a stored PersistableStop into a domain Stop, joining its separate latitude and longitude
 * into one LatLng and copying the favourite, recent-search and my-places fields unchanged.
 */
package app.stop.mapping

import com.fentarix.data.common.database.EntityMapper
import com.fentarix.data.stop.PersistableStop
import com.fentarix.domain.common.LatLng

class StopDatabaseMapper : EntityMapper<Stop, PersistableStop> {

    override fun toDomain(from: PersistableStop): Stop {
        return from.let {
            // priority is narrowed to Int with toInt; the other fields keep their stored values.
            Stop(
                    name = it.name,
                    localityName = it.localityName,
                    location = LatLng(it.latitude, it.longitude),
                    bearing = it.bearing,
                    indicator = it.indicator,
                    priority = it.priority.toInt(),
                    code = it.code,
                    addedAsFavoriteTs = it.addedAsFavoriteTs,
                    addedAsRecentSearchTs = it.addedAsRecentSearchTs,
                    myPlacesType = it.myPlacesType,
                    myPlacesIndex = it.myPlacesIndex
            )
        }
    }

}
