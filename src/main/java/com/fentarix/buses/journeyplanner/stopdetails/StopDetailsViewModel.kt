/*
 * Polls a journey's route stops and turns each response into a screen state for the stop-details
 * view. A parameter sent through submitParameter feeds a BehaviorSubject. onStart subscribes to it
 * and, for the latest parameter, fetches the route at once and then every 20 seconds on the io
 * scheduler. Each success or error is mapped on the UI scheduler by ViewStateMapper into a
 * ViewState posted to viewState, with the parameter's code marking the selected stop.
 */
package com.fentarix.buses.journeyplanner.stopdetails

import androidx.lifecycle.MutableLiveData
import app.di.util.Resource
import app.stop.mapping.StopRepository
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.wrapSingleResult
import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsAdapter.StopItem
import com.fentarix.data.stop.BusLocation
import com.fentarix.data.stop.RouteInfo
import com.fentarix.data.stop.RouteInformation
import com.fentarix.data.stop.RouteStop
import com.fentarix.data.stop.StopRouteResponse
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.SettingsResolver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class StopDetailsViewModel(
        private val stopRepository: StopRepository,
        private val remoteConfiguration: SettingsResolver
) : BaseViewModel() {
    
    val viewState: MutableLiveData<Resource<ViewState>> = MutableLiveData()
    
    /**
     * Last successfully loaded route, kept so that later results, errors included, can still carry
     * the previous data.
     */
    private var route: StopRouteResponse? = null
    
    /**
     * A BehaviorSubject replays the latest parameter to each new subscription, so submitParameter
     * may run before or after onStart, and a restarted screen resumes with the last parameter.
     */
    private val stopDetailsParameterSubject = BehaviorSubject
            .create<StopDetailsParameter>()
    
    init {
        viewState.value = Resource.Loading()
    }
    
    override fun onStart() {
        super.onStart()
        // switchMap drops the polling for an older parameter as soon as a new one arrives; the
        // inner switchMap likewise abandons a request still pending when the next tick fires.
        stopDetailsParameterSubject.hide().switchMap { parameter ->
            // Reload the route immediately and then every 20 seconds
            Observable
                    .interval(0, 20000, TimeUnit.MILLISECONDS)
                    .switchMap {
                        // An error that gets past wrapSingleResult reaches onErrorReturn, which
                        // emits one Error holding the cached route and then completes, so polling
                        // for this parameter stops until another parameter is submitted or onStart
                        // runs again.
                        stopRepository.getRouteStops(parameter.journeyRef)
                                .subscribeOn(Schedulers.io())
                                .doOnSuccess { route = it }
                                .wrapSingleResult({ route }, ::onError)
                    }
                    .onErrorReturn { Resource.Error(it, route) }
                    .observeOn(postExecutionThread.uiScheduler())
                    .doOnNext { emitState(it, parameter.code) }
        }.subscribe({}, ::onError).disposeOnStop()
    }
    
    /**
     * Runs on the UI scheduler, so viewState.value can be assigned directly; resource.map converts
     * the response with a ViewStateMapper built for the selected stop.
     */
    private fun emitState(resource: Resource<StopRouteResponse>, selectedStopAtco: String?) {
        viewState.value = resource.map(ViewStateMapper(selectedStopAtco))
    }
    
    fun getMapCenter(): LatLng = remoteConfiguration.getLocation()
    
    fun submitParameter(parameter: StopDetailsParameter) {
        stopDetailsParameterSubject.onNext(parameter)
    }
    
    private class ViewStateMapper(
            private val selectedStopAtco: String?
    ) : (StopRouteResponse) -> ViewState {
        
        override fun invoke(stopRoute: StopRouteResponse): ViewState {
            val stopRouteContent = stopRoute.content
            
            val stops: List<RouteStop> = stopRouteContent.stops
            val now = stopRouteContent.timeUtc
            
            val routeInfo: RouteInfo? = stopRouteContent.routeInfo
            val routeInformation: RouteInformation? = routeInfo?.routeInformation
            
            // Builds one StopItem per stop. zipWithNext yields size-1 items, each pairing a stop
            // with its successor, and the last stop is appended on its own, so its isNextPassed is
            // false and its bus icon depends only on itself. Example: for stops A, B, C with A and
            // B due and C not, the icons are false, true, false, so the bus is drawn at B, the
            // last due stop.
            val items: List<StopItem> = when {
                stops.isEmpty() -> emptyList()
                else -> stops
                        .zipWithNext { stop, next ->
                            StopItem(
                                    departureTime = stop.bestTime,
                                    stopName = stop.stopName,
                                    isPassed = stop.isDue(now),
                                    isNextPassed = next.isDue(now),
                                    isSelectedStop = stop.stopAtco == selectedStopAtco,
                                    showBusIcon = stop.isDue(now) && !next.isDue(now),
                                    location = LatLng(stop.latitude, stop.longitude),
                                    routeColor = routeInformation?.routeColor,
                                    textColor = routeInformation?.routeTextColor
                            )
                        }
                        .plus(
                                stops.last().run {
                                    StopItem(
                                            departureTime = bestTime,
                                            stopName = stopName,
                                            isPassed = isDue(now),
                                            isNextPassed = false,
                                            isSelectedStop = stopAtco == selectedStopAtco,
                                            showBusIcon = isDue(now),
                                            location = LatLng(latitude, longitude),
                                            routeColor = routeInformation?.routeColor,
                                            textColor = routeInformation?.routeTextColor
                                    )
                                }
                        )
            }
            
            // indexOfFirst yields -1, never null, when items is empty or every stop is due; in the
            // example above it is 2.
            val currentStopIndex: Int? = items
                    .indexOfFirst { it.isPassed.not() }
            
            val geo: BusLocation? = routeInfo?.geo
            
            val busLocation: LatLng? = geo?.let { LatLng(it.latitude, it.longitude) }
            
            return ViewState(
                    destinationName = routeInfo?.destination?.name,
                    vehicleRef = routeInfo?.vehicleRef,
                    lineRef = routeInfo?.lineRef,
                    stops = stops,
                    stopItems = items,
                    currentStopIndex = currentStopIndex,
                    busLocation = busLocation,
                    busBearing = geo?.bearing,
                    routeColor = routeInformation?.routeColor,
                    textColor = routeInformation?.routeTextColor
            )
        }
    }
    
    /**
     * stops and stopItems have the same length and order, since each item is built from the stop
     * at its index.
     */
    data class ViewState(
            val destinationName: String?,
            val vehicleRef: String?,
            val lineRef: String?,
            val stops: List<RouteStop>,
            val stopItems: List<StopItem>,
            val currentStopIndex: Int?,
            val busLocation: LatLng?,
            val busBearing: Int?,
            val routeColor: String?,
            val textColor: String?
    )
    
}
