package app.payment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.start.AppTour
import backend.enable
import com.fentarix.buses.common.base.SuccessActivity
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodActivity
import com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsActivity
import com.fentarix.buses.paymentmethods.editpaymentmethods.viewholder.PaymentMethodViewHolder
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oxford.bus.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * Adding PayPal (job 37) from the program's start: Braintree's PayPal client sets up a billing
 * agreement at the gateway stand-in and opens its approval URL in the browser. PayPal's sign-in
 * page is a host that isn't rebuilt, so the test hands back what the browser would: the return
 * URL that the app gave, as a deep link to the activity that the manifest declares for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayPalTest {
    @get:Rule
    val test = TestName()
    private val tour by lazy { AppTour(test.methodName) }
    private lateinit var navigation: NavigationActivity
    private lateinit var approval: Uri

    @Before
    fun start() {
        tour.backend.enable("paypal")
        // The device's browser, which opens the approval URL.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(tour.application.packageManager).addActivityIfNotPresent(browser)
        shadowOf(tour.application.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http") })
        tour.preferences.completeOnboarding()
        val signin = tour.launch(SigninActivity::class.java, SigninActivity.createLoginIntent(tour.application))
        signin.findViewById<EditText>(R.id.email_input).setText("rider@example.org")
        signin.findViewById<EditText>(R.id.password_input).setText("password123")
        signin.findViewById<View>(R.id.continue_button).performClick()
        tour.settle(15000) { signin.isFinishing }
    }

    @After
    fun stop() = tour.stop()

    @Test
    fun riderAddsPayPalThroughTheBrowserMakesItDefaultAndRemovesIt() {
        addCard()
        var methods = openPaymentMethods()
        val add = paypalFrom(methods)
        browserReturns(add, "success?ba_token=" + approval.getQueryParameter("ba_token"))
        assertTrue(add.get().isFinishing)
        assertEquals(SuccessActivity::class.java.name, shadowOf(tour.application).nextStartedActivity.component!!.className)
        val account = customer().getJSONArray("paypalAccounts").getJSONObject(0)
        assertEquals("rider@example.org", account.getString("email"))
        assertFalse(account.getBoolean("default"))

        methods.finish()
        methods = openPaymentMethods()
        assertEquals(listOf("4111 11•• •••• 1111", "rider@example.org"), labels(methods))
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tour.settle(15000) { (list.findViewHolderForAdapterPosition(2) as? PaymentMethodViewHolder)?.isDefault == true }
        tour.shoot(methods)
        assertTrue(customer().getJSONArray("paypalAccounts").getJSONObject(0).getBoolean("default"))
        assertFalse(customer().getJSONArray("creditCards").getJSONObject(0).getBoolean("default"))

        methods.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more, 0)
        tour.settle()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tour.settle()
        methods.window.decorView.findViewById<View>(R.id.delete).performClick()
        tour.settle(15000) { customer().getJSONArray("paypalAccounts").length() == 0 }
        tour.settle(15000) { labels(methods).size == 1 }
        tour.shoot(methods)
        assertEquals(listOf("4111 11•• •••• 1111"), labels(methods))
    }

    @Test
    fun cancelAtTheBrowserSavesNothing() {
        val methods = openPaymentMethods()
        val add = paypalFrom(methods)
        browserReturns(add, "cancel")
        assertTrue(add.get().isFinishing)
        assertEquals(null, shadowOf(tour.application).nextStartedActivity)
        assertEquals(0, customer().getJSONArray("paypalAccounts").length())
        methods.finish()
        assertEquals(listOf<String>(), labels(openPaymentMethods()))
    }

    /** From the payment methods list: add, then PayPal; returns the add screen, paused behind the browser that opened [approval]. */
    private fun paypalFrom(methods: EditPaymentMethodsActivity): ActivityController<AddPaymentMethodActivity> {
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.add_card_button).performClick()
        val controller = Robolectric.buildActivity(AddPaymentMethodActivity::class.java, shadowOf(tour.application).nextStartedActivity).setup()
        val option = controller.get().findViewById<View>(R.id.add_paypal)
        tour.settle(15000) { option.visibility == View.VISIBLE }
        tour.shoot(controller.get())
        option.performClick()
        tour.settle(15000) { shadowOf(tour.application).peekNextStartedActivity() != null }
        val browser = shadowOf(tour.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        approval = browser.data!!
        assertEquals(Uri.parse(tour.backend.url()).authority, approval.authority)
        return controller.pause()
    }

    /** The browser comes back to the app at its PayPal return URL, [page] being where PayPal sent it; the app resumes. */
    private fun browserReturns(add: ActivityController<AddPaymentMethodActivity>, page: String) {
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("${tour.application.packageName}.braintree://onetouch/v1/$page"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = tour.application.packageManager.resolveActivity(back, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(target) as Class<android.app.Activity>, back).setup()
        add.resume()
        tour.settle(15000) { add.get().isFinishing }
    }

    /** From the start: the app's splash, the profile tab, then its payment methods row. */
    private fun openPaymentMethods(): EditPaymentMethodsActivity {
        if (!::navigation.isInitialized) {
            tour.launch(SplashActivity::class.java)
            tour.settle(15000) { shadowOf(tour.application).peekNextStartedActivity() != null }
            navigation = tour.follow() as NavigationActivity
            navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profile
            tour.settle()
        }
        navigation.findViewById<View>(R.id.payment_methods).performClick()
        tour.settle(15000) { shadowOf(tour.application).peekNextStartedActivity() != null }
        val methods = tour.follow() as EditPaymentMethodsActivity
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        tour.settle(15000) { list.findViewHolderForAdapterPosition((list.adapter?.itemCount ?: 0) - 1)?.itemView?.findViewById<View>(R.id.add_card_button) != null }
        tour.shoot(methods)
        return methods
    }

    private fun labels(methods: EditPaymentMethodsActivity): List<String> {
        val list = methods.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? PaymentMethodViewHolder }
            .map { it.itemView.findViewById<TextView>(R.id.label).text.toString() }
    }

    /** A card saved from another of the rider's devices, which becomes the default. */
    private fun addCard() {
        val token = JSONObject(String(Base64.getDecoder().decode(JSONObject(call("GET", "api/payment-token")).getString("data"))))
        val card = JSONObject().put("number", "4111111111111111").put("expirationMonth", "12").put("expirationYear", "2031")
        val body = JSONObject().put("authorizationFingerprint", token.getString("authorizationFingerprint")).put("creditCard", card)
        val tokenized = JSONObject(call("POST", token.getString("configUrl").replace("configuration", "payment_methods/credit_cards"), body.toString()))
        val nonce = tokenized.getJSONArray("creditCards").getJSONObject(0).getString("nonce")
        tour.callBackend("POST", "api/me/payment-type", """{"paymentMethodNonce":"$nonce","deviceData":"{}","type":"creditCard"}""")
    }

    private fun customer() = JSONObject(call("GET", "api/me/customer")).getJSONObject("data")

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
}
