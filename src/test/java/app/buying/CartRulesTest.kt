package app.buying

import android.app.Application
import app.build.di.BuildType
import app.build.di.PreferenceEnvironmentStore
import app.cart.PersistableCartItem
import app.cart.PersistableCartItem.PersistablePromotion
import app.cart2.CartMapper
import app.cart2.CartRepository
import app.cart2.CartResponseMapper
import app.cart2.PromotionRepository
import app.di.network.ApplicationModule
import app.di.network.NetworkModule
import app.di.util.EncryptedStringCache
import app.tickets.repo.TicketRepository
import backend.Backend
import com.fentarix.data.account.login.LoginBody
import com.fentarix.data.cart.model.DiscountType
import com.fentarix.data.common.network.adapter.LocalDateTimeAdapter
import com.fentarix.domain.common.PreferencesStore
import io.reactivex.Single
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.file.Paths
import java.security.Security

/**
 * The cart's rules through the app's own repositories, database and network wiring, against the
 * backend stand-in: what the products screen's minus and the cart's delete remove, what a refresh
 * sends, what promotion codes do to the local cart, and the totals the cart bar adds up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRulesTest {
    /**
     * JUnit builds a new instance for every test, so each test gets a fresh backend, stopped in
     * stop().
     */
    private val backend = Backend(Paths.get("stubs/backend/seed")).start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesStore(context).also { it.storedUrl = backend.url() }
    private val moshi = NetworkModule.provideMoshi(LocalDateTimeAdapter())
    private val retrofit = NetworkModule.provideRetrofit(PreferenceEnvironmentStore(preferences, BuildType.DEBUG),
        NetworkModule.provideOkHttpClient(context, emptySet(), emptySet()), moshi)
    private val local: app.cart.CartRepository
    private val cart: CartRepository
    private val promotions: PromotionRepository

    init {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        val module = ApplicationModule()
        val db = module.provideDatabase(context, moshi, EncryptedStringCache(), Single.just(emptyList()))
        // The catalogue is loaded into the database first, so the ticket ids the tests add exist
        // locally; the wallet lambda fails the test if it is ever called.
        TicketRepository(preferences, NetworkModule.createTicketApi(retrofit), module.bindTicketRepository(db)) { error("no wallet here") }
            .updateTickets().blockingAwait()
        // Signing in stores a token, which the cart API calls and remoteCart send as their
        // authorization header.
        preferences.saveToken(NetworkModule.createAuthApi(retrofit)
            .login(LoginBody("rider@example.org", "password123", "")).blockingGet().userInfo.token!!)
        local = app.cart.CartRepository(db)
        cart = CartRepository(context, preferences, NetworkModule.createCartApi(retrofit), CartResponseMapper(), local, CartMapper())
        promotions = PromotionRepository(local)
    }

    @After
    fun stop() = backend.stop()

    private fun add(vararg ticketIds: Int) = ticketIds.forEach { cart.addCartItem(it).blockingAwait() }

    private fun localTickets() = cart.observeCartItems().blockingFirst().map { it.ticketId }

    /**
     * The server's cart is read directly and mapped as ticket id to quantity, bypassing the local
     * database.
     */
    private fun remoteCart() = NetworkModule.createCartApi(retrofit).getCart(preferences.getAuthorizationHeader(), null)
        .blockingGet().cartItems.associate { it.ticketId to it.quantity }

    @Test
    fun minusTakesOneUnitOfThatTicketAndDeleteTakesTheChosenRow() {
        add(1, 1, 2)
        // From [1, 1, 2], the minus takes one unit of ticket 1, which leaves [1, 2] rather than
        // dropping every ticket 1.
        cart.removeByTicketId(1).blockingAwait()
        assertEquals(listOf(1, 2), localTickets())

        val young = cart.observeCartItems().blockingFirst().single { it.ticketId == 2 }
        // Deleting by database id removes only that row, here the one for ticket 2.
        cart.removeLocalCartItem(young.dbId).blockingAwait()
        assertEquals(listOf(1), localTickets())
    }

    @Test
    fun aRefreshSendsEveryLineButTheFreeTicketsTheServerAdded() {
        local.replaceCartItems(listOf(
            PersistableCartItem(11, 1, 2, null),
            PersistableCartItem(12, 3, 1, PersistablePromotion("Free day", "GIFT", null, DiscountType.FREE_TICKET, 0.0, 5.0))))
        // The line for ticket 3 carries a FREE_TICKET promotion, so the refresh leaves it out; the
        // server ends up holding only ticket 1 with quantity 2.
        cart.refreshCart().blockingAwait()
        assertEquals(mapOf(1 to 2), remoteCart())
    }

    @Test
    fun promotionCodesPriceTheCartOrSayWhyNot() {
        add(1)
        // One line and an unknown code: the server's reason comes back and the cart stays.
        val error = cart.applyPromotion("NOPE").blockingGet()
        assertEquals("Invalid promotion code", error?.message)
        // A refused code leaves the local cart unchanged.
        assertEquals(listOf(1), localTickets())

        add(2, 2)
        cart.applyPromotion("WELCOME10").blockingAwait()
        val state = cart.observeCartState().blockingFirst()
        // After WELCOME10 the two units of ticket 2 cost 1.08 each and ticket 1 costs 2.25, which
        // are 10% off 1.20 and 2.50; the total is 2.25 + 2 × 1.08 = 4.41.
        assertEquals(listOf(1.08, 1.08, 2.25), state.cartItems.map { it.discountedPrice!! }.sorted())
        assertEquals(4.41, state.cartItems.sumOf { it.discountedPrice ?: it.price }, 0.001)
        assertEquals("10% off your first order", promotions.observePromotion().blockingFirst().value?.description)

        cart.applyPromotion("FREERIDE").blockingAwait()
        // FREERIDE brings every line's price to zero, so the sum is 0.0.
        assertEquals(0.0, cart.observeCartState().blockingFirst().cartItems.sumOf { it.discountedPrice ?: it.price }, 0.001)

        promotions.clear()
        // After clear() the promotion stream holds an empty value.
        assertNull(promotions.observePromotion().blockingFirst().value)
    }
}
