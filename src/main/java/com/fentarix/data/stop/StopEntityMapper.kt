/*
 * Converts a StopEntity into a PersistableStop by copying its naming and location fields, widening
 * priority to Double and leaving both my-places fields null.
 */
package com.fentarix.data.stop

import app.mapping.EntityMapper

class StopEntityMapper : EntityMapper<StopEntity, PersistableStop> {

    override fun map(from: StopEntity): PersistableStop {
        // The entity's atcoCode becomes the code, which StopRepository uses as the key for its
        // inserts and deletes.
        return PersistableStop(
            name = from.name,
            localityName = from.localityName,
            latitude = from.latitude,
            longitude = from.longitude,
            bearing = from.bearing,
            priority = from.priority.toDouble(),
            indicator = from.indicator,
            code = from.atcoCode,
            myPlacesType = null,
            myPlacesIndex = null
        )
    }
}
