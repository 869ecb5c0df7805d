/*
 * Runs the wallet end to end under Robolectric. Screens are driven by clicks and dispatched
 * touches. Backend state is read back over HTTP. Screenshots are saved under target/screens/<test
 * name>. Every test first calls openWallet. It signs in, seeds purchases while the backend's clock
 * is moved, then starts at the splash screen and selects the tickets tab. It sets `navigation` and
 * `list`, which the row helpers need, so they work only after it. Rows are found through the
 * adapter's items by wallet id. Outcomes are checked in the rider's wallet JSON, fetched with the
 * app's stored authorization header. After each test, the billing processor is reset and the tour
 * is stopped.
 */
package app.wallet

import android.app.Dialog
import android.net.ConnectivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.buying.rowWithText
import app.start.AppTour
import backend.Billing
import backend.clockAt
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.profile.engineeringmode.EngineeringModeActivity
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.splash.SplashActivity
import com.fentarix.buses.tickets.activation.TicketActivationActivity
import com.fentarix.buses.tickets.purchasedtickets.PurchasedTicketsAdapter
import com.fentarix.buses.tickets.purchasedtickets.QrTicketView
import com.fentarix.buses.tickets.purchase.products.TicketsProductsActivity
import com.fentarix.buses.tickets.purchasedtickets.TicketListItem.PurchasedTicketItem
import com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoActivity
import com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The wallet (jobs 47 to 52) from the program's start: a seeded rider signs in through the app,
 * owns tickets of several kinds bought on the backend free with FREERIDE (yesterday: two singles, a
 * day ticket activated three hours ago and three carnet singles; two years ago: a single, now
 * expired), and opens the tickets tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
class WalletTest {
    /**
     * The running test's method name names the AppTour and the screenshot folder.
     */
    @get:Rule
    val test = TestName()
    /**
     * Lazy, so the tour is built inside the test, once the rule has set the method name.
     */
    private val tour by lazy { AppTour(test.methodName) }
    /**
     * Set by openWallet. Any use before it throws.
     */
    private lateinit var navigation: NavigationActivity
    private lateinit var list: RecyclerView

    @After
    fun stop() {
        // giftGoesToAnotherSeededRider swaps in an accepting processor. This puts back one that
        // returns false, so the next test does not start with the accepting one.
        Billing.processor = Billing.Processor { _, _, _ -> false }
        tour.stop()
    }

    @Test
    fun walletListsEachTicketInARow() {
        openWallet()
        assertEquals(8, list.adapter!!.itemCount)
        // Only the ticket bought two years ago is expired. Its text is a two-digit day, a month
        // word and a four-digit year.
        assertTrue(rows(R.id.expired_days).single().matches(Regex("Expired \\d\\d \\w+ \\d{4}")))
        // The day ticket, activated three hours before, is the first row with an activation label.
        assertEquals(listOf("Ticket active"), rows(R.id.activated).take(1))
        // The active day ticket offers its ticket, and the five unused ones (two singles, three
        // carnets) offer activation.
        assertEquals(1, rows(R.id.show_ticket).count { it == "Show ticket" })
        assertEquals(5, rows(R.id.show_ticket).count { it == "Activate" })
        assertEquals(listOf("Adult day", "Adult single", "Adult single", "Adult carnet", "Adult carnet", "Adult carnet"), rows(R.id.zone).take(6))

        // Past the start's own wallet refresh, a ticket bought on another device comes in with a pull.
        tour.settle(6000)
        navigation.findViewById<View>(R.id.tickets_hint_overlay).performClick()
        // Bought directly on the backend, so the app learns of it only through a refresh.
        val other = buy(1, 1).single()
        val refresh = navigation.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // The drag starts 50 px into the layout and moves down ten steps of 40 px, to 450. That
        // 400 px pull must be enough to start refreshing, as the next assertion checks.
        touch(refresh, MotionEvent.ACTION_DOWN, 100f, 50f)
        for (step in 1..10) touch(refresh, MotionEvent.ACTION_MOVE, 100f, 50f + 40 * step)
        touch(refresh, MotionEvent.ACTION_UP, 100f, 450f)
        assertTrue(refresh.isRefreshing)
        // Robolectric draws no frames: the spinner's settling animation is run out, then drawn (its end takes two draws).
        (0 until refresh.childCount).map { refresh.getChildAt(it) }.first { it !is RecyclerView }.animation.startTime = -1000
        repeat(2) { tour.shoot(navigation) }
        // Waits for both the new ticket and the spinner stopping, since the list may update before
        // the spinner clears.
        tour.settle(5000) { walletIds("Adult single").contains(other) && !refresh.isRefreshing }
        assertTrue(walletIds("Adult single").contains(other))
        assertFalse(refresh.isRefreshing)
        tour.shoot(navigation)
    }

    @Test
    fun activeTicketShowsItsQrCodeOnABrightScreen() {
        openWallet()
        // Row 0 is the activated day ticket, so its button opens the QR screen rather than an
        // activation dialog.
        row(0, R.id.show_ticket).performClick()
        tour.settle()
        val ticket = tour.follow() as TicketActivationActivity
        val qr = ticket.findViewById<QrTicketView>(R.id.qr_ticket_view)
        // The QR drawable becomes a bitmap only after the looper has run, so this polls for up to
        // 20 s.
        tour.settle(20000) { qr.drawable is BitmapDrawable }
        tour.shoot(ticket)
        assertEquals(View.VISIBLE, qr.visibility)
        assertTrue(qr.drawable is BitmapDrawable)
        // A window brightness of 1f is the maximum in WindowManager.LayoutParams.
        assertEquals(1f, ticket.window.attributes.screenBrightness)
    }

    @Test
    fun singleActivationReachesTheBackend() {
        openWallet()
        // Both yesterday's singles are unused; the last one in the list is taken.
        val walletId = walletIds("Adult single").last()
        rowOf(walletId, R.id.show_ticket).performClick()
        val dialog = shootDialog()
        // button1 is the dialog's positive button.
        dialog.findViewById<View>(android.R.id.button1).performClick()
        // Success is judged on the backend, by the ticket gaining an activatedAt in the rider's
        // wallet.
        tour.settle(5000) { activatedOnBackend().contains(walletId) }
        assertTrue(activatedOnBackend().contains(walletId))
        // Gives the list time to redraw before the screenshot.
        tour.settle(1000)
        tour.shoot(navigation)
    }

    /** Job 66: a ticket activated with no network goes up to the backend once the tabs are back in view. */
    @Test
    fun offlineActivationGoesUpWhenTheTabsResume() {
        openWallet()
        val walletId = walletIds("Adult single").last()
        // Robolectric's connectivity shadow. A null active network makes the app see no
        // connection.
        val connectivity = shadowOf(tour.application.getSystemService(ConnectivityManager::class.java))
        // Kept so the same network can be restored below.
        val online = tour.application.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        rowOf(walletId, R.id.show_ticket).performClick()
        shootDialog().findViewById<View>(android.R.id.button1).performClick()
        tour.settle(3000)
        // After three seconds offline, nothing may have reached the backend.
        assertFalse(activatedOnBackend().contains(walletId))
        // QR codes renewed meanwhile (the engineering screen's button) leave it waiting to go up.
        tour.launch(EngineeringModeActivity::class.java).findViewById<View>(R.id.invalidate_qr_codes).performClick()

        // Restoring the network alone is not expected to send the activation; the pause and resume
        // below trigger it.
        connectivity.setActiveNetworkInfo(online)
        // the rider leaves the app and comes back to it, as Android pauses and resumes the screen
        ReflectionHelpers.callInstanceMethod<Any>(navigation, "performPause")
        // performResume is called with the arguments its platform signature takes: a boolean and a
        // reason string.
        ReflectionHelpers.callInstanceMethod<Any>(navigation, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        tour.settle(15000) { activatedOnBackend().contains(walletId) }
        assertTrue(activatedOnBackend().contains(walletId))
    }

    @Test
    fun carnetActivatesSeveralTicketsAtOnce() {
        openWallet()
        // The three wallet ids of the carnet bought yesterday.
        val carnet = walletIds("Adult carnet")
        rowOf(carnet.first(), R.id.show_ticket).performClick()
        tour.settle()
        // The carnet's activation dialog, the most recent one shown.
        val dialog = ShadowDialog.getLatestDialog()
        val counter = dialog.findViewById<TextView>(R.id.tickets_quantity)
        // The counter starts at one of the three unused carnet tickets.
        tour.settle(3000) { counter.isShown }
        assertEquals("1 of 3", counter.text.toString())
        val plus = dialog.findViewById<View>(R.id.plus_container)
        // Four presses are tried. Plus disables at the maximum, so the count goes 1→2→3 and the
        // fourth press is skipped.
        repeat(4) { if (plus.isEnabled) plus.performClick() }
        assertEquals("3 of 3", counter.text.toString())
        assertFalse(plus.isEnabled)
        shootDialog()
        dialog.findViewById<View>(R.id.btn_activate).performClick()
        // All three ids must show as activated after one press of the activate button.
        tour.settle(5000) { activatedOnBackend().containsAll(carnet) }
        assertTrue(activatedOnBackend().containsAll(carnet))
    }

    @Test
    fun ticketInfoOpensFromTheRow() {
        openWallet()
        // Row 0 is the day ticket. Its more-actions button opens that ticket's info screen.
        row(0, R.id.more_actions).performClick()
        val info = tour.follow() as TicketInfoActivity
        val title = info.findViewById<TextView>(R.id.zone_title)
        tour.settle(5000) { title.text.toString() == "City zone" }
        assertEquals("City zone", title.text.toString())
        // The day ticket's passenger type, duration and price as one line.
        assertEquals("Adult, 1 days, £4.50", info.findViewById<TextView>(R.id.ticket_properties).text.toString())
        assertTrue(info.findViewById<TextView>(R.id.valid_until).text.startsWith("Expires at "))

        // The camera fits the day ticket's zone (stubs/backend/seed/files/zones/city.kml) above the sheet.
        val map = (info.supportFragmentManager.findFragmentByTag("TicketInfoFragment") as TicketInfoFragment).getMap()!!
        val zone = LatLngBounds(LatLng(51.720, -1.285), LatLng(51.775, -1.205))
        // Waits until the camera centre lies inside the zone's bounds.
        tour.settle(3000) { zone.contains(map.cameraPosition.target) }
        val sheet = info.findViewById<View>(R.id.bottom_sheet)
        // Both corners of the zone must project within the sheet's width and above its top edge,
        // so the whole zone shows in the map above the sheet.
        for (corner in listOf(zone.southwest, zone.northeast)) {
            val at = map.projection.toScreenLocation(corner)
            assertTrue("$at", at.x in 0..sheet.width && at.y in 0 until sheet.top)
        }
        tour.shoot(info)

        // The products screen, opened from this ticket, lists the day product and no single.
        info.findViewById<View>(R.id.buy_ticket_button).performClick()
        val products = tour.follow() as TicketsProductsActivity
        tour.settle(3000) { products.rowWithText("Day") != null }
        assertNotNull(products.rowWithText("Day"))
        assertNull(products.rowWithText("Single"))
        tour.shoot(products)
    }

    @Test
    fun giftGoesToAnotherSeededRider() {
        // The paid purchase below uses no promotion and depends on this processor returning true.
        Billing.processor = Billing.Processor { _, _, _ -> true }
        var paid = emptyList<String>()
        // Bought after openWallet resets the backend clock, so this is a new, unrestricted day
        // ticket.
        openWallet { paid = buy(3, 1, promotion = "") }
        // A single bought with FREERIDE shows no gift button, while the paid ticket does.
        assertEquals(View.GONE, rowOf(walletIds("Adult single").last(), R.id.gift).visibility)
        val openGift = {
            rowOf(paid.single(), R.id.gift).performClick()
            tour.settle()
            tour.follow()!!
        }
        // The gift screen is titled for one ticket, and its back arrow closes it.
        val closed = openGift()
        // The collapsing toolbar's title.
        assertEquals("Gift ticket", tour.collapsingTitle(closed))
        tour.touchBack(closed)
        assertTrue(closed.isFinishing)
        val gift = openGift()
        val email = gift.findViewById<EditText>(R.id.email_input)
        val layout = gift.findViewById<TextInputLayout>(R.id.email_layout)
        // The rider's own address and an address with no dot after the @ both get the same error.
        for (wrong in listOf("rider@example.org", "friend@example")) {
            email.setText(wrong)
            gift.findViewById<View>(R.id.continue_button).performClick()
            tour.settle(2000) { layout.error != null }
            assertEquals("Enter a valid e-mail address", layout.error.toString())
            tour.shoot(gift)
        }
        email.setText("friend@example.org")
        gift.findViewById<View>(R.id.continue_button).performClick()
        // Continue, with a valid address, moves to the confirm step, which has a send button.
        tour.settle(3000) { gift.findViewById<View>(R.id.send_button) != null }
        tour.shoot(gift)
        assertEquals("friend@example.org", gift.findViewById<TextView>(R.id.recipient_email).text.toString())
        // The confirm step's back arrow goes back to the address, and Continue comes back to it.
        tour.touchBack(gift)
        // Back removes the confirm step and shows the address field again.
        assertTrue(gift.findViewById<View>(R.id.send_button) == null && gift.findViewById<View>(R.id.email_input).isShown)
        gift.findViewById<View>(R.id.continue_button).performClick()
        tour.settle(3000) { gift.findViewById<View>(R.id.send_button) != null }
        gift.findViewById<View>(R.id.send_button).performClick()
        tour.settle(3000) { gift.findViewById<View>(R.id.message) != null }
        tour.shoot(gift)
        assertNotNull(gift.findViewById<View>(R.id.message))
        // The trailing comma keeps one id from matching a longer one, e.g. id 12 inside
        // `"id":123,`.
        assertTrue(backendAs("friend@example.org", "GET", "api/me/wallet", null).contains("\"id\":${paid.single()},"))
        assertFalse(riderWallet().contains("\"id\":${paid.single()},"))
    }

    /** Signs the rider in through the app's sign-in screen, buys tickets on the backend (and [alsoBuy]), starts the app and opens its tickets tab. */
    private fun openWallet(alsoBuy: () -> Unit = {}) {
        // Marks onboarding as complete before the sign-in screen opens.
        tour.preferences.completeOnboarding()
        val signin = tour.launch(SigninActivity::class.java, SigninActivity.createLoginIntent(tour.application))
        signin.findViewById<EditText>(R.id.email_input).setText("rider@example.org")
        signin.findViewById<EditText>(R.id.password_input).setText("password123")
        signin.findViewById<View>(R.id.continue_button).performClick()
        // The sign-in screen finishes on success, so this is the test's sign-in check.
        tour.settle(10000) { signin.isFinishing }
        assertTrue(signin.isFinishing)
        // UTC to the second, so the activatedAt sent below has no fraction.
        val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
        // With the backend clock two years back, the single bought here (catalogue ticket 2) is
        // expired by now.
        tour.backend.clockAt(now.minusYears(2))
        buy(2, 1)
        tour.backend.clockAt(now.minusDays(1))
        // Yesterday's purchases: two singles, then the day ticket, then three carnet tickets.
        buy(1, 2)
        val day = buy(3, 1)
        buy(6, 3)
        // A null clock returns the backend to real time for everything after.
        tour.backend.clockAt(null)
        alsoBuy()
        // Activates the day ticket as an offline activation made three hours ago, as another
        // device would report it.
        tour.callBackend("POST", "api/activate-offline-tickets", """{"tickets":[{"walletId":"${day[0]}","activatedAt":"${now.minusHours(3)}"}]}""")

        tour.launch(SplashActivity::class.java)
        // follow() yields the activity the splash screen starts.
        navigation = tour.follow() as NavigationActivity
        navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tickets
        list = navigation.findViewById(R.id.recycler_view)
        // Waits for the list to fill beyond two items, for up to 20 s.
        tour.settle(20000) { (list.adapter?.itemCount ?: 0) > 2 }
        tour.shoot(navigation)
    }

    /** Buys [quantity] of catalogue ticket [ticketId] as another device of the rider's would; their wallet ids. */
    private fun buy(ticketId: Int, quantity: Int, promotion: String = "FREERIDE"): List<String> {
        // Fills the cart, then checks out. Every `{"id":N` in the reply is taken as a wallet id,
        // e.g. `[{"id":41,…},{"id":42,…}]` gives ["41","42"].
        tour.callBackend("POST", "api/me/cart", """{"ticketId":$ticketId,"quantity":$quantity}""")
        val bought = tour.callBackend("POST", "api/checkout?promotion=$promotion", "{}")
        return Regex("\\{\"id\":(\\d+)").findAll(bought).map { it.groupValues[1] }.toList()
    }

    /** The ids of the rider's tickets that the backend holds as activated. */
    private fun activatedOnBackend(): List<String> =
        Regex("\\{\"id\":(\\d+),\"ticketId\":\\d+,\"activatedAt\":\"").findAll(riderWallet())
            .map { it.groupValues[1] }.toList()

    /**
     * Uses the authorization header the app stored at sign-in, so the backend answers for the same
     * rider.
     */
    private fun riderWallet() = call("GET", "api/me/wallet", null, tour.preferences.getAuthorizationHeader())

    /** Calls the backend as the seeded user [email], signed in there with its own token. */
    private fun backendAs(email: String, method: String, path: String, body: String?): String {
        // Signs the other rider in with the shared seed password and takes the token from the
        // reply.
        val login = call("POST", "api/authenticate", """{"email":"$email","password":"password123"}""", null)
        val token = Regex("\"token\":\"([^\"]+)\"").find(login)!!.groupValues[1]
        return call(method, path, body, "Bearer $token")
    }

    /**
     * HttpURLConnection throws from inputStream on a status of 400 or above, so a failing call
     * fails the test.
     */
    private fun call(method: String, path: String, body: String?, authorization: String?): String {
        val connection = URL(tour.backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        authorization?.let { connection.setRequestProperty("Authorization", it) }
        connection.setRequestProperty("Content-Type", "application/json")
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * The position must be laid out; otherwise the view holder is null and this throws.
     */
    private fun row(position: Int, id: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /**
     * Reads only the rows currently attached to the list. Rows with no view of that id are
     * skipped.
     */
    private fun rows(id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** The rows' tickets, in list order. */
    private fun tickets(): List<PurchasedTicketItem?> =
        (list.adapter as PurchasedTicketsAdapter).items.map { it as? PurchasedTicketItem }

    /** The wallet ids of the rows of catalogue ticket [name], in list order. */
    private fun walletIds(name: String): List<String> =
        tickets().filter { it?.product?.name == name }.map { it!!.walletItemId.toString() }

    /**
     * A wallet id not in the list gives index -1, which has no view holder.
     */
    private fun rowOf(walletId: String, id: Int): View = row(tickets().indexOfFirst { it?.walletItemId.toString() == walletId }, id)

    /** Sends a touch at a point of [view] through its window, as a finger does. */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Offsets by the view's place in its window, so x and y are relative to the view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Saves the dialog on top, which draws in a window of its own, beside the screens. */
    private fun shootDialog(): Dialog {
        // Lets the dialog show and lay out before it is read and drawn.
        tour.settle()
        val dialog = ShadowDialog.getLatestDialog()
        val view = dialog.window!!.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The nanoTime suffix gives repeated shots of one dialog class in a test different names
        // in most cases.
        val file = File("target/screens/${test.methodName}/dialog-${dialog.javaClass.simpleName}-${System.nanoTime() % 1000}.png")
        // Creates the test's screenshot folder if it is not there yet.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return dialog
    }
}
