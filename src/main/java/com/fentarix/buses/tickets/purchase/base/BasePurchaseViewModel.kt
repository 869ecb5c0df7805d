/*
 * Shared view model for ticket purchase screens: it turns the cart stream into a count and total
 * for the UI, feeds device location into a subject, and emits one-shot alerts about whether buying
 * is possible. initSubscriptions starts the cart and location streams, and onResume subscribes to
 * user state, logging the user out when that stream fails with HTTP 401. Every subscription is
 * passed to addDisposable. Add and remove calls hand no result back to the caller and only log
 * failures.
 */
package com.fentarix.buses.tickets.purchase.base

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.toLatLng
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.common.fireAndForget
import app.geo.MapData
import app.location.LocationRepository
import app.network.ConnectionState
import app.network.observe
import com.fentarix.data.util.ErrorReporting
import app.di.util.Optional
import app.cart2.CartRepository
import app.auth.state.UserStateProvider
import app.auth.state.UserStateStreams
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import retrofit2.HttpException

open class BasePurchaseViewModel(
	private val cartRepository: CartRepository,
	private val locationUseCase: LocationRepository,
	private val remoteConfiguration: SettingsResolver,
	private val accountRepository: AccountManager,
	private val userStateUseCase: UserStateProvider,
	private val logoutUseCase: UserStateStreams
) : BaseViewModel() {

	val priceData = MutableLiveData<Pair<MapData?, MapData?>>()

	val defaultLocation: LatLng
		get() = remoteConfiguration.getLocation()

	/**
	 * Starts as Empty so a subscriber gets a value before any location fix arrives. handleLocation
	 * then replaces it with Present or Empty on each update.
	 */
	private val locationSubject: BehaviorSubject<Optional<LatLng>> =
		BehaviorSubject.createDefault(Optional.Empty)

	val alerts = SingleLiveEvent<PurchaseAlert>()
	val cartState = MutableLiveData<CartState>()

	override fun initSubscriptions() {
		super.initSubscriptions()
		observeCart()
		observeLocation()
	}

	private fun observeCart() {
		// The cart is read on the io scheduler, and cartState is set on the postExecutionThread
		// scheduler.
		val disposable = cartRepository
			.observeCartState()
			.subscribeOn(Schedulers.io())
			.observeOn(postExecutionThread.scheduler)
			.subscribe({ cart ->
				val quantity = cart.cartItems.size
				// Uses each item's discounted price when it is set, otherwise its full price. For
				// example, an item at 2.50 and an item at 3.00 discounted to 2.00 give quantity 2
				// and total 4.50. An empty cart gives 0 and 0.0.
				val total = cart.cartItems.fold(0.0) { acc, cartItem ->
					acc + (cartItem.discountedPrice ?: cartItem.price)
				}
				cartState.value = CartState(quantity, total)
			}, { ErrorReporting.logException(it) })
		addDisposable(disposable)
	}

	private fun observeLocation() {
		val disposable = locationUseCase
			.observeLocation()
			.subscribe({
				// The wrapped location may be null, and handleLocation turns that into
				// Optional.Empty.
				handleLocation(it.value)
			}, {
				onError(it)
			})
		addDisposable(disposable)
	}

	/**
	 * Wraps the fix in Optional, so the subject is never given null, which RxJava 2 subjects
	 * reject.
	 */
	private fun handleLocation(location: Location?) {
		val result = location?.toLatLng()
		locationSubject.onNext(if (result == null) Optional.Empty else Optional.Present(result))
	}

	/**
	 * Fire-and-forget: the caller learns nothing of success, and errors are only logged.
	 */
	fun addProduct(productId: Int) {
		cartRepository
			.addCartItem(productId)
			.fireAndForget(onError = ErrorReporting::logException)
	}

	fun removeProduct(productId: Int) {
		cartRepository
			.removeByTicketId(productId)
			.fireAndForget(onError = ErrorReporting::logException)
	}

	override fun onResume() {
		super.onResume()
		// startWith emits the current user state straight away. The empty onNext shows the
		// subscription exists only for its error handling.
		val disposable = userStateUseCase
			.stateChanges()
			.startWith(userStateUseCase.userState())
			.subscribeOn(Schedulers.io())
			.observeOn(postExecutionThread.scheduler)
			.subscribe({
			}, {
				// A rejected session logs the user out
				if (it is HttpException && it.code() == 401) {
					// Logout is also fire-and-forget. The 401 error itself is still logged below,
					// like every other error.
					logoutUseCase
						.logout()
						.fireAndForget(
							onError = {
								ErrorReporting.logException(it)
							}
						)
				}
				ErrorReporting.logException(it)
			})
		addDisposable(disposable)
	}

	fun observeConnectivity(context: Context) {
		// Takes only the first item from each source, so each call makes a single check, and zip
		// waits for both. With no user present, the account flag defaults to false.
		Single
			.zip(
				observe(context).firstOrError(),
				accountRepository
					.getUserObservable()
					.firstOrError()
					.map { it.value?.isBlocked ?: false },
				BiFunction<ConnectionState, Boolean, Pair<ConnectionState, Boolean>> { networkState, connected -> networkState to connected }
			)
			.subscribeOn(Schedulers.io())
			.observeOn(postExecutionThread.scheduler)
			.subscribe({ (state, connected) ->
				when {
					// A disconnected network wins over the account flag.
					state == ConnectionState.DISCONNECTED -> {
						alerts.value = PurchaseAlert.Disconnected
					}
					connected -> {
						alerts.value = PurchaseAlert.Available
					}
					else -> {
						alerts.value = PurchaseAlert.Unavailable
					}
				}
			}, { onError(it) })
			.also { addDisposable(it) }
	}

	data class CartState(val quantity: Int, val price: Double)

	sealed class PurchaseAlert {
		object Unavailable : PurchaseAlert()
		object Available : PurchaseAlert()
		object Disconnected : PurchaseAlert()
	}
}
