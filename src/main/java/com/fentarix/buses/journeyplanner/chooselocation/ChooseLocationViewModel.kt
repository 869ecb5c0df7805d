/*
 * Turns a location chosen on the map into view state that carries the location and the result of
 * looking up its address, and separately tracks the device's current location. Each value passed
 * to publishSelectedLocation goes through locationSubject into the lookup chain built in
 * initSubscriptions. That chain prefers an address stored in the repository and falls back to
 * reverse geocoding, then posts the result to viewStateLiveData on the main thread. The lookup
 * also keeps selectedAddress current, and setAddressFavorite saves or deletes that address.
 */
package com.fentarix.buses.journeyplanner.chooselocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.util.Optional
import app.geo.Geocoding
import app.geo.subAddresses
import app.location.LocationRepository
import app.location.LocationResult
import app.address.Address as Address2
import app.address.PlacesAddressRepository
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.toLatLng
import com.fentarix.buses.common.extension.withRefresh
import com.fentarix.buses.common.extension.wrapResult
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.SettingsResolver
import com.google.android.gms.common.api.ResolvableApiException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ChooseLocationViewModel constructor(
  private val geocoderRepository: Geocoding,
  private val locationUseCase: LocationRepository,
  private val addressRepository: PlacesAddressRepository,
  private val remoteConfiguration: SettingsResolver
) : BaseViewModel() {

  private val viewState = MutableLiveData<ChooseLocationViewState>()
  val viewStateLiveData: LiveData<ChooseLocationViewState> = viewState

  /**
   * Starts empty and keeps only the latest value, so a location published before initSubscriptions
   * runs is still picked up when the lookup subscribes.
   */
  private val locationSubject = BehaviorSubject.createDefault<Optional<LatLng>>(Optional.Empty)



  /**
   * Emits once per triggerRefresh call and is handed to withRefresh on the current-location
   * stream.
   */
  private val refreshSubject = PublishSubject.create<Unit>()

  /**
   * Set from each successful current-location result; stays null when that result carries no
   * location.
   */
  var selectedLocation: LatLng? = null
  /**
   * Null while a lookup is pending or when no address was found, and then setAddressFavorite does
   * nothing.
   */
  var selectedAddress: Address2? = null
  /**
   * Set when the location stream reports a ResolvableError and cleared on the next success.
   */
  var resolvableException: ResolvableApiException? = null
    private set

  init {
    // initialise the view state
    viewState.value = ChooseLocationViewState(null, null)
  }

  override fun initSubscriptions() {
    super.initSubscriptions()

    // when a location is chosen
    val addressLookupSub = locationSubject
      .hide()
      .observeOn(Schedulers.io())
      .switchMap { chosenLocationOpt ->
        val chosenLocation = chosenLocationOpt.value
        if (chosenLocation != null) {
          // clear the selected address
          // this will be populated when the address is looked up
          selectedAddress = null
          val locationObservable = addressRepository
            .observeAddressAt(chosenLocation)
            .switchMapSingle { existingAddressOpt ->
              val existingAddress = existingAddressOpt.value
              if (existingAddress != null) {
                // if here, we've got a stored address,
                // so we can return it immediately
                Single.just(Optional.Present(existingAddress))
              } else {
                // if here, there is no stored address
                // avail, so we must reverse geocode it
                geocoderRepository.reverseGeocode(chosenLocation)
                  .map { addressOpt ->
                    val address = addressOpt.value
                    val addressResult = if (address != null) {
                      val subAddresses = address.subAddresses
                      // For example, sub-addresses ["12 High St", "Oxford", "OX1"] give the name
                      // "12 High St" and the description "Oxford\nOX1". An empty list gives
                      // "Unknown location" and an empty description.
                      val name = subAddresses.firstOrNull() ?: "Unknown location"
                      val desc = subAddresses
                        .drop(1)
                        .joinToString("\n")
                      // A geocoded address carries only the name, the description and the chosen
                      // location; all other fields stay null.
                      Address2(
                        name,
                        desc,
                        null,
                        chosenLocation,
                        null,
                        null,
                        null,
                        null
                      ) as Address2?
                    } else {
                      null
                    }
                    // A failed geocode becomes Optional.Empty, which ends up as a null address
                    // inside the view state's result.
                    if (addressResult == null) {
                      Optional.Empty
                    } else {
                      Optional.Present(addressResult)
                    }
                  }
              }
            }
            .doOnNext {
              selectedAddress = it.value
            }
          locationObservable
            .wrapResult {
              onError(it)
            }
            .map { res -> res.map { optional -> optional.value } }
            .map { res -> ChooseLocationViewState(chosenLocation, res) }
        } else {
          // A cleared location resets the view to an empty state and cancels any lookup still
          // running.
          return@switchMap Observable.just(ChooseLocationViewState(null, null))
        }
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Runs on the main thread because of the observeOn above, so the value can be set
        // directly.
        viewState.value = it
      }, ::onError)
    addDisposable(addressLookupSub)

    val currentLocationSubscription = locationUseCase.observeLocationResult()
      .withRefresh(refreshSubject)
      .hide()
      .subscribe(
        Consumer { result ->
          when (result) {
            is LocationResult.Success -> {
              // A success clears any earlier resolvable error.
              selectedLocation = result.location?.toLatLng()
              resolvableException = null
            }
            is LocationResult.ResolvableError -> {
              resolvableException = result.resolvableError
            }
          }
        },
        Consumer(::onError))
    addDisposable(currentLocationSubscription)
  }

  /**
   * Read from remote settings on every access rather than cached.
   */
  val defaultLocation: LatLng
    get() = remoteConfiguration.getLocation()

  fun triggerRefresh() {
    refreshSubject.onNext(Unit)
  }

  fun publishSelectedLocation(location: LatLng?) {
    // Null becomes Optional.Empty, which makes the lookup emit an empty view state.
    locationSubject.onNext(if (location == null) {
      Optional.Empty
    } else {
      Optional.Present(location)
    })
  }

  /**
   * Favoriting saves the address that was looked up. Unfavoriting deletes whatever stored address
   * is at that address's location. Does nothing right after a new location is published, until its
   * lookup sets selectedAddress.
   */
  fun setAddressFavorite(favorite: Boolean) {
    val address = selectedAddress
    if (address != null) {
      if (favorite) {
        addressRepository.updateAddress(address)
      } else {
        addressRepository.deleteAddressAtLocation(address.location)
      }
    }
  }


}
