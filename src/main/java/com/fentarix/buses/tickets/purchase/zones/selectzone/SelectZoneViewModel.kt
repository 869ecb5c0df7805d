/*
 * Loads zone data for a ticket category on the io scheduler and delivers it on
 * postExecutionThread's scheduler. loadZones starts two independent subscriptions, one for the
 * category map data and one for the zone options, and registers both with addDisposable. The zone
 * options land in the LiveData that observeCart returns, which the fragment observes to fill its
 * list.
 */
package com.fentarix.buses.tickets.purchase.zones.selectzone

import androidx.lifecycle.MutableLiveData
import app.di.util.RxErrorHandler
import app.cart2.CartRepository
import app.auth.state.UserStateStreams as LogoutUseCase
import app.auth.state.UserStateProvider as UserStateUseCase
import app.location.LocationRepository as LocationUseCase
import com.fentarix.buses.tickets.purchase.base.BasePurchaseViewModel
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel
import com.fentarix.domain.account.AccountManager as AccountRepository
import com.fentarix.domain.common.SettingsResolver
import io.reactivex.schedulers.Schedulers

class SelectZoneViewModel(
    cartRepository: CartRepository,
    private val getZonesUseCase: ZonePurchaseViewModel,
    locationUseCase: LocationUseCase,
    remoteConfiguration: SettingsResolver,
    accountRepository: AccountRepository,
    userStateUseCase: UserStateUseCase,
    logoutUseCase: LogoutUseCase
) : BasePurchaseViewModel(
    cartRepository,
    locationUseCase,
    remoteConfiguration,
    accountRepository,
    userStateUseCase,
    logoutUseCase
) {

    private val zones = MutableLiveData<List<ZonePurchaseViewModel.ZoneOptionDetails>>()

    /**
     * Errors in either stream go to RxErrorHandler.reportError rather than to the LiveData, so
     * observers keep whatever list they last received.
     */
    fun loadZones(categoryId: Int, journeyId: Int?) {
        // Map data is stored in priceData as its value paired with null.
        addDisposable(
            getZonesUseCase.observeCategoryMapData(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .subscribe({ priceData.value = it.value to null }, RxErrorHandler::reportError)
        )
        addDisposable(
            getZonesUseCase.observeZoneOptions(categoryId, journeyId)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .subscribe({ observeCart().value = it }, RxErrorHandler::reportError)
        )
    }

    /**
     * Returns the same zones LiveData on every call, so assigning its value, as loadZones does,
     * notifies the fragment's observer.
     */
    fun observeCart(): MutableLiveData<List<ZonePurchaseViewModel.ZoneOptionDetails>> {
        return zones
    }

}
