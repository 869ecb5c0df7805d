/*
 * Base for map screens with a bottom sheet that follows the device location and turns it into a
 * named address. Each location result goes to updateLocation, which publishes the new coordinate
 * at once and starts a reverse geocode. If that geocode yields a sub-address, the result becomes
 * currentAddress and is published on addressSubject. Sheet slide offsets are mapped to an
 * animation value in bottomSheetOffset, and requestDismiss stops location tracking.
 */
package com.fentarix.buses.common.base

import android.location.Address
import android.location.Location
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.MutableLiveData
import app.di.util.Optional
import app.address.PlacesAddressRepository
import app.geo.Geocoding
import app.geo.subAddresses
import app.location.LocationRepository
import app.location.LocationResult
import com.fentarix.buses.common.extension.toLatLng
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.LocationWithName
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import com.google.android.gms.common.api.ResolvableApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class BaseMapBottomSheetViewModel(
    private val remoteConfiguration: SettingsResolver,
    private val locationUseCase: LocationRepository,
    private val geocoderRepository: Geocoding,
    addressRepository: PlacesAddressRepository,
    val appPreferences: PreferencesStore
) : BaseViewModel() {

    var currentAddress: LocationWithName? = null
        private set
    /**
     * Set from a ResolvableError result and cleared by the next location update, whether or not
     * that update carries a location.
     */
    var resolvableException: ResolvableApiException? = null
        protected set

    /**
     * The in-flight reverse geocode; it is disposed in onCleared and when a newer coordinate
     * arrives, so a stale address cannot overwrite a newer one.
     */
    private var disposable: Disposable? = null

    val defaultLatLng = remoteConfiguration.getLocation()

    /**
     * Both subjects start as Empty, so a new subscriber gets a value at once, even before any
     * location is known.
     */
    protected val latLngSubject: BehaviorSubject<Optional<LatLng>> =
        BehaviorSubject.createDefault(Optional.Empty)
    protected val addressSubject: BehaviorSubject<Optional<LocationWithName>> =
        BehaviorSubject.createDefault(Optional.Empty)

    /**
     * Emitting here completes the location subscription through takeUntil; because
     * initSubscriptions runs only once per view model, tracking does not restart.
     */
    private val dismissSubject = PublishSubject.create<Unit>()


    val bottomSheetOffset: MutableLiveData<Float> = MutableLiveData()

    val sheetState = MutableLiveData<State>()

    abstract val consumesBackPress: Boolean

    override fun onCleared() {
        super.onCleared()

        disposable?.dispose()
    }

    override fun initSubscriptions() {
        super.initSubscriptions()

        locationUseCase.observeLocationResult()
            .takeUntil(dismissSubject)
            .subscribe(Consumer<LocationResult> {
                when (it) {
                    is LocationResult.Success -> updateLocation(it.location)
                    is LocationResult.ResolvableError -> resolvableException = it.resolvableError
                }
            }, Consumer(::onError))
            .disposeOnCleared()
    }

    fun requestDismiss() {
        dismissSubject.onNext(Unit)
    }

    /**
     * -1F marks that no zoom level has been saved: a stored 15F is returned as is, while -1F falls
     * back to the remote default.
     */
    fun getPeekHeight() = if (appPreferences.userZoomLevel != -1F) {
        appPreferences.userZoomLevel
    } else {
        remoteConfiguration.getDefaultZoomLevel()
    }

    abstract fun onSheetStateChanged(state: State)

    fun onSheetSlide(offset: Float) {
        // AccelerateInterpolator with factor 3 returns the offset to the sixth power, so 0.8 gives
        // about 0.26 and 0.7 about 0.12; at 0.7 or below the value is pinned to 0.
        if (offset > 0.7f) {
            val animationOffset = AccelerateInterpolator(3f).getInterpolation(offset)
            bottomSheetOffset.setValue(animationOffset)
        } else bottomSheetOffset.setValue(0f)
    }

    private fun updateLocation(location: Location?) {
        // The check is against the last geocoded address, not the last published coordinate, so a
        // repeat of a coordinate whose geocode gave no address starts a new lookup.
        val lastMarkerCoordinate = currentAddress?.location
        location?.let {
            val locationCoordinate = it.toLatLng()
            if (locationCoordinate != lastMarkerCoordinate) {
                disposable?.dispose()
                latLngSubject.onNext(Optional.Present(locationCoordinate))
                disposable =
                        geocoderRepository
                            .reverseGeocode(it.toLatLng())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(AddressConsumer(locationCoordinate), Consumer(::onError))
            }
        }

        resolvableException = null

    }

    /**
     * Keeps the coordinate that was geocoded so the address is paired with it; an empty result or
     * an address without sub-addresses leaves currentAddress and addressSubject unchanged.
     */
    private inner class AddressConsumer(private val lng: LatLng) : Consumer<Optional<Address>> {
                override fun accept(optional: Optional<Address>) {
                optional.value?.let { address ->
                    val subAddress = address.subAddresses.firstOrNull()
                    subAddress?.let {
                        currentAddress = LocationWithName(lng, it, address)
                        val current = currentAddress
                        addressSubject.onNext(if (current == null) Optional.Empty else Optional.Present(current))
                    }
                }
            }
        }

    sealed class State {
        object Expanded : State()
        object Collapsed : State()
        object Hidden : State()
    }
}
