/*
 * Reads and writes bus stops through a local DAO and a remote API, and exposes the results as
 * RxJava streams. Every local list starts from db.getAllStops mapped by stopDatabaseMapper; small
 * Function classes then filter or sort it into recent searches or stops with a location. Favorite,
 * place and my-places writes are scoped by the opco code read from preferences at call time, so it
 * may be null. Route stops come from two chained API calls, where the second renames each route
 * stop by its ATCO code.
 */
package app.stop.mapping

import app.build.di.MyPlacesTypeWithIndex
import app.di.util.Optional
import app.di.factories.session.StopDeparture
import com.fentarix.data.stop.RouteContent
import com.fentarix.data.stop.RouteStop
import com.fentarix.data.stop.StopApi
import com.fentarix.data.stop.StopByAtcoCode
import com.fentarix.data.stop.StopByAtcoCodeResponse
import com.fentarix.data.stop.StopDao
import com.fentarix.data.stop.StopDepartureEntity
import com.fentarix.data.stop.StopDepartureResponse
import com.fentarix.data.stop.StopEntity
import com.fentarix.data.stop.StopEntityMapper
import com.fentarix.data.stop.StopRouteResponse
import com.fentarix.domain.common.PreferencesStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class StopRepository(
        private val stopDepartureEntityMapper: StopDepartureMapper,
        private val stopDatabaseMapper: StopDatabaseMapper,
        private val stopEntityMapper: StopEntityMapper,
        private val stopApi: StopApi,
        private val db: StopDao,
        private val appPreferences: PreferencesStore
) {

    fun observeStops(): Observable<List<Stop>> = db.getAllStops().map { stopDatabaseMapper.toDomainList(it) }

    fun removeFavorite(id: String) {
        // The opco code is read when this is called, so a later opco switch does not affect rows
        // already removed.
        db.deleteMyPlaces(id, appPreferences.opco?.code)
    }

    fun observeFavorites(): Observable<List<Stop>> =
            appPreferences.observeOpco().switchMap { db.findStops(appPreferences.opco?.code).map { stopDatabaseMapper.toDomainList(it) }.map(NewestFavoriteFirstSorter()) }

    fun getDepartures(code: String): Single<List<StopDeparture>> =
            stopApi.getStopDepartures(code).map(DepartureListExtractor()).map(stopDepartureEntityMapper::mapList)

    fun findStop(code: String): Single<Optional<Stop>> = observeStops()
            .map {
                // If two stops share a code, the first one in DAO order wins.
                val found = it.firstOrNull { stop -> stop.code == code }
                // firstOrError takes only the current snapshot. If the DAO stream completes
                // without emitting, the Single fails instead of returning Empty.
                if (found == null) Optional.Empty else Optional.Present(found)
            }
            .firstOrError()

    fun getStops(): Single<List<Stop>> = observeStops().firstOrError()

    fun saveRecentStop(code: String) {
        db.saveRecentStop(code)
    }

    fun getRouteStops(journeyRef: String): Single<StopRouteResponse> =
            stopApi.getJourneyRoute(journeyRef).flatMap { routeResponse ->
                stopApi.fetchStopByAtcoCode(routeResponse.content.stops.joinToString(",", transform = AtcoCodeSelector()))
                        .map(StopByAtcoCodeListExtractor())
                        .map {
                            // copy keeps the response's other fields. Content is rebuilt from the
                            // renamed stops plus the original routeInfo and timeUtc.
                            routeResponse.copy(content = RouteContent(
                                    stops = routeResponse.attachAtcoCodes(it),
                                    routeInfo = routeResponse.content.routeInfo,
                                    timeUtc = routeResponse.content.timeUtc))
                        }
            }

    /**
     * Entities are mapped before the insert. The Completable completes or fails with the DAO
     * write.
     */
    fun saveStops(stops: List<StopEntity>): Completable = db.insertStops(stopEntityMapper.mapList(stops))

    fun addFavorite(id: String) {
        db.updateFavoriteTimestamp(id, appPreferences.opco?.code)
    }

    fun observeRecentSearches(): Observable<List<Stop>> = observeStops()
            .map(RecentSearchFilter())
            .map(NotFavoriteFilter())
            .map(RecentSearchSorter())

    fun savePlace(id: String, myPlacesTypeWithIndex: MyPlacesTypeWithIndex) {
        db.updateStopCategory(id, myPlacesTypeWithIndex, appPreferences.opco?.code)
    }

    fun observeStopsWithLocation(): Observable<List<Stop>> = observeStops().map(WithLocationFilter())

    fun clearMyPlacesIndex(index: Int) {
        db.updateMyPlaces(index, appPreferences.opco?.code)
    }

    // Replaces each route stop's name with the common name of the stop that has the same ATCO code, if any.
    private fun StopRouteResponse.attachAtcoCodes(atcoStops: List<StopByAtcoCode>): List<RouteStop> {
        // This is a linear search per stop. The first matching ATCO stop wins, and an unmatched
        // stop keeps its own name.
        return content.stops.map { stop ->
            atcoStops.firstOrNull { stopAtco -> stopAtco.atcoCode == stop.stopAtco }?.let { atcoStop ->
                stop.copy(stopName = atcoStop.commonName)
            } ?: stop
        }
    }

    private class RecentSearchFilter : Function<List<Stop>, List<Stop>> {

        override fun apply(it: List<Stop>) = it.filter { stop -> stop.addedAsRecentSearchTs != null }
    }

    private class NotFavoriteFilter : Function<List<Stop>, List<Stop>> {

        override fun apply(it: List<Stop>) = it.filterNot { stop -> stop.addedAsFavoriteTs != null }
    }

    private class WithLocationFilter : Function<List<Stop>, List<Stop>> {

        /**
         * A stop with only one coordinate set is excluded.
         */
        override fun apply(it: List<Stop>) = it.filter { stop -> stop.location.latitude != null && stop.location.longitude != null }
    }

    private class AtcoCodeSelector : (RouteStop) -> String {

        /**
         * The selected codes are joined unescaped, so a code containing a comma would split in the
         * query.
         */
        override fun invoke(it: RouteStop) = it.stopAtco
    }

    private class RecentSearchSorter : Function<List<Stop>, List<Stop>> {

        override fun apply(stops: List<Stop>): List<Stop> = stops.sortedWith(RecentSearchComparator())

        private class RecentSearchComparator : Comparator<Stop> {

            override fun compare(o1: Stop, o2: Stop) =
                    compareValues(o2.addedAsRecentSearchTs, o1.addedAsRecentSearchTs)
        }
    }

    private class NewestFavoriteFirstSorter : Function<List<Stop>, List<Stop>> {

        override fun apply(it: List<Stop>) = it.sortedWith(NewestFavoriteFirstComparator())

        private class NewestFavoriteFirstComparator : Comparator<Stop> {

            // Arguments are swapped for descending order, so a null favorite timestamp sorts after
            // every known one.
            override fun compare(o1: Stop, o2: Stop) = compareValues(o2.addedAsFavoriteTs, o1.addedAsFavoriteTs)
        }
    }

    private class StopByAtcoCodeListExtractor : Function<StopByAtcoCodeResponse, List<StopByAtcoCode>> {

        /**
         * This unwraps the ATCO lookup response to its data list for attachAtcoCodes.
         */
        override fun apply(it: StopByAtcoCodeResponse): List<StopByAtcoCode> = it.data
    }

    private class DepartureListExtractor : Function<StopDepartureResponse, List<StopDepartureEntity>> {

        override fun apply(it: StopDepartureResponse): List<StopDepartureEntity> = it.data
    }
}
