/*
 * Backs the journey preview screen. It passes most dependencies up to BaseDirectionsViewModel and
 * keeps the journey repository, wallet repository and ticket use case for its own work. It starts
 * with the bottom sheet expanded. It can mark the current journey as active, refresh offline
 * tickets in the background, and show the tickets available for a journey as direction items.
 */
package com.fentarix.buses.travel.preview

import app.di.util.RxErrorHandler
import app.address.PlacesAddressRepository
import app.di.factories.repository.FavoritesManager
import app.journey2.JourneyRepository
import app.stop.mapping.StopRepository
import app.geo.Geocoding
import app.location.LocationRepository
import com.fentarix.buses.common.base.BaseMapBottomSheetViewModel
import com.fentarix.buses.travel.ActiveTicketsUseCase
import com.fentarix.buses.travel.BaseDirectionsViewModel
import com.fentarix.buses.travel.directions.JourneyRouteItemsMapper
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.common.fireAndForget
import com.fentarix.domain.wallet.WalletRepository
import io.reactivex.schedulers.Schedulers

class JourneyPreviewViewModel(
    private val journeyRepository: JourneyRepository,
    private val walletRepository: WalletRepository,
    private val getAvailableTicketsForActiveJourneyUseCase: ActiveTicketsUseCase,
    journeyItemComposer: JourneyRouteItemsMapper,
    journeyPolyLineComposer: JourneyPolylineComposer,
    remoteConfiguration: SettingsResolver,
    locationUseCase: LocationRepository,
    stopRepository: StopRepository,
    editFavoritesUseCase: FavoritesManager,
    accountRepository: AccountManager,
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

    init {
        // The sheet is set to expanded as soon as the view model is created, before any journey is
        // loaded.
        sheetState.setValue(BaseMapBottomSheetViewModel.State.Expanded)
    }

    fun refreshJourneyItems() {
        // This does nothing while journey is null. Otherwise only the journey id is handed to the
        // repository.
        journey?.let {
            journeyRepository.setActiveJourney(it.id)
        }
    }

    fun refreshWallet() {
        // Nothing waits on the update; failures only reach RxErrorHandler.reportError.
        fireAndForget(
            walletRepository.updateOfflineTickets().subscribeOn(Schedulers.io()),
            onError = RxErrorHandler::reportError
        )
    }

    fun loadAvailableTickets(journeyId: Int) {
        // When tickets are disabled, no subscription is made and directionItems keeps its value.
        if (ticketsEnabled) {
            // Results are moved to the UI scheduler before they are written to directionItems, and
            // errors go to onError. Each call opens a new subscription, so calling this twice
            // leaves two subscriptions writing the same value.
            val disposable = getAvailableTicketsForActiveJourneyUseCase.observeActiveTickets(journeyId)
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe(
                    { directionItems.setValue(it) },
                    ::onError
                )
            addDisposable(disposable)
        }
    }
}
