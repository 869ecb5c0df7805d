/*
 * Keeps the cart in a local database and syncs it with a remote cart API, wrapping each operation
 * in RxJava types that run only when subscribed. Local edits and observers go through the database
 * accessor alone. Applying a promotion rebuilds the server cart from the local rows, fetches the
 * priced cart back, checks it, and then replaces the local rows with the result.
 */
package app.cart2

import android.content.Context
import android.net.ConnectivityManager
import app.cart.CartApi
import app.cart.PersistableCartItem
import app.network.isConnected
import com.fentarix.data.cart.model.AddToCartBody
import com.fentarix.data.cart.model.PaymentNonceBody
import com.fentarix.data.cart.model.PaymentNonceResponse
import com.fentarix.domain.common.PreferencesStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class CartRepository(
    private val context: Context,
    private val preferences: PreferencesStore,
    private val cartApi: CartApi,
    private val mapper: CartResponseMapper,
    private val cartDatabaseAccessor: app.cart.CartRepository,
    private val cartDatabaseMapper: CartMapper
) {

    private fun isAvailable(): Boolean {
        // Needs both network connectivity and a stored token; without either, remote sync is
        // skipped.
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isConnected && preferences.hasToken()
    }

    fun removeByTicketId(ticketId: Int): Completable {
        return Completable.fromAction {
            cartDatabaseAccessor.removeOneOfTicket(ticketId)
        }
    }

    fun removeLocalCartItem(dbId: Int): Completable {
        return Completable.fromAction {
            cartDatabaseAccessor.removeItem(dbId)
        }
    }

    /**
     * CartState is a data class, so distinctUntilChanged compares contents and drops database
     * emissions that map to the same items.
     */
    fun observeCartState(): Observable<CartState> =
        cartDatabaseAccessor.observeTickets()
            .map(CartStateMapper)
            .distinctUntilChanged()

    /**
     * CartResponseChecker turns a one-item response whose promotion has an error into an error
     * carrying that message, so mapping runs only on accepted carts.
     */
    private fun getCart(paymentToken: String): Single<Cart> {
        return cartApi.getCart(preferences.getAuthorizationHeader(), paymentToken)
            .flatMap(CartResponseChecker)
            .map(mapper::map)
    }

    fun applyPromotion(paymentToken: String): Completable {
        return Completable.defer {
            // Inside defer the check runs at subscription time; offline or without a token, it
            // completes without touching the server or database.
            if (!isAvailable()) return@defer Completable.complete()
            // The server cart must hold the local items before it is fetched, and local rows are
            // replaced only after that fetch succeeds.
            refreshCart()
                .andThen(getCart(paymentToken))
                .map(cartDatabaseMapper::toCartLines)
                .flatMapCompletable { updateDatabase(it) }
        }
    }

    private fun updateDatabase(cartItems: List<PersistableCartItem>): Completable {
        return Completable.fromAction {
            cartDatabaseAccessor.replaceCartItems(cartItems)
        }
    }

    fun clearCart(): Completable {
        return Completable.fromAction {
            cartDatabaseAccessor.clearCart()
        }
    }

    fun requestPaymentNonce(paymentMethodToken: String): Single<PaymentNonceResponse> {
        return cartApi.createPaymentNonce(preferences.getAuthorizationHeader(), PaymentNonceBody(paymentMethodToken))
    }

    /**
     * Stores a cart item for the given ticket in the local database.
     */
    fun addCartItem(ticketId: Int): Completable {
        return Completable.fromAction {
            val cartItem = PersistableCartItem(ticketId)
            cartDatabaseAccessor.addItem(cartItem)
        }
    }

    fun observeCartItems() = cartDatabaseAccessor.observeCartItems()
        .map(UserCartItemMapper)

    private fun addToCart(
        ticketId: Int,
        price: Double,
        quantity: Int
    ) = cartApi.addToCart(
        preferences.getAuthorizationHeader(),
        AddToCartBody(ticketId, price, quantity)
    )

    // Clears the remote cart, then adds the locally stored items again, one request per ticket.
    fun refreshCart(): Completable = cartApi.clearCart(preferences.getAuthorizationHeader())
        .andThen(cartDatabaseAccessor.getCartItemsWithoutFreeTickets().flatMapCompletable { cartItems ->
            val addRequests = cartItems
                .groupBy { it.ticketId }
                .map { groupedCartItems ->
                    val (ticketId, cartItems) = groupedCartItems
                    // Rows are grouped by ticket, and the first row's price stands for the whole
                    // group; three rows of ticket 7 priced 5.0 become one request (7, 5.0, 3).
                    val singleCartItem = cartItems.first()
                    addToCart(ticketId, singleCartItem.price!!, cartItems.count()).ignoreElement()
                }
            // merge runs the add requests together and completes once all finish, or fails on the
            // first error; an empty list completes at once.
            Completable.merge(addRequests)
        })
}
