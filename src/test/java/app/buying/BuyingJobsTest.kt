/*
 * Drives the app under Robolectric through buying tickets as a rider would, with every test
 * getting its own AppTour and Buyer, built lazily and stopped after it. Tests chain the helpers:
 * openCategories feeds openCategory, add puts products in the cart, and openCart or
 * twoSinglesInTheCart lead to the cart checks, where promotion drives the promotion code dialog.
 * Assertions read the screens, and they read the local database through Buyer's cartTickets and
 * query. The paid checkout test wraps Billing.processor and copies System.out to see which backend
 * calls the app made, then puts both back once the tap has settled.
 */
package app.buying

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.AppTour
import backend.Billing
import com.fentarix.buses.cart.CartActivity
import com.fentarix.buses.common.base.SuccessActivity
import com.fentarix.buses.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsActivity
import com.fentarix.buses.paymentmethods.editpaymentmethods.viewholder.PaymentMethodViewHolder
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoActivity
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/**
 * Buying tickets (jobs 39-46) from the program's start, as a rider does it: the tickets tab, a
 * category, its products, the cart bar, the cart, promotion codes and checkout, with the backend
 * stand-in behind them. Screens go to target/screens/<test name>/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyingJobsTest {
    @get:Rule
    val test = TestName()
    /**
     * Lazy because JUnit fills TestName only once the test starts, after this instance is built;
     * an eager initializer would see no method name.
     */
    private val tour by lazy { AppTour(test.methodName) }
    private val buyer by lazy { Buyer(tour) }

    @After
    fun stop() = tour.stop()

    private fun string(id: Int) = tour.application.getString(id)

    @Test
    fun job39CategoriesListTheCatalogueAndTheCartBarAsksForANetwork() {
        val categories = buyer.openCategories()
        assertNotNull(categories.rowWithText("Day and week tickets"))
        // With an empty cart, neither the cart button nor its quantity badge may be visible.
        assertFalse(categories.findViewById<View>(R.id.btn_cart).isShown || categories.findViewById<View>(R.id.cart_quantity).isShown)
        val products = buyer.openCategory(categories, "Single tickets")
        buyer.add(products, "Single")
        products.finish()
        // The categories screen updates its cart bar only after the products screen closes, so the
        // check waits for the badge to read 1.
        tour.settle(2000) { buyer.cartBarQuantity(categories) == "1" }
        assertEquals("1", buyer.cartBarQuantity(categories))
        val price = categories.findViewById<TextView>(R.id.cart_price)
        // The resource is formatted with the pound sign and its last character is dropped, so only
        // the text before that point has to prefix the shown price.
        assertTrue(price.isShown && price.text.startsWith(string(R.string.tickets_products_show_cart).format("£").dropLast(1)))

        val connectivity = tour.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        // Clearing the shadow's active network makes the app see no connection; the real info is
        // kept so that the later steps can restore it.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        buyer.touch(categories.findViewById(R.id.btn_cart))
        assertEquals(string(R.string.error_text_no_network), buyer.latestDialogText())
        // No started activity is queued, so the cart button opened nothing while offline.
        assertNull(shadowOf(tour.application).peekNextStartedActivity())
        tour.shoot(categories)
        ShadowDialog.getLatestDialog().dismiss()
        // The network comes back before openCart, which needs the cart screen to open this time.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        assertTrue(buyer.openCart(categories) is CartActivity)
    }

    /** Job 39: a catalogue that can't be read back from the device: the tickets tab says so in its error view. */
    @Test
    fun job39UnreadableCatalogueShowsTheErrorView() {
        // The preferences are set before the tickets tab opens, so this start takes the signed-out
        // path, unlike job 47, which signs in.
        tour.preferences.completeOnboarding()
        tour.preferences.inLimitedMode = true
        shownError(openTicketsTabWithout("tickets_category"))
    }

    /** Job 47: a wallet that can't be read back from the device: the tickets tab says so in its error view. */
    @Test
    fun job47UnreadableWalletShowsTheErrorView() {
        buyer.signIn()
        shownError(openTicketsTabWithout("wallet_item"))
    }

    /** Starts the app, drops [table] from its database once the start's work is done, then opens the tickets tab. */
    private fun openTicketsTabWithout(table: String): Activity {
        tour.launch(SplashActivity::class.java)
        val navigation = tour.follow()!!
        tour.settle(3000)
        // The app's database file is opened directly and the table is dropped, so the tab's later
        // read of that table fails; use closes the handle.
        SQLiteDatabase.openDatabase(tour.application.getDatabasePath("transitdb").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("DROP TABLE $table") }
        navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tickets
        // The wait ends once the error view is shown, with 8000 as its bound.
        tour.settle(8000) { navigation.findViewById<View>(R.id.error_view)?.isShown == true }
        tour.shoot(navigation)
        return navigation
    }

    private fun shownError(screen: Activity) {
        val error = screen.findViewById<View>(R.id.error_view)
        // A positive height shows that the view was laid out, not just flagged as visible.
        assertTrue(error.isShown && error.height > 0)
        assertEquals(string(R.string.error_text_generic), error.findViewById<TextView>(R.id.error_message).text.toString())
    }

    @Test
    fun job39APromotedRowOpensItsZoneOptions() {
        val categories = buyer.openCategories()
        // The touch goes to the row's label, not to the whole row.
        buyer.touch(categories.rowWithText("Single • Adult")!!.findViewById(R.id.label))
        assertTrue(tour.follow() is ZoneOptionsInfoActivity)
    }

    @Test
    fun job43TwoProductsGoToTheCartBarAndMinusTakesOneBack() {
        val products = buyer.openCategory(buyer.openCategories(), "Single tickets")
        // The products screen hides its cart button until something is added.
        assertFalse(products.findViewById<View>(R.id.btn_cart).isShown)
        buyer.add(products, "Single", count = 2)
        tour.shoot(products)
        buyer.add(products, "Single", passenger = "Young person")
        // Two adult singles plus one young person's single give a badge of 3.
        assertEquals("3", buyer.cartBarQuantity(products))
        buyer.minus(products, "Single")
        assertEquals("2", buyer.cartBarQuantity(products))
        assertEquals(listOf(1, 1), buyer.cartTickets())
        tour.shoot(products)
    }

    @Test
    fun job44TheCartAsksForAPaymentMethodThenDeletesTheSelectedTickets() {
        val cart = twoSinglesInTheCart()
        assertEquals("2", cart.findViewById<TextView>(R.id.cart_quantity).text.toString())
        buyer.tap(cart.findViewById(R.id.btn_pay))
        assertEquals(string(R.string.cart_payment_method_required_description), buyer.latestDialogText())
        ShadowDialog.getLatestDialog().dismiss()

        buyer.tap(cart.findViewById(R.id.menu_btn))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow's click listener is invoked with the Select item, which stands in for tapping
        // an item in the popup menu.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.select))
        buyer.tap(cart.rowWithText("Young person single")!!)
        buyer.tap(cart.findViewById(R.id.delete))
        // Deletion finishes asynchronously, so the test waits for the database to hold one ticket.
        tour.settle(2000) { buyer.cartTickets().size == 1 }
        assertEquals(listOf(1), buyer.cartTickets())
        tour.shoot(cart)

        buyer.tap(cart.findViewById(R.id.menu_btn))
        // Select all marks every remaining row, so the following delete empties the cart.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.select_all)) }
        tour.settle(1000)
        buyer.tap(cart.findViewById(R.id.delete))
        tour.settle(2000) { buyer.cartTickets().isEmpty() }
        buyer.tap(cart.findViewById(R.id.btn_pay))
        // With no tickets left, Pay answers with the empty cart dialog, not the payment method
        // one.
        assertEquals(string(R.string.cart_items_empty_description), buyer.latestDialogText())
        tour.shoot(cart)
    }

    @Test
    fun job44SignedOutTheCartKeepsItsTicketsAndAsksToLogInBeforePaying() {
        val products = buyer.openCategory(buyer.openCategories(), "Single tickets")
        buyer.add(products, "Single")
        val cart = buyer.openCart(products)
        // A signed-out cart shows its login prompt, and Pay is refused without removing anything.
        assertTrue(cart.findViewById<View>(R.id.login).isShown)
        buyer.tap(cart.findViewById(R.id.btn_pay))
        assertEquals(string(R.string.cart_logged_out_description), buyer.latestDialogText())
        assertEquals(listOf(1), buyer.cartTickets())
        tour.shoot(cart)
    }

    @Test
    fun job45PromotionCodesPriceTheCartOrSayWhy() {
        val cart = twoSinglesInTheCart()
        val description = cart.findViewById<TextView>(R.id.promo_code_description)
        val pay = cart.findViewById<TextView>(R.id.btn_pay_label)
        // The adult and young person's singles together cost £3.70 before any code.
        assertEquals("Pay £3.70", pay.text.toString())

        promotion(cart, "NOPE")
        assertEquals("Invalid promotion code", description.text.toString())
        // A refused code leaves both tickets in place.
        assertEquals(listOf(1, 2), buyer.cartTickets().sorted())
        promotion(cart, "WELCOME10")
        assertEquals("10% off your first order", description.text.toString())
        // WELCOME10 takes 10% off: 3.70 − 0.37 gives £3.33.
        assertEquals("Pay £3.33", pay.text.toString())
        promotion(cart, "FREERIDE")
        assertEquals(string(R.string.cart_pay_free), pay.text.toString())
        tour.shoot(cart)
    }

    @Test
    fun job45TheCrossTakesACodeAwayAndTheCartKeepsItsTicketsAndPrice() {
        val cart = twoSinglesInTheCart()
        val clear = cart.findViewById<View>(R.id.clear_promo_code)
        // The same checks run after a refused code and after an accepted one; the cross must undo
        // both the same way.
        for (code in listOf("NOPE", "WELCOME10")) {
            promotion(cart, code)
            buyer.touch(clear)
            // The cross hides itself once the code is gone, so its disappearance marks the end of
            // the clearing.
            tour.settle(2000) { !clear.isShown }
            assertEquals(listOf(1, 2), buyer.cartTickets().sorted())
            assertEquals(string(R.string.cart_add_promo_code), cart.findViewById<TextView>(R.id.promo_code).text.toString())
            assertEquals("Pay £3.70", cart.findViewById<TextView>(R.id.btn_pay_label).text.toString())
            tour.shoot(cart)
        }
    }

    @Test
    fun job46AFreeCheckoutPutsTheTicketsInTheWallet() {
        buyer.signIn()
        val categories = buyer.openCategories()
        val products = buyer.openCategory(categories, "Single tickets")
        buyer.add(products, "Single", count = 2)
        val cart = buyer.openCart(products)
        promotion(cart, "FREERIDE")
        buyer.tap(cart.findViewById(R.id.btn_pay))
        // A zero total goes straight to the success screen, and the cart is emptied.
        assertTrue(buyer.next() is SuccessActivity)
        assertTrue(buyer.cartTickets().isEmpty())

        // Back through products and categories to the wallet, which the app refreshes on return.
        tour.returnResult(cart, products)
        tour.returnResult(products, categories)
        // Given the result, the categories screen finishes as well.
        assertTrue(categories.isFinishing)
        // Pausing and resuming the navigation screen's controller is what makes it act as if the
        // rider returned to it.
        val navigation = buyer.navigationScreen!!.pause().resume().get()
        // The two free singles must both arrive as wallet rows, which may take a while after the
        // resume.
        tour.settle(12000) { buyer.query("SELECT count(*) FROM wallet_item") == listOf(2) }
        assertEquals(listOf(2), buyer.query("SELECT count(*) FROM wallet_item"))
        // The wallet's list has the tickets; its rows are the wallet's own layout (job 47), not drawn here.
        assertTrue((navigation.find { it is RecyclerView && it.isShown } as RecyclerView).adapter!!.itemCount > 0)
        // The navigation screen's lifecycle is run to destroy, so it ends with the test.
        buyer.navigationScreen!!.pause().stop().destroy()
    }

    @Test
    fun job46APaidCheckoutGoesThroughThreeDSecureToBillingAndTheRiderSeesItsDecline() {
        buyer.signIn()
        buyer.addCard("4111111111111111")
        val products = buyer.openCategory(buyer.openCategories(), "Single tickets")
        buyer.add(products, "Single")
        val cart = buyer.openCart(products)
        val method = cart.findViewById<TextView>(R.id.payment_method)
        tour.settle(5000) { method.text.endsWith("1111") }
        // The cart's payment row shows the card as its first six digits, a mask and its last four.
        assertEquals("411111 •••• 1111", method.text.toString())
        // The rider's customer record asks for 3-D Secure: the card's nonce is looked up at the
        // gateway, and Billing is charged with the nonce that the lookup gives.
        val charged = mutableListOf<String>()
        // The original processor is kept both to delegate to and to be restored afterwards; its
        // name records that it declines this charge.
        val declines = Billing.processor
        // The wrapper records every source it is charged with, then passes the call on unchanged,
        // so the decline still reaches the app.
        Billing.processor = Billing.Processor { account, amount, source -> charged.add(source); declines.charge(account, amount, source) }
        val calls = backendCalls {
            buyer.tap(cart.findViewById(R.id.btn_pay))
            // The snackbar appearing is the sign that checkout has ended, whatever the outcome.
            tour.settle(20000) { cart.find { it.id == com.google.android.material.R.id.snackbar_text } != null }
        }
        // Restored before the assertions, so later tests see the original processor.
        Billing.processor = declines
        tour.shoot(cart)
        assertEquals("Payment declined", (cart.find { it.id == com.google.android.material.R.id.snackbar_text } as TextView).text.toString())
        // Only POST lines are kept, and the " -> status" tail is cut off, which leaves "POST
        // path".
        val steps = calls.filter { it.startsWith("POST") }.map { it.substringBefore(" ->") }
        // single() demands exactly one lookup call; its full path is taken from the log because
        // only its ending is fixed.
        val lookup = steps.single { it.endsWith("/three_d_secure/lookup") }
        // The cart sync and init POSTs are filtered out, since their number and place vary; the
        // order left must be nonce, then lookup, then checkout.
        assertEquals(listOf("POST /api/me/payment-nonce", lookup, "POST /api/checkout"), steps.filter { it != "POST /api/me/cart" && it != "POST /api/init" })
        // Billing got exactly one source, a tokencc_ nonce, and that nonce is not in the lookup
        // path, so it is the lookup's result rather than the card's own nonce.
        assertTrue(charged.single().startsWith("tokencc_") && !lookup.contains(charged.single()))
        // After the decline the ticket stays in the cart, and nothing reaches the wallet.
        assertEquals(listOf(1), buyer.cartTickets())
        assertEquals(listOf(0), buyer.query("SELECT count(*) FROM wallet_item"))
    }

    @Test
    fun job36TheCartsPaymentMethodRowPicksAnotherSavedCard() {
        buyer.signIn()
        buyer.addCard("4111111111111111")
        buyer.addCard("5555555555554444")
        val products = buyer.openCategory(buyer.openCategories(), "Single tickets")
        buyer.add(products, "Single")
        val cart = buyer.openCart(products)
        val method = cart.findViewById<TextView>(R.id.payment_method)
        tour.settle(5000) { method.text.endsWith("1111") }
        buyer.tap(method)
        val methods = buyer.next() as EditPaymentMethodsActivity
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        // The list loads asynchronously; the wait is for the holder at adapter position 2 to show
        // the second card's masked number.
        tour.settle(15000) { (list.findViewHolderForAdapterPosition(2) as? PaymentMethodViewHolder)?.itemView?.findViewById<TextView>(R.id.label)?.text?.toString() == "5555 55•• •••• 4444" }
        tour.shoot(methods)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Picking a method closes the list screen, and its result is then handed back to the cart.
        tour.settle(15000) { methods.isFinishing }
        tour.returnResult(methods, cart)
        tour.settle(5000) { method.text.endsWith("4444") }
        // The cart row formats the chosen card differently from the list's label: six digits, a
        // mask, then the last four.
        assertEquals("555555 •••• 4444", method.text.toString())
        tour.shoot(cart)
    }

    /** The backend stand-in's log lines ("METHOD path -> status") for the calls made while [block] runs. */
    private fun backendCalls(block: () -> Unit): List<String> {
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); synchronized(log) { log.write(b) } }
        }, true))
        try {
            block()
        } finally {
            // stdout is put back even if the block throws.
            System.setOut(out)
        }
        // Taking the buffer under the same lock keeps a write in progress out of the copy;
        // splitting on line breaks may leave an empty last entry.
        return synchronized(log) { log.toString() }.lines()
    }

    /** Applies [code] through the cart's promotion code dialog (job 45). */
    /** The signed-in rider's cart with an adult and a young person's single, added on the products screen. */
    private fun twoSinglesInTheCart(): android.app.Activity {
        // The cart needs a signed-in rider, so sign-in comes before any adding.
        buyer.signIn()
        val products = buyer.openCategory(buyer.openCategories(), "Single tickets")
        buyer.add(products, "Single")
        buyer.add(products, "Single", passenger = "Young person")
        return buyer.openCart(products)
    }

    private fun promotion(cart: android.app.Activity, code: String) {
        // The dialog shown before the tap is remembered, so the wait below can tell a new dialog
        // from an old one by identity.
        val before = ShadowDialog.getLatestDialog()
        buyer.tap(cart.findViewById(R.id.promo_code))
        // The wait ends only once a different dialog is showing.
        tour.settle(5000) { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.promo_code_input).setText(code)
        buyer.tap(dialog.findViewById(R.id.btn_add))
        // Either outcome ends the wait: the dialog closes when the code is accepted, or its input
        // layout shows an error when it is refused.
        tour.settle(5000) { !dialog.isShowing || dialog.findViewById<TextInputLayout>(R.id.promo_code_layout).error != null }
        // A short further settle comes before the screenshot.
        tour.settle(500)
        tour.shoot(cart)
    }
}
