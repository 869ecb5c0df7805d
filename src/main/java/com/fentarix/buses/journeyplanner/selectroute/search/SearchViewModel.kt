/*
 * Drives a search screen's list, switching between a root list of favorites and recent searches
 * and the results of a typed query. Query text enters through search(), which cancels any earlier
 * request, runs the searcher and writes results into viewStateLiveData. In parallel, a
 * combineLatest over the internal state, favorites, recent searches and location presence rebuilds
 * the root list, but writes it only while showRootSearchState is true, which holds while the query
 * is empty. Location results are reverse-geocoded into a named current location kept in
 * internalViewStateSubject, and requestRefresh re-triggers that stream. initSubscriptions must run
 * before the root list or the location update.
 */
package com.fentarix.buses.journeyplanner.selectroute.search

import androidx.lifecycle.MutableLiveData
import app.di.util.Optional
import app.geo.Geocoding
import app.geo.subAddresses
import app.location.LocationRepository
import app.location.LocationResult
import app.address.Address
import app.di.factories.repository.FavoritesFeed
import app.di.factories.repository.FavoritesManager
import app.search.StopAddressSearcher
import app.di.factories.storage.RecentSearchesProvider
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.extension.retryEvents
import com.fentarix.buses.common.extension.toLatLng
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetListBuilder
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteAddressItem
import com.fentarix.buses.journeyplanner.bottomsheet.LoadingItem
import com.fentarix.buses.journeyplanner.bottomsheet.NoResultsItem
import com.fentarix.buses.journeyplanner.bottomsheet.toFavoriteItems
import com.fentarix.buses.journeyplanner.bottomsheet.toSearchableItems
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.LocationWithName
import com.google.android.gms.common.api.ResolvableApiException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SearchViewModel(
    private val searchUseCase: StopAddressSearcher,
    private val editFavoritesUseCase: FavoritesManager,
    private val observeFavoritesUseCase: FavoritesFeed,
    private val observeRecentSearchesUseCase: RecentSearchesProvider,
    private val locationUseCase: LocationRepository,
    private val searchItemComposer: BottomSheetListBuilder,
    private val geocoderRepository: Geocoding
) : BaseViewModel() {

    /**
     * Each in-flight request is held so that the next search or geocode can cancel it before
     * starting its own.
     */
    private var searchDisposable: Disposable? = null
    private var geocodeDisposable: Disposable? = null
    /**
     * Holds the last location error the user could resolve, so the screen can ask for it later; it
     * is cleared once a real location arrives.
     */
    var resolvableException: ResolvableApiException? = null
        private set

    /**
     * Created with a default, so value is never null; every value!! in this class relies on that.
     */
    private val internalViewStateSubject = BehaviorSubject.createDefault(InternalViewState())

    /**
     * Emissions here re-trigger the location stream through retryEvents.
     */
    private val refreshSubject = PublishSubject.create<Unit>()
    private val viewStateLiveData = MutableLiveData<ViewState>()
    /**
     * Feeds only the has-location flag into the combined list; the location itself is read from
     * internalViewStateSubject.
     */
    private val currentLocationSubject =
        BehaviorSubject.createDefault<Optional<LocationWithName>>(Optional.Empty)

    /**
     * Reads the stored location, which is set only after reverse geocoding yields a suburb name.
     */
    val currentLocation: LocationWithName? get() = internalViewStateSubject.value!!.currentLocation
    val viewState: MutableLiveData<ViewState> get() = viewStateLiveData

    init {
        // Seeds a non-null state so the later value?.copy calls take effect; the list starts as a
        // single LoadingItem.
        viewStateLiveData.value = ViewState()
    }

    override fun initSubscriptions() {
        super.initSubscriptions()

        // Collect everything that is needed to draw a versatile search state component
        Observable.combineLatest(
            internalViewStateSubject,
            observeFavoritesUseCase.observeFavoritesWithoutRecentJourneys(),
            observeRecentSearchesUseCase.observeRecentSearches(),
            currentLocationSubject
                .map(ValidLocationFilter).distinctUntilChanged(),
            Function4 { internalViewState, favorites, recentSearches, hasLocation ->
                internalViewState.showRootSearchState to searchItemComposer.buildList(
                    favorites.toFavoriteItems(currentLocation?.location),
                    recentSearches.toSearchableItems(currentLocation?.location),
                    internalViewState.showAllFavorites,
                    hasLocation
                )
            }
        )
            .observeOn(postExecutionThread.uiScheduler())
            .subscribe(
                { (isAtTopOfStack, searchModel) ->
                    if (isAtTopOfStack) {
                        // The root list is skipped while a query is active, so typed-search
                        // results are not overwritten by favorite or recent updates.
                        viewStateLiveData.value = viewStateLiveData.value?.copy(
                            searchResult = searchModel
                        )
                    }
                },
                ::onError
            ).disposeOnCleared()

        // Repeated identical results are dropped before they reach the when below.
        retryEvents(locationUseCase.observeLocationResult(), refreshSubject)
            .distinctUntilChanged()
            .subscribe(
                {
                    // The when has no else branch, so any other result type leaves the state
                    // untouched.
                    when {
                        it is LocationResult.Success && it.location == null -> clearCurrentLocation()
                        it is LocationResult.Success && it.location != null -> {
                            // A found location resets the stored error, because the error no
                            // longer applies.
                            reverseGeocode(it.location.toLatLng())
                            resolvableException = null
                        }
                        // Keep the resolvable exception so it can be requested later
                        it is LocationResult.ResolvableError -> resolvableException =
                            it.resolvableError
                    }
                },
                ::onError
            ).disposeOnCleared()
    }

    fun clearRecentSearches() {
        // Clears the searcher's address cache, which is what the recent-searches stream is built
        // from in this screen.
        searchUseCase.clearAddressCache()
    }

    fun showAllFavorites() {
        // The flag is set once; nothing in this class sets it back to false.
        internalViewStateSubject.value!!.let { internalViewStateSubject.onNext(it.copy(showAllFavorites = true)) }
    }

    fun requestRefresh() {
        refreshSubject.onNext(Unit)
    }


    private fun clearCurrentLocation() = setCurrentLocation(null)

    fun search(input: String) {
        // Clear on going requests
        searchDisposable?.dispose()

        // An empty query shows the root list again. A non-empty one hides it, so the combined
        // stream stops writing over the search results.
        internalViewStateSubject.value!!.let { internalViewStateSubject.onNext(it.copy(showRootSearchState = input.isEmpty())) }

        // Input could have changed, so pass on whether we should show the root search list
        if (input.isEmpty()) viewStateLiveData.value =
            viewStateLiveData.value?.copy(searchInput = null, loadingSearchResult = false)
        else {
            // The loading flag is set before the asynchronous search, so the UI can show progress
            // while it runs.
            viewStateLiveData.value =
                viewStateLiveData.value?.copy(loadingSearchResult = true)
            searchDisposable = searchUseCase
                .search(input)
                .observeOn(postExecutionThread.uiScheduler())
                .subscribeOn(Schedulers.computation())
                .map { it.toSearchableItems(currentLocation?.location) }
                .subscribe(
                    {
                        // An empty result, for example for a query with no matches, becomes a
                        // single NoResultsItem, so the list never shows blank.
                        val itemsOrDefault = if (it.isEmpty()) listOf(NoResultsItem) else it
                        viewStateLiveData.value = viewStateLiveData.value?.copy(
                            searchInput = input,
                            searchResult = itemsOrDefault,
                            loadingSearchResult = false
                        )
                    },
                    ::onError
                )
            // The subscription is also tied to the ViewModel's lifetime, in case no later search
            // disposes it.
            searchDisposable?.disposeOnCleared()
        }
    }

    private fun reverseGeocode(location: LatLng) {
        // Cancels any earlier lookup, so only the newest location can set the current location.
        geocodeDisposable?.dispose()
        geocodeDisposable = geocoderRepository.reverseGeocode(location).subscribe(
            {
                // A null result, or an address with no sub-addresses, leaves the current location
                // unchanged. Otherwise the first sub-address becomes its name.
                it.value?.let {
                    it.subAddresses.firstOrNull()?.let { suburbName ->
                        setCurrentLocation(
                            LocationWithName(
                                location = location,
                                name = suburbName,
                                address = it
                            )
                        )

                        // Post the change so the combined search state is rebuilt
                        val current = currentLocation
                        // The location is read back after setCurrentLocation, so the subject
                        // carries the value that was just stored.
                        currentLocationSubject.onNext(
                            if (current == null) Optional.Empty else Optional.Present(current)
                        )
                    }
                }
            },
            ::onError
        )
        geocodeDisposable?.disposeOnCleared()
    }

    fun updateSearchQuery(query: String) {
        // Changes only the displayed text and starts no search.
        viewStateLiveData.value = viewStateLiveData.value?.copy(searchInput = query)
    }

    fun removeFavorite(stopId: String) {
        editFavoritesUseCase.removeFavoriteStop(stopId)
    }

    fun addFavorite(stopId: String) {
        editFavoritesUseCase.addFavoriteStop(stopId)
    }

    fun addFavoriteAddress(address: FavoriteAddressItem) {
        val addressToSave = Address(
            name = address.name,
            description = address.description,
            placeId = address.placeId,
            location = address.location
        )
        // Copies the item's fields into an Address before handing it to the favorites manager.
        editFavoritesUseCase.addFavoriteAddress(addressToSave)
    }

    fun removeFavoriteLocation(addressLocation: LatLng) {
        // Favorite addresses are removed by their coordinates, not by a place id.
        editFavoritesUseCase.removeFavoriteAddress(addressLocation)
    }

    private fun setCurrentLocation(location: LocationWithName?) =
        internalViewStateSubject.value!!.let {
            internalViewStateSubject.onNext(it.copy(currentLocation = location))
        }

    fun observeQueryChanges(queryChangeObserver: Observable<String>) {
        // Each emitted query is passed to search on the UI scheduler, so its state writes happen
        // on the main thread.
        queryChangeObserver
            .observeOn(postExecutionThread.uiScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(::search, ::onError)
            .disposeOnCleared()
    }

    /**
     * `searchInput` - the current search query
     * `searchResult` - this is the models for the items that are in the list
     * `loadingSearchResult` - Are search results being fetched
     */
    data class ViewState(
        val searchInput: CharSequence? = null,
        val searchResult: List<Equatable> = listOf(LoadingItem),
        val loadingSearchResult: Boolean = false
    )

    /**
     * Holds state that never reaches the view directly; each change is published through
     * internalViewStateSubject to rebuild the combined list.
     */
    data class InternalViewState(
        val currentLocation: LocationWithName? = null,
        val showAllFavorites: Boolean = false,
        val showRootSearchState: Boolean = true
    )
}
