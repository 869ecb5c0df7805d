/*
 * Stores saved places in the SQLDelight AddressDatabase, with the latitude and longitude pair as
 * the lookup key. Each save first looks for a row at that coordinate. An existing row is only
 * updated, either a timestamp or its type and index; otherwise a new row is inserted from all the
 * arguments.
 */
package app.places.data

import app.build.di.MyPlacesTypeWithIndex
import app.data.address.AddressDatabase
import com.fentarix.data.common.database.Address2
import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList
import io.reactivex.Observable
import org.threeten.bp.Instant

class MyPlacesRepositoryImpl(
    private val db: AddressDatabase
) : MyPlacesRepository {
    /**
     * asObservable re-runs selectAll when SQLDelight reports a change to the query's tables, so
     * subscribers get a fresh list rather than one snapshot.
     */
    override fun observePlaces(): Observable<List<Address2>> =
        db.addressQueries.selectAll().asObservable().mapToList()

    /**
     * executeAsOneOrNull throws if the lookup returns more than one row, so at most one row per
     * coordinate pair is expected.
     */
    override fun saveSharedPlace(
        placeId: String?,
        name: String,
        description: String,
        latitude: Double,
        longitude: Double,
        lastUsed: Long?,
        createdAt: Long?,
        myPlacesType: String?,
        order: Int?
    ) = db.addressQueries.selectByLocation(
        latitude = latitude,
        longitude = longitude
    ).executeAsOneOrNull().let { existingRecord ->
        if (existingRecord != null) {
            // The other arguments are ignored here; only the current time in epoch milliseconds
            // and the coordinates are passed to updateSharedTimestamp.
            db.addressQueries.updateSharedTimestamp(
                Instant.now().toEpochMilli(),
                latitude = latitude,
                longitude = longitude
            )
        } else {
            db.addressQueries.insert(
                placeId,
                name,
                description,
                latitude,
                longitude,
                lastUsed,
                createdAt,
                myPlacesType,
                order
            )
        }
    }

    /**
     * Same lookup-then-insert as saveSharedPlace, but an existing row goes through updateTimestamp
     * instead of updateSharedTimestamp.
     */
    override fun savePlace(
        placeId: String?,
        name: String,
        description: String,
        latitude: Double,
        longitude: Double,
        lastUsed: Long?,
        createdAt: Long?,
        myPlacesType: String?,
        order: Int?
    ) {
        return db.addressQueries.selectByLocation(
            latitude = latitude,
            longitude = longitude
        ).executeAsOneOrNull().let { existingRecord ->
            if (existingRecord != null) {
                db.addressQueries.updateTimestamp(
                    Instant.now().toEpochMilli(),
                    latitude = latitude,
                    longitude = longitude
                )
            } else {
                db.addressQueries.insert(
                    placeId,
                    name,
                    description,
                    latitude,
                    longitude,
                    lastUsed,
                    createdAt,
                    myPlacesType,
                    order
                )
            }
        }
    }
    
    override fun deleteAt(
        latitude: Double,
        longitude: Double
    ) {
        db.addressQueries.deleteByLocation(
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun savePlaceWithType(
        placeId: String?, 
        name: String,
        description: String,
        latitude: Double,
        longitude: Double,
        lastUsed: Long?,
        createdAt: Long?,
        myPlacesTypeWithIndex: MyPlacesTypeWithIndex
    ) {
        db.addressQueries.selectByLocation(
            latitude = latitude,
            longitude = longitude
        )
        .executeAsOneOrNull()
        .let { existingRecord ->
            if (existingRecord != null) {
                // An existing row gets the new type and index; placeId, name, description and the
                // timestamps are not used in this branch.
                updatePlaceType(
                    latitude = latitude,
                    longitude = longitude,
                    myPlacesTypeWithIndex = myPlacesTypeWithIndex
                )
            } else {
                // myPlacesIndex is passed in the order position of insert.
                db.addressQueries.insert(
                    placeId,
                    name,
                    description,
                    latitude,
                    longitude,
                    lastUsed,
                    createdAt,
                    myPlacesTypeWithIndex.myPlacesType,
                    myPlacesTypeWithIndex.myPlacesIndex
                )
            }
        }
    }

    /**
     * Public but not part of MyPlacesRepository; writes the type, with its index as order, for the
     * row at the given coordinates.
     */
    fun updatePlaceType(
        latitude: Double, 
        longitude: Double,
        myPlacesTypeWithIndex: MyPlacesTypeWithIndex
    ) {
        db.addressQueries.updateType(
            myPlacesType = myPlacesTypeWithIndex.myPlacesType,
            order = myPlacesTypeWithIndex.myPlacesIndex,
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * Passes the id straight to the clearMyPlacesIndex query; the repository adds no lookup or
     * check.
     */
    override fun clearMyPlacesIndex(id: Int) {
        db.addressQueries.clearMyPlacesIndex(id)
    }
}
