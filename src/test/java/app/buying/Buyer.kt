package app.buying

import android.app.Activity
import android.app.Dialog
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.AppTour
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oxford.bus.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64

/** A rider buying tickets through the app's own screens, from the program's start. */
class Buyer(val tour: AppTour) {
    var navigationScreen: ActivityController<NavigationActivity>? = null

    /** Signs in through the app's sign-in screen, as in AppStartTest. */
    fun signIn(email: String = "rider@example.org") {
        tour.preferences.completeOnboarding()
        val signin = tour.launch(SigninActivity::class.java, SigninActivity.createLoginIntent(tour.application))
        signin.findViewById<EditText>(R.id.email_input).setText(email)
        signin.findViewById<EditText>(R.id.password_input).setText("password123")
        signin.findViewById<View>(R.id.continue_button).performClick()
        tour.settle(5000) { signin.isFinishing }
        assertTrue(signin.isFinishing)
    }

    /**
     * Starts the app and opens the tickets tab: signed out it lists the ticket categories (job 39);
     * signed in it shows the wallet, whose "buy tickets" opens them.
     */
    fun openCategories(): Activity {
        if (!tour.preferences.hasToken()) {
            tour.preferences.completeOnboarding()
            tour.preferences.inLimitedMode = true
        }
        tour.launch(SplashActivity::class.java)
        shadowOf(tour.application).peekNextStartedActivity().let { intent ->
            shadowOf(tour.application).nextStartedActivity
            navigationScreen = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup()
        }
        val navigation = navigationScreen!!.get()
        navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tickets
        tour.settle(5000) { navigation.rowWithText("Single tickets") != null || navigation.findViewById<View>(R.id.buy_tickets)?.isShown == true }
        tour.shoot(navigation)
        if (navigation.rowWithText("Single tickets") != null) return navigation
        // The tab's fragment is replaced once the user's state is known.
        tour.settle(1500)
        tap(navigation.findViewById(R.id.buy_tickets))
        val categories = next()
        tour.settle(5000) { categories.rowWithText("Single tickets") != null }
        tour.shoot(categories)
        return categories
    }

    /** Taps a category and follows to the screen the app opens for it. */
    fun openCategory(navigation: Activity, label: String): Activity {
        navigation.rowWithText(label)!!.performClick()
        return next()
    }

    /** Waits for the screen that the app asks Android to start, and starts it. */
    fun next(): Activity {
        tour.settle(5000) { shadowOf(tour.application).peekNextStartedActivity() != null }
        return tour.follow()!!
    }

    /** A tap as a person makes it: some time after the last one, which the app's throttled buttons need. */
    fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        tour.settle(300)
    }

    fun touch(view: View) = tour.touch(view)

    /** Adds one of the product shown as [label] for the current passenger type, with a finger on its plus or price. */
    fun plus(screen: Activity, label: String) {
        tour.settle(3000) { screen.rowWithText(label) != null }
        val row = screen.rowWithText(label)!!
        val plus = row.findViewById<View>(R.id.plus_container)
        touch(if (plus.isShown) plus else row.findViewById(R.id.price))
        tour.settle(700)
    }

    fun minus(screen: Activity, label: String) {
        touch(screen.rowWithText(label)!!.findViewById(R.id.minus_container))
        tour.settle(700)
    }

    /** Picks another passenger type in the products list's picker dialog. */
    fun passengerType(screen: Activity, type: String) {
        screen.find { it is RecyclerView }!!.let { list ->
            (list as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val items = dialog.listView
        val index = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == type }
        items.performItemClick(items.getChildAt(index), index, index.toLong())
        tour.settle(1000)
    }

    /** Adds [count] of the product [label] for the [passenger] type, from the products list. */
    fun add(products: Activity, label: String, passenger: String? = null, count: Int = 1) {
        if (passenger != null) passengerType(products, passenger)
        repeat(count) { plus(products, label) }
    }

    /** Opens the cart from the cart bar (job 44) and waits for its list. */
    fun openCart(screen: Activity): Activity {
        touch(screen.findViewById(R.id.btn_cart))
        val cart = next()
        tour.settle(5000) { cart.findViewById<View>(R.id.cart_layout)?.isShown == true }
        tour.shoot(cart)
        return cart
    }

    /** The ticket ids of the local cart's rows (one a unit). */
    fun cartTickets(): List<Int> = query("SELECT ticketId FROM cart_item ORDER BY dbId")

    fun query(sql: String): List<Int> = SQLiteDatabase.openDatabase(tour.application.getDatabasePath("transitdb").path,
        null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }
    }

    /** A card saved from another of the rider's devices: tokenized at the gateway stand-in, then posted to the backend. */
    fun addCard(number: String) {
        val token = JSONObject(String(Base64.getDecoder().decode(JSONObject(call("GET", "api/payment-token")).getString("data"))))
        val card = JSONObject().put("number", number).put("expirationMonth", "12").put("expirationYear", "2031")
            .put("cvv", "123").put("cardholderName", "Rita Rider")
        val tokenized = JSONObject(call("POST", token.getString("configUrl").replace("configuration", "payment_methods/credit_cards"),
            JSONObject().put("authorizationFingerprint", token.getString("authorizationFingerprint")).put("creditCard", card).toString()))
        val nonce = tokenized.getJSONArray("creditCards").getJSONObject(0).getString("nonce")
        tour.callBackend("POST", "api/me/payment-type", """{"paymentMethodNonce":"$nonce","deviceData":"{}","type":"creditCard"}""")
    }

    private fun call(method: String, path: String, body: String? = null): String {
        val connection = URL(if (path.startsWith("http")) path else tour.backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", tour.preferences.getAuthorizationHeader())
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    fun cartBarQuantity(screen: Activity) = screen.findViewById<TextView>(R.id.cart_quantity).text.toString()

    fun latestDialogText(): String? {
        val dialog = ShadowDialog.getLatestDialog() ?: return null
        if (!dialog.isShowing) return null
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }
}

fun View.find(predicate: (View) -> Boolean): View? {
    if (predicate(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(predicate)?.let { return it }
    return null
}

fun Activity.find(predicate: (View) -> Boolean) = window.decorView.find(predicate)

/** The list row (a RecyclerView's child) that shows [text]. */
fun Activity.rowWithText(text: String): View? {
    var view = find { it is TextView && it.isShown && it.text.toString() == text } ?: return null
    while (view.parent !is RecyclerView) view = view.parent as? View ?: return null
    return view
}

fun Dialog.textOf(id: Int) = findViewById<TextView>(id).text.toString()
