/*
 * Supplies the zone info screen's data. Arguments pushed through submitArguments go into a
 * BehaviorSubject. Each new value switches to the zone-with-product stream for that zone and
 * ticket, and results are posted to zoneOptionsLiveData on the post-execution scheduler.
 * initSubscriptions must run for data to flow. The subject keeps the latest arguments, so a value
 * submitted before subscribing is still delivered.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo

import androidx.lifecycle.MutableLiveData
import app.geo.Geocoding
import app.location.LocationRepository
import app.di.util.RxErrorHandler
import app.address.PlacesAddressRepository
import com.fentarix.buses.common.base.BaseMapBottomSheetViewModel
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ZoneOptionsInfoViewModel(
    private val zonesUseCase: ZonePurchaseViewModel,
    remoteConfiguration: SettingsResolver,
    locationUseCase: LocationRepository,
    geocoderRepository: Geocoding,
    addressRepository: PlacesAddressRepository,
    appPreferences: PreferencesStore,
) : BaseMapBottomSheetViewModel(
    remoteConfiguration,
    locationUseCase,
    geocoderRepository,
    addressRepository,
    appPreferences
) {

    val zoneOptionsLiveData: MutableLiveData<ZonePurchaseViewModel.ZoneWithProductDetails> =  MutableLiveData()
    /**
     * Replays its latest arguments to a new subscriber, so the order of submitArguments and
     * initSubscriptions does not matter.
     */
    private val argumentsSubject: BehaviorSubject<ZoneOptionArguments> = BehaviorSubject.create()


    private fun subscribeToArguments() {
        // switchMap drops the previous zone's stream when new arguments arrive, so late results
        // for an earlier zone cannot overwrite a newer one.
        val disposable = argumentsSubject.switchMap { arguments ->
            zonesUseCase.observeZoneWithProduct(arguments.zoneId, arguments.ticketId)
        }.subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(
                { zoneWithProductDetails ->
                    zoneOptionsLiveData.value = zoneWithProductDetails
                },
                RxErrorHandler::reportError
            )
        // The subscription goes to addDisposable instead of being kept in a local field. Once an
        // error reaches reportError, the Rx chain has ended, and later arguments produce nothing.
        addDisposable(disposable)
    }

    override fun initSubscriptions() {
        // The sheet is put in the collapsed state before the data subscription starts.
        onSheetStateChanged(State.Collapsed)
        subscribeToArguments()
    }

    /**
     * Marks this sheet as handling back presses itself.
     */
    override val consumesBackPress: Boolean = true

    fun submitArguments(arguments: ZoneOptionArguments) {
        argumentsSubject.onNext(arguments)
    }

    override fun onSheetStateChanged(bottomSheetState: State) {
        sheetState.setValue(bottomSheetState)
    }
}
