/*
 * Drives the step-by-step directions screen for a planned journey. applyParameter loads the
 * journey by id, converts it to direction steps and selects the step named in the parameter.
 * initSubscriptions also follows the repository's active journey and re-selects whenever its
 * current step changes. Next and previous only ask the repository to move, so the new selection
 * comes back through that stream. Each selection updates the nav button flags in the view state,
 * sets the shown step, and emits the step's map position through mapFocus.
 */
package com.fentarix.buses.travel.directions

import app.address.PlacesAddressRepository
import app.di.factories.repository.FavoritesManager
import app.journey2.JourneyRepository
import app.stop.mapping.StopRepository
import app.geo.Geocoding
import app.location.LocationRepository
import app.di.util.Optional
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.extension.isValidIndex
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.travel.ActiveTicketsUseCase
import com.fentarix.buses.travel.BaseDirectionsViewModel
import com.fentarix.buses.travel.ActiveTicket
import com.fentarix.buses.travel.preview.JourneyPolylineComposer
import com.fentarix.buses.travel.preview.JourneyPreviewParameter
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver

class JourneyDirectionsViewModel(
        journeyRepository: JourneyRepository,
        getAvailableTicketsForActiveJourneyUseCase: ActiveTicketsUseCase,
        journeyItemComposer: JourneyRouteItemsMapper,
        journeyPolyLineComposer: JourneyPolylineComposer,
        accountRepository: AccountManager,
        remoteConfiguration: SettingsResolver,
        locationUseCase: LocationRepository,
        stopRepository: StopRepository,
        editFavoritesUseCase: FavoritesManager,
        geocoderRepository: Geocoding,
        addressRepository: PlacesAddressRepository,
        appPreferences: PreferencesStore
) : BaseDirectionsViewModel(
        journeyRepository,
        journeyItemComposer,
        journeyPolyLineComposer,
        stopRepository,
        editFavoritesUseCase,
        accountRepository,
        remoteConfiguration,
        locationUseCase,
        geocoderRepository,
        appPreferences,
        addressRepository
) {

    /**
     * Empty until the journey load in applyParameter completes. Selections before then still
     * update the nav flags but show no step.
     */
    var directions = emptyList<JourneyDirection>()
    /**
     * Receives the selected step's position on each selection that has one; unknown and loading
     * steps emit nothing.
     */
    val mapFocus = SingleLiveEvent<LatLng>()
    /**
     * Mirrors the step index last applied; only applySelection writes it.
     */
    private var selectedIndex = 0

    private val journeyRepository = journeyRepository
    private val getAvailableTicketsForActiveJourneyUseCase = getAvailableTicketsForActiveJourneyUseCase

    /**
     * Returns early when selectedIndex is at or past the list size, for example index 3 with 3
     * steps. Otherwise the new index arrives later through activeJourneyObservable.
     */
    fun goToNext() {
        if (selectedIndex >= directions.size)
            return

        journeyRepository.nextDirection()
    }

    fun endDirections() {
        journeyRepository.clearPlannedJourneys()
    }

    /**
     * Does nothing at index 0; otherwise the repository moves back and the stream reports the new
     * step.
     */
    fun goToPrevious() {
        if (selectedIndex <= 0)
            return

        journeyRepository.previousDirection()
    }

    override fun initSubscriptions() {
        super.initSubscriptions()

        // Each present value re-selects its currentDirectionStep. An absent value is reported as
        // an error and leaves the selection unchanged.
        addDisposable(journeyRepository.activeJourneyObservable
            .observeOn(postExecutionThread.uiScheduler())
            .subscribe({ optional ->
                when (optional) {
                    is Optional.Present -> {
                        val directionsData =
                            optional.value
                        applySelection(directionsData!!.currentDirectionStep)
                    }
                    else -> RxErrorHandler.reportError(Throwable("Initialized journey directions but could not observe data model"))
                }
            }, ::onError))

        // When ticketsEnabled is false, no ticket stream is subscribed and directionItems is not
        // fed from here.
        if (ticketsEnabled) {
            addDisposable(getAvailableTicketsForActiveJourneyUseCase.activeTicketsObservable
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe({ tickets: List<ActiveTicket> ->
                    directionItems.value = (tickets)
                }, ::onError))
        }
    }

    override val consumesBackPress: Boolean get() {
        if (!super.consumesBackPress) {
            journeyRepository.clearPlannedJourneys()
        }
        // Always consumes the back press. The base result only decides whether planned journeys
        // are cleared.
        return true
    }

    private fun applySelection(index: Int) {
        selectedIndex = index
        updateNavButtons(index)
        // Skips an index outside the list, such as a step arriving before directions are loaded,
        // while the flags above are still updated.
        if (directions.isValidIndex(index)) {
            directions[index].location?.let { mapFocus.setEvent(it) }
            // If viewState holds null, copy is not called and null is written back, so no step is
            // shown until a state exists.
            viewState.value = viewState.value?.copy(direction = directions[index])
        }
    }

    /**
     * With 3 steps, index 2 gives hasNext false and hasPrevious true, and index 0 gives hasNext
     * true and hasPrevious false. With no steps, hasNext is false for any index.
     */
    private fun updateNavButtons(index: Int) {
        viewState.value = viewState.value?.copy(
                hasNextDirection = index < directions.size - 1,
                hasPreviousDirection = index != 0
        )
    }

    /**
     * Base setup runs first. The journey load then replaces directions and applies the parameter's
     * step, which may overwrite a selection made earlier by the active-journey stream.
     */
    override fun applyParameter(parameter: JourneyPreviewParameter) {
        super.applyParameter(parameter)

        addDisposable(
            journeyRepository.getJourney(parameter.journeyId)
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe({ journey ->
                    directions = journey.getDirections()
                    applySelection(parameter.currentDirectionStep)
                }, ::onError)
        )
    }
}
