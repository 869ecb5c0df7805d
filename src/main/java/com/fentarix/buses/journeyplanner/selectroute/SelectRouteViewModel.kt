/*
 * Holds the journey planner's route screen state and turns it into list rows. departureInfo
 * carries the two endpoints, the chosen instant and the depart/arrive mode; the update methods
 * build new copies of it, and they do nothing until setRouteFromParameter has set a first value.
 * searchForRoutes reads that value, fetches journeys on the io scheduler and posts loading,
 * result, empty or error rows to routeItems on the UI scheduler. Endpoints are saved as a recent
 * journey when the screen stops, or as a favourite on request.
 */
package com.fentarix.buses.journeyplanner.selectroute

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.JourneyPlannedParameter
import app.build.di.toUtcLocalDateTime
import app.journey2.JourneyFetcher
import app.di.factories.network.RecentJourney
import app.di.factories.network.RecentJourneyInteractor
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.extension.isSameDay
import com.fentarix.buses.common.util.toParcelableLatLng
import com.fentarix.buses.journeyplanner.selectroute.search.RoutePoint
import com.fentarix.buses.journeyplanner.selectroute.search.SearchParameter
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.journey.model.Journey
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class SelectRouteViewModel(
        private val getJourneysFromLocationsUseCase: JourneyFetcher,
        private val editRecentJourneysUseCase: RecentJourneyInteractor)
    : BaseViewModel() {

    val departureInfo = MutableLiveData<DepartureInfo>()
    val routeItems = MutableLiveData<List<Equatable>>()

    private var searchDisposable: Disposable? = null

    private fun saveAsRecentJourney() {
        // Does nothing when no route has been set yet.
        departureInfo.value?.apply {
            editRecentJourneysUseCase.saveRecentJourney(toRecentJourney(this))
        }
    }

    fun saveAsFavoriteJourney() {
        departureInfo.value?.apply {
            editRecentJourneysUseCase.saveAsFavorite(toRecentJourney(this))
        }
    }

    /**
     * The query text is the arrival's display name (blank for the user's current location or an
     * unset route), and the departure's name and coordinates go along as the other endpoint.
     */
    fun getEndSearchParameter(): SearchParameter {
        return SearchParameter(
            departureInfo.value?.arrivalLocation?.displayName ?: "",
            RoutePoint.END,
            departureInfo.value?.departureLocation?.name,
            departureInfo.value?.departureLocation?.location?.toParcelableLatLng()
        )
    }

    /**
     * Mirrors getEndSearchParameter, with the start and end points swapped.
     */
    fun getStartSearchParameter(): SearchParameter {
        return SearchParameter(
                departureInfo.value?.departureLocation?.displayName ?: "",
                RoutePoint.START,
                departureInfo.value?.arrivalLocation?.name,
                departureInfo.value?.arrivalLocation?.location?.toParcelableLatLng()
        )
    }

    fun searchForRoutes() {
        val info = departureInfo.value
        // Both coordinates must be known; otherwise no request is made and the empty-result row is
        // shown.
        if (info?.departureLocation?.location != null && info.arrivalLocation.location != null) {
            // Cancels a search still in flight so that its late results cannot overwrite the new
            // ones.
            searchDisposable?.dispose()
            routeItems.value = listOf(LoadingItem)
            val journeys = when (info.departOrArrive) {
                DepartOrArrive.DEPART -> getJourneysFromLocationsUseCase.getDepartingJourneys(info.departureLocation.location, info.arrivalLocation.location, info.instant)
                DepartOrArrive.ARRIVE -> getJourneysFromLocationsUseCase.getArrivingJourneys(info.departureLocation.location, info.arrivalLocation.location, info.instant)
            }
            searchDisposable = journeys
                .map {
                    // Runs inside map, so the analytics event fires on the io thread before the
                    // rows are built.
                    trackJourneyPlanned(it, info)
                    val result = mutableListOf<Equatable>()
                    val departureItems = it.map { journey -> map(journey) }
                    // group the journeys by the day they depart on
                    val groupedJourneys = departureItems.groupBy { item -> item.departureTime.toLocalDate().atStartOfDay() }
                    groupedJourneys.forEach { (date, items) ->
                        val startOfToday: LocalDateTime = info.instant.toUtcLocalDateTime()
                        // The search instant's day gets no header. For a search at 22:00, a 23:30
                        // departure is listed bare, and a 00:15 departure next day follows a
                        // header for that day.
                        if (!date.isSameDay(startOfToday)) {
                            result.add(DateHeaderItem(date))
                        }
                        result.addAll(items)
                    }
                    result
                }
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe({ data ->
                        if (data.isEmpty()) {
                            routeItems.value = listOf(NoResultsItem)
                        } else {
                            routeItems.value = data
                        }
                    },
                    { error ->
                        Timber.e(error, "searchForRoutes failed")
                        // A failure replaces the loading row with an error row; the previous
                        // results are not restored.
                        AnalyticsLogger.logEventError(AnalyticsEvent.JOURNEY_PLANNER_ERROR, error.message)
                        postError(error)
                    }
                )
            // The reference is also kept in searchDisposable so that the next search can cancel
            // this one.
            searchDisposable?.disposeOnCleared()
        } else {
            routeItems.value = listOf(NoResultsItem)
        }
    }

    private fun postError(throwable: Throwable) {
        routeItems.apply { value = listOf(ErrorItem(throwable)) }
    }

    fun switchLocations() {
        AnalyticsLogger.logEvent(AnalyticsEvent.JOURNEY_PLANNER_SWITCH_LOCATIONS)
        // Swaps only the endpoints; the instant and mode stay, and no new search starts here.
        departureInfo.value = departureInfo.value?.run {
            copy(
                    departureLocation = arrivalLocation,
                    arrivalLocation = departureLocation
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves off the main thread. Failures go to onError, and nothing is saved when no route is
        // set.
        Completable.fromAction { saveAsRecentJourney() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, ::onError)
            .disposeOnCleared()
    }

    private fun toRecentJourney(departureInfo: DepartureInfo): RecentJourney {
        return with(departureInfo) {
            // The title joins both names with " - ". The two timestamp fields each call
            // Instant.now() separately, so they can differ by a few milliseconds.
            RecentJourney(
                departureLocation.name + " - " + arrivalLocation.name,
                departureLocation.name, departureLocation.location,
                arrivalLocation.name, arrivalLocation.location,
                    Instant.now().toEpochMilli(), instant.toUtcLocalDateTime(), Instant.now().toEpochMilli()
            )
        }
    }

    fun updateDepartureLocation(parameter: NewLocationParameter) {
        departureInfo.value = departureInfo.value?.copy(
            departureLocation = parameter.run {
                // The id prefers placeId, then stopId, then an empty string; for example, a stop
                // chosen with no placeId keeps its stopId.
                Location(name, placeId ?: stopId ?: "", getLatLng(), isUsersCurrentLocation)
            }
        )
    }

    fun updateArrivalLocation(parameter: NewLocationParameter) {
        departureInfo.value = departureInfo.value?.copy(
            arrivalLocation = parameter.run {
                // Same id fallback as updateDepartureLocation.
                Location(name, placeId ?: stopId ?: "", getLatLng(), isUsersCurrentLocation)
            }
        )
    }

    fun setRouteFromParameter(parameter: SelectRouteParameter) {
        // Leaves the instant and mode at their defaults, so any earlier time choice is reset to
        // now and DEPART.
        departureInfo.value = DepartureInfo(toLocation(parameter.originLocationParameter), toLocation(parameter.destinationLocationParameter))
    }

    private fun toLocation(locationParameter: SelectRouteParameter.LocationParameter): Location {
        return with(locationParameter) {
            Location(name, id, getLatLng(), isUsersCurrentLocation)
        }
    }

    fun setDepartOrArriveTime(instant: Instant, departOrArrive: DepartOrArrive) {
        // The event is logged even when there is no route to update.
        AnalyticsLogger.logTimeTravelComplete(
            when (departOrArrive) {
                DepartOrArrive.DEPART -> "depart"
                DepartOrArrive.ARRIVE -> "arrive"
            }
        )

        departureInfo.value = departureInfo.value?.copy(
                instant = instant,
                departOrArrive = departOrArrive
        )
    }

    private fun trackJourneyPlanned(result: List<Journey>, info: DepartureInfo) {
        // The journey count is sent as text; for example, three journeys give "3".
        val arrivalType = result.size.toString()
        val arriveOrDepart = when (info.departOrArrive) {
            DepartOrArrive.DEPART -> "depart"
            DepartOrArrive.ARRIVE -> "arrive"
        }
        val parameter = JourneyPlannedParameter(arrivalType, "atco", "atco", arriveOrDepart)
        AnalyticsLogger.logEventWithParameters(AnalyticsEvent.JOURNEY_PLANNER_JOURNEY_PLANNED, parameter)
    }

    /**
     * The defaults mean that a new route searches for departures from the moment it is created.
     */
    data class DepartureInfo(
            val departureLocation: Location,
            val arrivalLocation: Location,
            val instant: Instant = Instant.now(),
            val departOrArrive: DepartOrArrive = DepartOrArrive.DEPART
    )

    data class Location(
            val name: String,
            val id: String,
            val location: LatLng?,
            val isUsersCurrentLocation: Boolean = false
    ) {

        val displayName: String
            get() {
                // The current location shows as blank, so search fields built from it start empty,
                // while name still feeds the recent journey title.
                return if (isUsersCurrentLocation) {
                    ""
                } else {
                    name
                }
            }
    }
}
