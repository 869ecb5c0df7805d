/*
 * Declares storage for saved places: a live list of Address2 rows, three save variants keyed on
 * latitude and longitude, deletion at a coordinate, and clearing an index by id.
 */
package app.places.data

import app.build.di.MyPlacesTypeWithIndex
import com.fentarix.data.common.database.Address2
import io.reactivex.Observable

interface MyPlacesRepository {
    fun observePlaces(): Observable<List<Address2>>
    
    fun saveSharedPlace(
        placeId: String?,
        name: String,
        description: String,
        latitude: Double,
        longitude: Double,
        lastUsed: Long?,
        createdAt: Long?,
        myPlacesType: String?,
        order: Int?
    )

    fun savePlace(
        placeId: String?,
        name: String,
        description: String,
        latitude: Double,
        longitude: Double,
        lastUsed: Long?,
        createdAt: Long?,
        myPlacesType: String?,
        order: Int?
    )

    fun deleteAt(
        latitude: Double,
        longitude: Double
    )

    /**
     * Takes type and index as one MyPlacesTypeWithIndex, where the other saves take myPlacesType
     * and order separately.
     */
    fun savePlaceWithType(
        placeId: String?, 
        name: String,
        description: String,
        latitude: Double,
        longitude: Double,
        lastUsed: Long?,
        createdAt: Long?,
        myPlacesTypeWithIndex: MyPlacesTypeWithIndex
    )

    fun clearMyPlacesIndex(
        id: Int
    )
}
