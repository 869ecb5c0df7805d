package com.fentarix.buses.signin.accesslocation

import android.location.Location
import app.di.util.Optional
import app.location.LocationRepository
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * ViewModel that retrieves location updates from [LocationRepository]
 *
 * @param locationUseCase Use case to provide location updates.
 */
class AllowLocationViewModel(private val locationUseCase: LocationRepository) : BaseViewModel() {

    /**
     * This fires true on success and on failure alike, so observers learn only that the fetch has
     * ended.
     */
    val locationResult = SingleLiveEvent<Boolean>()

    /**
     * Subscribes to location updates and notifies a location result when one is received. If no location is received
     * within 2 seconds, a result is still notified and there will be no location available.
     */
    fun fetchLocation() {
        // Only the first emission is used. An empty stream, an error, or no emission within 2
        // seconds all go to the error consumer.
        val disposable = locationUseCase.observeLocation()
            .firstOrError()
            .timeout(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                // Got a fix, notify a location result.
                object : Consumer<Optional<Location>> {
                    override fun accept(locationOptional: Optional<Location>) {
                        locationResult.setEvent(true)
                    }
                },
                // Got an error, notify a location result.
                object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        Timber.e("Error retrieving location")
                        locationResult.setEvent(true)
                    }
                }
            )
        // The subscription is handed to addDisposable rather than kept here.
        addDisposable(disposable)
    }
}
