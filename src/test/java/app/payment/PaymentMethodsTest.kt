/*
 * Drives the payment-method screens under Robolectric through AppTour. A seeded account signs in,
 * the app goes from the splash to the profile tab's payment methods list, and cards, PayPal
 * accounts or a Visa Checkout choice are added, made default or removed. Each result is checked on
 * screen through the list's view holders and field errors. It is also checked on the Backend,
 * through direct HTTP calls that carry the stored authorization header. Some cards skip the UI:
 * they are tokenized at the gateway named in the client token, and the nonce is posted to the
 * backend. The lateinit fields carry state between helpers.
 */
package app.payment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.start.AppTour
import backend.enable
import com.fentarix.buses.common.base.SuccessActivity
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodActivity
import com.fentarix.buses.paymentmethods.addpaymentmethod.visacheckout.VisaCheckoutActivity
import com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsActivity
import com.fentarix.buses.paymentmethods.editpaymentmethods.viewholder.PaymentMethodViewHolder
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * Payment methods (jobs 36-38) from the program's start: a seeded rider signs in, opens Profile ->
 * payment methods, and Braintree's client talks to the gateway stand-in that the backend's client
 * token points at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentMethodsTest {
    /**
     * Gives AppTour the running test's name.
     */
    @get:Rule
    val test = TestName()
    /**
     * Lazy, so the rule has set the method name before AppTour is built.
     */
    private val tour by lazy { AppTour(test.methodName) }
    /**
     * Set only by openPaymentMethods; reopenPaymentMethods clicks a row on it, so calling it first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var navigation: NavigationActivity
    /**
     * The URI that the browser was asked to open, captured by paypalFrom; its ba_token parameter
     * is echoed back in the success return.
     */
    private lateinit var approval: Uri

    @After
    fun stop() = tour.stop()

    @Test
    fun riderAddsTwoCardsThroughTheirDetailsAndBillingAddress() {
        val methods = openPaymentMethods()
        // Typed as the digits alone: the field puts in the "/".
        val expiry = YearMonth.now().plusYears(3).format(DateTimeFormatter.ofPattern("MMyy"))
        // Only the Visa pass, whose number starts with 4, checks errors and takes screenshots; the
        // second card goes straight through.
        for (number in listOf("4111111111111111", "5555555555554444")) {
            val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
            // The add button sits on the list's last row, which moves down as cards are saved, so
            // its position is worked out from itemCount on each pass.
            list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
                .findViewById<View>(R.id.add_card_button).performClick()
            val add = tour.follow() as AddPaymentMethodActivity
            shown(add, R.id.toolbar, R.id.add_card)
            add.findViewById<View>(R.id.add_card).performClick()
            tour.settle()
            if (number.startsWith("4")) {
                shown(add, R.id.toolbar, R.id.title, R.id.scan)
                // A Luhn-failing number, a two-digit CVV and no name keep the rider on the card details.
                enter(add, R.id.number_input to "4111111111111112", R.id.cvv_input to "12", R.id.exp_date_input to expiry)
                // Name, number and CVV errors show together, so the form reports every field after
                // one continue press.
                assertEquals(add.getString(R.string.add_credit_card_details_error_number_invalid), error(add, R.id.number_layout))
                assertEquals(add.getString(R.string.add_credit_card_details_error_cvv_invalid), error(add, R.id.cvv_layout))
                assertEquals(add.getString(R.string.add_credit_card_details_error_name_empty), error(add, R.id.name_layout))
                shown(add, R.id.number_layout, R.id.cvv_layout, R.id.name_layout, R.id.exp_date_layout)
                tour.shoot(add)
            }
            // All four fields, now valid, are re-entered; this moves the screen on to the billing
            // address.
            enter(add, R.id.name_input to "Rita Rider", R.id.number_input to number, R.id.cvv_input to "123", R.id.exp_date_input to expiry)
            if (number.startsWith("4")) {
                // The billing address asks for a postcode, which the rider sees with its error.
                shown(add, R.id.toolbar, R.id.country_layout, R.id.country_text)
                // The postcode is left out on purpose, so continue stops with its empty error.
                enter(add, R.id.address_input to "1 High Street", R.id.city_input to "Oxford")
                assertEquals(add.getString(R.string.add_credit_card_details_error_postal_code_empty), error(add, R.id.postal_code_layout))
                shown(add, R.id.address_layout, R.id.address2_layout, R.id.city_layout, R.id.postal_code_layout)
                tour.shoot(add)
            }
            enter(add, R.id.address_input to "1 High Street", R.id.address2_input to "Flat 2", R.id.city_input to "Oxford",
                R.id.postal_code_input to "OX1 1AA")
            // After a full address the screen saves the card and finishes; the wait allows for the
            // round trips to the gateway and the backend.
            tour.settle(15000) { add.isFinishing }
            assertTrue(add.isFinishing)
            // nextStartedActivity also takes the intent off Robolectric's queue of started
            // activities.
            assertEquals(SuccessActivity::class.java.name, shadowOf(tour.application).nextStartedActivity.component!!.className)
        }
        // The backend keeps the cards in the order they were added, so the Visa card is at index 0
        // and the 4444 card at index 1.
        val cards = customer().getJSONObject("data").getJSONArray("creditCards")
        assertEquals("Visa", cards.getJSONObject(0).getString("cardType"))
        // The second address line is joined to the first with a comma.
        assertEquals("1 High Street, Flat 2", cards.getJSONObject(0).getJSONObject("billingAddress").getString("streetAddress"))
        assertEquals("4444", cards.getJSONObject(1).getString("last4"))

        methods.finish()
        // Reopening reloads the list. Each label keeps the first six and the last four digits and
        // masks the rest, so 4111111111111111 shows as 4111 11•• •••• 1111.
        assertEquals(listOf("4111 11•• •••• 1111", "5555 55•• •••• 4444"), labels(reopenPaymentMethods()))
    }

    @Test
    fun riderMakesTheSecondCardDefaultAndRemovesTheFirst() {
        // Cards are added straight to the backend after signing in, so the list loads both on its
        // first open.
        signIn()
        addCard("4111111111111111")
        addCard("5555555555554444")
        val methods = openPaymentMethods(signedIn = true)
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("4111 11•• •••• 1111", "5555 55•• •••• 4444"), labels(methods))

        // Position 0 is not a card row: with no cards, the add button is at position 1 (see the
        // Visa Checkout test). Cards therefore fill positions 1 to n, and position 2 is the second
        // card.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // A tap in normal mode makes that card the default; the wait ends once its holder reports
        // isDefault.
        tour.settle(15000) { (list.findViewHolderForAdapterPosition(2) as? PaymentMethodViewHolder)?.isDefault == true }
        assertTrue(customer().getJSONObject("data").getJSONArray("creditCards").getJSONObject(1).getBoolean("default"))

        // After the more action, a tap marks a card for removal instead of making it the default,
        // as the delete below shows.
        methods.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more, 0)
        tour.settle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        tour.settle()
        tour.shoot(methods)
        // The delete control is searched from the whole window's decor view, not only from the
        // content view.
        methods.window.decorView.findViewById<View>(R.id.delete).performClick()
        // The backend is polled until one card is left, and then the list is checked against it.
        tour.settle(15000) { customer().getJSONObject("data").getJSONArray("creditCards").length() == 1 }
        assertEquals("4444", customer().getJSONObject("data").getJSONArray("creditCards").getJSONObject(0).getString("last4"))
        assertEquals(listOf("5555 55•• •••• 4444"), labels(methods))
    }

    @Test
    fun riderRemovesTwoOfThreeCardsAndTheDefaultStays() {
        signIn()
        // The three saved cards fill positions 1 to 3, and position 3 is the 1881 card.
        for (number in listOf("4111111111111111", "5555555555554444", "4012888888881881")) addCard(number)
        val methods = openPaymentMethods(signedIn = true)
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        tour.settle(15000) { (list.findViewHolderForAdapterPosition(3) as? PaymentMethodViewHolder)?.isDefault == true }

        // A long press on the first card, a tap on the second, then Remove.
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick())
        tour.settle()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tour.settle()
        tour.shoot(methods)
        methods.window.decorView.findViewById<View>(R.id.delete).performClick()
        tour.settle(15000) { customer().getJSONObject("data").getJSONArray("creditCards").length() == 1 }
        val left = customer().getJSONObject("data").getJSONArray("creditCards").getJSONObject(0)
        assertEquals("1881", left.getString("last4"))
        // The surviving card is the one made default before the removal, and it still is.
        assertTrue(left.getBoolean("default"))
        assertEquals(listOf("4012 88•• •••• 1881"), labels(methods))
        tour.shoot(methods)
    }

    @Test
    fun visaCheckoutSheetEndsCancelledAndUnpaid() {
        // Turns on the backend's Visa Checkout setting before the app loads its configuration.
        tour.backend.enable("visaCheckout")
        val methods = openPaymentMethods()
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        // With no cards, the add button is on position 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.add_card_button).performClick()
        val add = tour.follow() as AddPaymentMethodActivity
        val option = add.findViewById<View>(R.id.add_visa_checkout)
        // The option is waited for rather than asserted, since it appears some time after the
        // screen opens.
        tour.settle(15000) { option.visibility == View.VISIBLE }
        tour.shoot(add)
        // Reused twice: each call clicks the option, waits for the started intent and builds the
        // sheet from it.
        val openSheet = {
            option.performClick()
            tour.settle(15000) { shadowOf(tour.application).peekNextStartedActivity() != null }
            tour.follow() as VisaCheckoutActivity
        }
        // The sheet's back arrow closes it, and the rider can choose again.
        val closed = openSheet()
        tour.touchBack(closed)
        assertTrue(closed.isFinishing)
        // The closed sheet's result goes back to the add screen, which stays open so the rider can
        // choose again.
        tour.returnResult(closed, add)
        assertFalse(add.isFinishing)
        val sheet = openSheet()
        (sheet.findViewById<ViewGroup>(R.id.checkout_button).getChildAt(0)).performClick()
        assertTrue(sheet.isFinishing)
        tour.returnResult(sheet, add)
        assertTrue(add.isFinishing)
        assertEquals(0, customer().getJSONObject("data").getJSONArray("creditCards").length())
    }

    /**
     * Adding PayPal (37): Braintree's PayPal client sets up a billing agreement at the gateway
     * stand-in and opens its approval URL in the browser. PayPal's sign-in page is a host that isn't
     * rebuilt, so the test hands back what the browser would: the return URL that the app gave, as a
     * deep link to the activity that the manifest declares for it.
     */
    @Test
    fun riderAddsPayPalThroughTheBrowserMakesItDefaultAndRemovesIt() {
        // The PayPal setting and the browser must exist before the app loads its payment options.
        payPalOn()
        signIn()
        addCard("4111111111111111")
        var methods = openPaymentMethods(signedIn = true)
        val add = paypalFrom(methods)
        // The success page carries the token from the approval URL, so the app can match it:
        // approval "…?ba_token=T" becomes "success?ba_token=T".
        browserReturns(add, "success?ba_token=" + approval.getQueryParameter("ba_token"))
        assertTrue(add.get().isFinishing)
        assertEquals(SuccessActivity::class.java.name, shadowOf(tour.application).nextStartedActivity.component!!.className)
        val account = customer().getJSONObject("data").getJSONArray("paypalAccounts").getJSONObject(0)
        assertEquals("rider@example.org", account.getString("email"))
        // The new account is saved but not made the default.
        assertFalse(account.getBoolean("default"))

        methods.finish()
        methods = reopenPaymentMethods()
        // A PayPal row is labelled with the account's email, not with masked digits.
        assertEquals(listOf("4111 11•• •••• 1111", "rider@example.org"), labels(methods))
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        // Position 1 is the card, so position 2 is the PayPal row.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tour.settle(15000) { (list.findViewHolderForAdapterPosition(2) as? PaymentMethodViewHolder)?.isDefault == true }
        tour.shoot(methods)
        assertTrue(customer().getJSONObject("data").getJSONArray("paypalAccounts").getJSONObject(0).getBoolean("default"))
        // Making the PayPal account the default clears the card's default on the backend.
        assertFalse(customer().getJSONObject("data").getJSONArray("creditCards").getJSONObject(0).getBoolean("default"))

        methods.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more, 0)
        tour.settle()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tour.settle()
        methods.window.decorView.findViewById<View>(R.id.delete).performClick()
        // The backend and the list are waited for separately, since the list only redraws after
        // the delete call returns.
        tour.settle(15000) { customer().getJSONObject("data").getJSONArray("paypalAccounts").length() == 0 }
        tour.settle(15000) { labels(methods).size == 1 }
        tour.shoot(methods)
        assertEquals(listOf("4111 11•• •••• 1111"), labels(methods))
    }

    @Test
    fun cancelAtTheBrowserSavesNothing() {
        payPalOn()
        val methods = openPaymentMethods()
        val add = paypalFrom(methods)
        browserReturns(add, "cancel")
        assertTrue(add.get().isFinishing)
        // A cancel starts no SuccessActivity.
        assertEquals(null, shadowOf(tour.application).nextStartedActivity)
        assertEquals(0, customer().getJSONObject("data").getJSONArray("paypalAccounts").length())
        methods.finish()
        // The list has no PaymentMethodViewHolder rows, so no labels come back.
        assertEquals(listOf<String>(), labels(reopenPaymentMethods()))
    }

    /** The operator's PayPal setting on, and the device's browser, which opens the approval URL. */
    private fun payPalOn() {
        tour.backend.enable("paypal")
        // The app has to find some activity for the VIEW intent, so a browser is registered that
        // handles BROWSABLE http links.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(tour.application.packageManager).addActivityIfNotPresent(browser)
        shadowOf(tour.application.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http") })
    }

    /** From the payment methods list: add, then PayPal; returns the add screen, paused behind the browser that opened [approval]. */
    private fun paypalFrom(methods: EditPaymentMethodsActivity): ActivityController<AddPaymentMethodActivity> {
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.add_card_button).performClick()
        // Unlike follow(), this builds a controller from the started intent, so the screen can
        // later be paused and resumed by hand.
        val controller = Robolectric.buildActivity(AddPaymentMethodActivity::class.java, shadowOf(tour.application).nextStartedActivity).setup()
        val option = controller.get().findViewById<View>(R.id.add_paypal)
        tour.settle(15000) { option.visibility == View.VISIBLE }
        tour.shoot(controller.get())
        option.performClick()
        // Clicking PayPal leads, through the gateway's setup, to a started VIEW intent for the
        // browser.
        tour.settle(15000) { shadowOf(tour.application).peekNextStartedActivity() != null }
        val browser = shadowOf(tour.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        approval = browser.data!!
        // The approval page's host is the backend's, so the billing agreement set-up never leaves
        // the local server.
        assertEquals(Uri.parse(tour.backend.url()).authority, approval.authority)
        // Pausing mirrors the add screen going behind the browser.
        return controller.pause()
    }

    /** The browser comes back to the app at its PayPal return URL, [page] being where PayPal sent it; the app resumes. */
    private fun browserReturns(add: ActivityController<AddPaymentMethodActivity>, page: String) {
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("${tour.application.packageName}.braintree://onetouch/v1/$page"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The activity is resolved through the manifest's intent filters; the !! fails if none
        // accepts this URI.
        val target = tour.application.packageManager.resolveActivity(back, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(target) as Class<android.app.Activity>, back).setup()
        // Resuming lets the add screen pick up the browser's outcome.
        add.resume()
        tour.settle(15000) { add.get().isFinishing }
    }

    /** Signs in through the app's own sign-in screen, as the onboarded rider would. */
    private fun signIn() {
        tour.preferences.completeOnboarding()
        // Opens the sign-in screen in login mode, after onboarding has been marked complete.
        val signin = tour.launch(SigninActivity::class.java, SigninActivity.createLoginIntent(tour.application))
        signin.findViewById<EditText>(R.id.email_input).setText("rider@example.org")
        signin.findViewById<EditText>(R.id.password_input).setText("password123")
        signin.findViewById<View>(R.id.continue_button).performClick()
        // Sign-in is done when the screen finishes; call() then reads the stored authorization
        // header.
        tour.settle(15000) { signin.isFinishing }
    }

    /** From the start: the app's splash, the profile tab, then its payment methods row. */
    private fun openPaymentMethods(signedIn: Boolean = false): EditPaymentMethodsActivity {
        // Cards added by addCard need a signed-in session, so those tests sign in themselves and
        // pass signedIn = true.
        if (!signedIn) signIn()
        tour.launch(SplashActivity::class.java)
        tour.settle(15000) { shadowOf(tour.application).peekNextStartedActivity() != null }
        navigation = tour.follow() as NavigationActivity
        // Selecting the profile tab exposes the payment methods row that reopenPaymentMethods
        // clicks.
        navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profile
        tour.settle()
        return reopenPaymentMethods()
    }

    private fun reopenPaymentMethods(): EditPaymentMethodsActivity {
        navigation.findViewById<View>(R.id.payment_methods).performClick()
        tour.settle(15000) { shadowOf(tour.application).peekNextStartedActivity() != null }
        val methods = tour.follow() as EditPaymentMethodsActivity
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        // The list counts as loaded once its last row holds the add button; with no adapter the
        // position is 0 - 1 = -1, which yields null and keeps waiting.
        tour.settle(15000) { list.findViewHolderForAdapterPosition((list.adapter?.itemCount ?: 0) - 1)?.itemView?.findViewById<View>(R.id.add_card_button) != null }
        shown(methods, R.id.toolbar, R.id.recycler_view)
        tour.shoot(methods)
        return methods
    }

    private fun labels(methods: EditPaymentMethodsActivity): List<String> {
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        // Only payment-method rows are kept, and positions not laid out give null, so the header
        // and add rows drop out.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? PaymentMethodViewHolder }
            .map { it.itemView.findViewById<TextView>(R.id.label).text.toString() }
    }

    /** Types into the shown screen's fields, then presses its continue button; each is drawn where the rider can use it. */
    private fun enter(add: AddPaymentMethodActivity, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) {
            shown(add, id)
            tour.type(add.findViewById(id), text)
        }
        // The continue button is pressed through tour.touch with 600 as its second argument.
        tour.touch(add.findViewById(R.id.continue_button), 600)
    }

    /** Each of [ids] is drawn on [screen] with a size that a rider can see and touch. */
    private fun shown(screen: Activity, vararg ids: Int) {
        for (id in ids) screen.findViewById<View>(id).let {
            // isShown alone passes for a zero-sized view, so a positive width and height are
            // required as well.
            assertTrue("${screen.resources.getResourceEntryName(id)} is not shown", it.isShown && it.width > 0 && it.height > 0)
        }
    }

    /**
     * Gives null when the layout shows no error.
     */
    private fun error(add: AddPaymentMethodActivity, layout: Int) = add.findViewById<TextInputLayout>(layout).error?.toString()

    /** A card saved from another of the rider's devices: tokenized at the gateway, then posted to the backend. */
    private fun addCard(number: String) {
        // The payment-token endpoint returns Base64 in data; decoding it gives a JSON client token
        // holding the gateway's configUrl and an authorizationFingerprint.
        val token = JSONObject(String(Base64.getDecoder().decode(JSONObject(call("GET", "api/payment-token")).getString("data"))))
        // The tokenizing endpoint is derived from the configuration URL by path substitution:
        // ".../configuration" becomes ".../payment_methods/credit_cards".
        val gateway = token.getString("configUrl").replace("configuration", "payment_methods/credit_cards")
        val card = JSONObject().put("number", number).put("expirationMonth", "12").put("expirationYear", "2031")
            .put("cvv", "123").put("cardholderName", "Rita Rider")
        // The fingerprint from the client token authorizes the tokenize request at the gateway.
        val tokenized = JSONObject(call("POST", gateway, JSONObject().put("authorizationFingerprint",
            token.getString("authorizationFingerprint")).put("creditCard", card).toString()))
        val nonce = tokenized.getJSONArray("creditCards").getJSONObject(0).getString("nonce")
        // Only the nonce reaches the backend, which saves it as a credit card for the signed-in
        // account.
        tour.callBackend("POST", "api/me/payment-type", """{"paymentMethodNonce":"$nonce","deviceData":"{}","type":"creditCard"}""")
    }

    private fun customer() = JSONObject(call("GET", "api/me/customer"))

    private fun call(method: String, path: String, body: String? = null): String {
        // Absolute gateway URLs are used as given; any other path is appended to the backend's
        // URL.
        val connection = URL(if (path.startsWith("http")) path else tour.backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // The header comes from the preferences, so the call only authenticates after signIn has
        // stored a session.
        connection.setRequestProperty("Authorization", tour.preferences.getAuthorizationHeader())
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // For an error status, getInputStream throws, so a failed call fails the test.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
