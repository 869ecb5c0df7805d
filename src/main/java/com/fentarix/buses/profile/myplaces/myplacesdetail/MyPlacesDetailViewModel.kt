/*
 * Follows one saved place, chosen by index, in the stream of saved places and publishes it as a
 * Resource on the myPlaces LiveData. Each emission also caches the place as a LocationSource,
 * which setLocationParameter can overwrite with a newly picked stop or address. saveMyPlaceName
 * checks the name and the cached location, then saves through the clearer use case and signals the
 * outcome through one-shot events. setMyPlacesIndex must be called before anything is emitted or
 * saved, because both depend on the index subject.
 */
package com.fentarix.buses.profile.myplaces.myplacesdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.build.di.MyPlacesTypeWithIndex
import app.di.util.Resource
import app.di.core.util.toOptional
import app.address.Address as Address2
import app.di.factories.repository.FavoriteItem
import app.di.factories.search.MyPlacesIndexClearer
import app.di.factories.search.MyPlacesListProvider

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.wrapResult
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.journeyplanner.selectroute.NewLocationParameter
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.fireAndForget

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import org.threeten.bp.Instant

class MyPlacesDetailViewModel(
        private val observeMyPlacesUseCase: MyPlacesListProvider,
        private val editMyPlacesUseCase: MyPlacesIndexClearer
) : BaseViewModel() {

    /**
     * The Resource carries a null place when no saved place has the selected index.
     */
    private val mutableMyPlaces = MutableLiveData<Resource<FavoriteItem.MyPlace?>>()
    // Null until a place is loaded or a location parameter is set
    private var location: LocationSource? = null

    val myPlaces: LiveData<Resource<FavoriteItem.MyPlace?>> = mutableMyPlaces

    val emptyNameEvent = SingleLiveEvent<Unit>()
    val locationMissingEvent = SingleLiveEvent<Unit>()
    val saveCompletedEvent = SingleLiveEvent<Unit>()

    /**
     * combineLatest stays silent until this holds a first index, and saveMyPlaceName reads its
     * current value.
     */
    private val myPlacesIndexSubject = BehaviorSubject.create<Int>()

    override fun initSubscriptions() {
        super.initSubscriptions()

        // distinctUntilChanged drops repeated equal lists, so an unchanged list does not re-run
        // the lookup downstream.
        val myPlacesObservable = observeMyPlacesUseCase.observeMyPlaces()
                .distinctUntilChanged()
                .share()

        // Re-runs the lookup whenever the list or the index changes; for places with indexes 0 and
        // 2, index 1 gives an empty optional.
        val selectedMyPlacesObservable = Observable.combineLatest(
                myPlacesObservable,
                myPlacesIndexSubject.hide(),
                BiFunction { myPlaces: List<FavoriteItem.MyPlace>, index: Int ->
                    myPlaces.find { it.myPlacesTypeWithIndex.myPlacesIndex == index }
                            .toOptional()
                })
                .doOnNext { locationItem ->
                    location = when (val item = locationItem.value) {
                        is FavoriteItem.MyPlace.MyPlacesStop ->
                            LocationSource.Stop(stopId = item.code)
                        is FavoriteItem.MyPlace.MyPlacesAddress ->
                            LocationSource.Address(
                                    address = Address2(
                                            name = item.name,
                                            description = item.localityName,
                                            placeId = item.placeId,
                                            location = item.location,
                                            addedAsFavoriteTs = item.addedAsFavoriteTs,
                                            addedAsRecentSearchTs = Instant.now().toEpochMilli()
                                    )
                            )

                        null -> null
                    }
                }

        val locationResourceObservable = selectedMyPlacesObservable
                .wrapResult { onError(it) }
                .map { result -> result.map { it.value } }

        // Work runs on the io scheduler and results arrive on the main thread, where
        // LiveData.setValue must be called.
        addDisposable(locationResourceObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .hide()
                .subscribe(
                        { mutableMyPlaces.setValue(it) },
                        { onError(it) }
                )
        )
    }

    fun setLocationParameter(locationParameter: NewLocationParameter) {
        val locationSource =
                if (locationParameter.stopId != null) {
                    LocationSource.Stop(
                            stopId = locationParameter.stopId
                    )
                } else {
                    LocationSource.Address(
                            address = Address2(
                                    name = locationParameter.name,
                                    description = locationParameter.description ?: "",
                                    placeId = locationParameter.placeId,
                                    location = LatLng(locationParameter.latitude, locationParameter.longitude),
                                    addedAsFavoriteTs = locationParameter.addedAsFavoriteTs,
                                    addedAsRecentSearchTs = Instant.now().toEpochMilli(),
                            )
                    )
                }
        this.location = locationSource
    }

    fun saveMyPlaceName(myPlaceTypeName: String) {
        val necessaryLocation = location
        // The empty-name check comes first, so an empty name with no location raises only
        // emptyNameEvent.
        if (myPlaceTypeName.isEmpty()) {
            emptyNameEvent.setEvent(Unit)
        } else if (necessaryLocation == null) {
            locationMissingEvent.setEvent(Unit)
        } else {
            val myPlaceType = MyPlacesTypeWithIndex(
                    myPlacesType = myPlaceTypeName,
                    myPlacesIndex = myPlacesIndexSubject.value!!
            )
            // Both LocationSource cases are covered, so this when needs no else branch.
            val myPlacesCompletable = when (necessaryLocation) {
                is LocationSource.Stop -> editMyPlacesUseCase.saveToMyPlaces(
                        necessaryLocation.stopId,
                        myPlaceType
                )
                is LocationSource.Address -> editMyPlacesUseCase.saveToMyPlaces(
                        necessaryLocation.address,
                        myPlaceType
                )
            }
            // saveCompletedEvent fires only on success; a failure goes to onError instead.
            myPlacesCompletable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { saveCompletedEvent.setEvent(Unit) }
                    .fireAndForget { onError(it) }
        }
    }

    fun setMyPlacesIndex(myPlacesIndex: Int) {
        myPlacesIndexSubject.onNext(myPlacesIndex)
    }

    /**
     * Keeps the save target as either a stop code or a full address, so that saveMyPlaceName can
     * pick the matching saveToMyPlaces overload.
     */
    sealed class LocationSource {
        data class Stop(val stopId: String) : LocationSource()
        data class Address(val address: Address2) : LocationSource()
    }
}
