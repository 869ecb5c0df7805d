/*
 * Turns a CategoryPurchaseParameter into two LiveData streams for the zone options screen: the
 * zone option list and the category's map data, both loaded from ZonePurchaseViewModel. The
 * parameter goes into a BehaviorSubject. Each stream switchMaps over it, subscribes on the io
 * scheduler and posts results on postExecutionThread's scheduler.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptions

import androidx.lifecycle.MutableLiveData
import app.address.PlacesAddressRepository
import app.geo.Geocoding
import app.geo.MapData
import app.location.LocationRepository
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.base.BaseMapBottomSheetViewModel
import com.fentarix.buses.tickets.purchase.base.CategoryPurchaseParameter
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ZoneOptionsViewModel(
        private val zonesUseCase: ZonePurchaseViewModel,
        remoteConfiguration: SettingsResolver,
        locationUseCase: LocationRepository,
        geocoderRepository: Geocoding,
        addressRepository: PlacesAddressRepository,
        appPreferences: PreferencesStore) : BaseMapBottomSheetViewModel(remoteConfiguration, locationUseCase,
        geocoderRepository, addressRepository, appPreferences) {

    val optionsLiveData = MutableLiveData<MapData?>()

    val zonesLiveData = MutableLiveData<List<ZonePurchaseViewModel.ZoneOptionDetails>>()
    /**
     * A BehaviorSubject replays the latest parameter, so setPurchaseParameter may be called before
     * or after initSubscriptions.
     */
    private val purchaseParameterSubject = BehaviorSubject.create<CategoryPurchaseParameter>()

    override val consumesBackPress: Boolean get() {
        return true
    }

    override fun initSubscriptions() {
        // Forces the sheet into the expanded state before any data arrives.
        onSheetStateChanged(BaseMapBottomSheetViewModel.State.Expanded)
        observeParameters()
    }

    fun setPurchaseParameter(parameter: CategoryPurchaseParameter) {
        purchaseParameterSubject.onNext(parameter)
    }

    public override fun onSheetStateChanged(bottomSheetState: BaseMapBottomSheetViewModel.State) {
        sheetState.setValue(bottomSheetState)
    }

    private fun observeParameters() {
        // An error goes to RxErrorHandler.reportError and ends this subscription, so later
        // parameters load nothing more for this stream.
        addDisposable(
                purchaseParameterSubject.switchMap {
                    zonesUseCase.observeZoneOptions(it.categoryId, it.journeyId)
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(postExecutionThread.scheduler)
                        .subscribe({
                            zonesLiveData.value = it
                        }, RxErrorHandler::reportError))
        addDisposable(
                purchaseParameterSubject.switchMap {
                    zonesUseCase.observeCategoryMapData(it.categoryId)
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(postExecutionThread.scheduler)
                        .subscribe({
                            // Only the wrapped value is posted, and it may be null since
                            // optionsLiveData is typed MapData?.
                            optionsLiveData.value = it.value
                        }, RxErrorHandler::reportError))
    }
}
