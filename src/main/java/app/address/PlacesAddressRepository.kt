/*
 * Serves saved places from a local store and live Google Places predictions as RxJava streams of
 * Address lists. Stored rows come from db.observePlaces() and pass through small Function objects
 * that filter, sort and map them, so each stream re-emits on every store change. For a search, an
 * autocomplete request is built from the shared session token, the optional operating-area bounds
 * and the country "GB"; each prediction then gets a blocking fetchPlace for its coordinates.
 * FavoritesMerger overlays stored favourites onto those results through combineLatest.
 * resetSessionToken starts a new autocomplete session for the requests that follow.
 */
package app.address

import app.build.di.MyPlacesTypeWithIndex
import app.places.data.MyPlacesRepository
import app.di.util.Optional
import com.fentarix.data.common.database.Address2 as AddressEntity
import com.fentarix.domain.common.InitDataPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.LocationBias
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import org.threeten.bp.Instant

class PlacesAddressRepository(
    private val placesClient: PlacesClient,
    remotePreferences: InitDataPreferences,
    private val db: MyPlacesRepository
) {

    /**
     * Keeps only rows marked as favourites; observeAddresses and so the favourites side of
     * searchAddresses depend on it.
     */
    private object PlacedAddressFilter : Function<List<AddressEntity>, List<AddressEntity>> {
        override fun apply(database: List<AddressEntity>) =
            database.filter { it.addedAsFavoriteTs != null }
    }

    /**
     * Null when either operating-area coordinate is missing, and then predictions are
     * unrestricted; an operatingArea of -1 falls back to 10 miles. For 20 miles the offset is 20 ×
     * 1609.334 × √2 ≈ 45,519 m along the SW and NE diagonals, which puts each side about 20 miles
     * from the centre.
     */
    val bounds = with(remotePreferences) {
        val lat = operatingAreaLatitude?.toDouble()
        val lng = operatingAreaLongitude?.toDouble()
        if (lat == null || lng == null) null
        else LatLng(lat, lng).toBounds(operatingArea.takeIf { it != -1 } ?: 10)
    }

    private var cancellationToken: CancellationTokenSource? = null
    private var locationBias: LocationBias? = null

    /**
     * Shared by every prediction request until resetSessionToken replaces it, so requests made in
     * between belong to one autocomplete session.
     */
    private var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    fun resetSessionToken() {
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    fun observeAddresses(): Observable<List<Address>> = db
        .observePlaces()
        .map(PlacedAddressFilter)
        .map(DbToAddressMapper)

    /**
     * Blocks the calling thread on Tasks.await, and a failed fetch throws here rather than
     * returning null. Null comes only from toAddress when the place has no coordinates.
     */
    private fun fetchPlaceAddress(placeId: String) = buildFetchRequest(placeId)
        .let(placesClient::fetchPlace)
        .let(Tasks::await)
        .place
        .let { place ->
            place.toAddress()
        }

    /**
     * combineLatest waits for both sources to emit. The prediction list is fetched once per
     * subscription, and each later store change merges the new favourites into those same
     * predictions.
     */
    fun searchAddresses(query: String): Observable<List<Address>> {
        val historyStream = observeAddresses()
        val tap = observePredictions(query)
        return Observable.combineLatest(historyStream, tap, FavoritesMerger::mergeFavorites)
    }

    /**
     * Returns null without a LatLng so that mapNotNull in observePredictions drops that place. A
     * missing name or address becomes "Unknown", and the last three constructor arguments are
     * always null.
     */
    private fun Place.toAddress(): Address? {
            val latitude = latLng?.latitude
            val longitude = latLng?.longitude
            if (latitude != null && longitude != null)
                return Address(
                    name ?: "Unknown",
                    address ?: "Unknown",
                    id,
                    com.fentarix.domain.common.LatLng(latitude, longitude),
                    null,
                    null,
                    null
                )
            return null
        }

    /**
     * Uses the current epoch millis for the timestamp argument after addedAsFavoriteTs.
     */
    fun saveAddress(address: Address) {
        db.savePlace(
            address.placeId,
            address.name,
            address.description,
            address.location.latitude,
            address.location.longitude,
            address.addedAsFavoriteTs,
            Instant.now().toEpochMilli(),
            address.myPlacesType,
            address.myPlacesIndex
        )
    }

    /**
     * Only entries with both myPlacesType and myPlacesIndex set pass; others are dropped, not
     * mapped.
     */
    fun observeCompleteAddresses() = db
        .observePlaces()
        .map(CompleteAddressFilterMapper)

    /**
     * The order matters: rows without a recent-search timestamp are dropped, then favourites are
     * removed, then the rest are sorted newest first before mapping.
     */
    fun observeRecentAddresses() = db
        .observePlaces()
        .map(ExtraFieldFilter)
        .map(UnplacedAddressFilter)
        .map(NewestRecentSearchFirstSorter)
        .map(SortedAddressMapper)

    /**
     * Emits Optional.Empty when no stored row has these exact coordinates, and re-evaluates on
     * every store change.
     */
    fun observeAddressAt(location: com.fentarix.domain.common.LatLng) = db
        .observePlaces()
        .map(AddressAtLocation(location))

    fun updateAddress(address: Address) {
        // saveSharedPlace takes the current time before addedAsFavoriteTs, the reverse of
        // savePlace's argument order.
        db.saveSharedPlace(
            address.placeId,
            address.name,
            address.description,
            address.location.latitude,
            address.location.longitude,
            Instant.now().toEpochMilli(),
            address.addedAsFavoriteTs,
            address.myPlacesType,
            address.myPlacesIndex
        )
    }

    /**
     * Matches stored rows by the exact latitude and longitude passed in.
     */
    fun deleteAddressAtLocation(addressLocation: com.fentarix.domain.common.LatLng) {
            db.deleteAt(addressLocation.latitude, addressLocation.longitude)
        }

    /**
     * Keeps the address's own favourite and recent-search timestamps instead of stamping the
     * current time.
     */
    fun saveAddressWithType(address: Address, myPlacesTypeWithIndex: MyPlacesTypeWithIndex) {
        db.savePlaceWithType(
            address.placeId, address.name, address.description,
            address.location.latitude, address.location.longitude,
            address.addedAsFavoriteTs, address.addedAsRecentSearchTs,
            myPlacesTypeWithIndex
        )
    }

    fun clearMyPlacesIndex(id: Int) {
        db.clearMyPlacesIndex(id)
    }

    private fun buildFetchRequest(placeId: String): FetchPlaceRequest {
        return FetchPlaceRequest.builder(
            placeId,
            listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.TYPES)
        ).build()
    }

    /**
     * Applies a location restriction only when bounds is non-null, and always limits results to
     * country "GB".
     */
    private fun buildPredictionRequest(query: String): FindAutocompletePredictionsRequest {
        return FindAutocompletePredictionsRequest.builder()
            .also { builder ->
                bounds?.let { builder.setLocationRestriction(RectangularBounds.newInstance(it)) }
            }
            .setSessionToken(sessionToken)
            .setCancellationToken(cancellationToken?.token)
            .setCountry("GB")
            .setLocationBias(locationBias)
            .setQuery(query)
            .build()
    }

    /**
     * Any failure, including cancellation, yields an empty list, so the search shows no
     * predictions instead of an error.
     */
    private fun fetchPredictions(query: String): List<AutocompletePrediction> {
        return try {
            buildPredictionRequest(query)
                .let(placesClient::findAutocompletePredictions)
                .let(Tasks::await)
                .autocompletePredictions
        } catch (ex: Exception) {
            arrayListOf()
        }
    }

    /**
     * Cold and run on the subscribing thread, so each subscription repeats every network call. It
     * emits exactly one list and never completes. If fetching any single place throws, the whole
     * batch is replaced by an empty list.
     */
    private fun observePredictions(query: String): Observable<List<Address>> {
        return Observable.create<List<Address>>(
            ObservableOnSubscribe { emitter ->
                try {
                    val results = fetchPredictions(query)
                        .mapNotNull { prediction ->
                            fetchPlaceAddress(prediction.placeId)
                        }
                    emitter.onNext(results)
                } catch (ex: Exception) {
                    emitter.onNext(listOf<Address>())
                }
            }
        )
    }

    /**
     * For recent-search timestamps 300, null and 500, the result order is 500, 300, null.
     */
    private object NewestRecentSearchFirstSorter : Function<List<AddressEntity>, List<AddressEntity>> {
        override fun apply(addresses: List<AddressEntity>): List<AddressEntity> {
            return addresses.sortedWith(NewestRecentSearchFirstComparator())
        }

        private class NewestRecentSearchFirstComparator : Comparator<AddressEntity> {
            override fun compare(left: AddressEntity, right: AddressEntity): Int {
                // Newest recent-search timestamp first; compareValues ranks null lowest, and the
                // stable sort keeps stored order for equal keys.
                return compareValues(right.addedAsRecentSearchTs, left.addedAsRecentSearchTs)
            }
        }
    }

    /**
     * Removes favourites so they do not also appear among recent searches.
     */
    private object UnplacedAddressFilter: Function<List<AddressEntity>, List<AddressEntity>> {
        override fun apply(from: List<AddressEntity>): List<AddressEntity> {
            return from.filter { it.addedAsFavoriteTs == null }
        }
    }

    /**
     * The output has exactly the size and order of predictions, and favourites that are not among
     * the predictions are never added. Predictions [A, B] with favourites [B'] give [A, B'].
     */
    private object FavoritesMerger {
        fun mergeFavorites(
            favorites: List<Address>,
            predictions: List<Address>
        ): List<Address> {
            // Replacing an entry at the same index in this copy keeps the other entries where they
            // were.
            val result = predictions.toMutableList()

            // A prediction that is already a favourite is replaced by the stored favourite in place
            predictions.mapIndexed { index, it ->
                favorites.firstOrNull { fav ->
                    fav.placeId == it.placeId
                }?.let { favorite ->
                    result.removeAt(index)
                    result.add(index, favorite)
                }
            }
            return result
        }
    }

    private class AddressAtLocation(
        private val location: com.fentarix.domain.common.LatLng,
    ) : Function<List<AddressEntity>, Optional<Address>> {
        /**
         * Converts the matching row with Address(db) only after a match is found.
         */
        override fun apply(from: List<AddressEntity>): Optional<Address> {
            return from.firstOrNull {
                // Exact double equality; the first match wins, and no match gives Optional.Empty.
                it.latitude == location.latitude && it.longitude == location.longitude
            }.let { db ->
                val address = if (db != null) Address(db) else null
                if (address == null) Optional.Empty else Optional.Present(address)
            }
        }
    }

    private object DbToAddressMapper : Function<List<AddressEntity>, List<Address>> {
        override fun apply(database: List<AddressEntity>): List<Address> {
            return database.map { Address(it) }
        }
    }

    /**
     * Keeps the order the sorter produced before it.
     */
    private object SortedAddressMapper : Function<List<AddressEntity>, List<Address>> {
        override fun apply(database: List<AddressEntity>): List<Address> {
            return database.map {
                Address(it)
            }
        }
    }

    /**
     * Keeps only rows that have a recent-search timestamp.
     */
    private object ExtraFieldFilter : Function<List<AddressEntity>, List<AddressEntity>> {
        override fun apply(database: List<AddressEntity>): List<AddressEntity> {
            return database.filter {
                it.addedAsRecentSearchTs != null
            }
        }
    }

    /**
     * Filters and maps in one step, so its output is already a list of Address.
     */
    private object CompleteAddressFilterMapper : Function<List<AddressEntity>, List<Address>> {
        override fun apply(database: List<AddressEntity>): List<Address> {
            return database.filter {
                it.myPlacesType != null && it.myPlacesIndex != null
            }.map {
                Address(it)
            }
        }
    }

    companion object
}
