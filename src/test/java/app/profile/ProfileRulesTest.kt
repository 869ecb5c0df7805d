/*
 * Checks the rules that the profile jobs rely on, each through the app's own wiring. These are the
 * flags stored at sign-in and per switch, the dialog a blocked user gets, the open/closed logic of
 * the support line, the engineering overrides and their reset, and the operator header on
 * requests. Each test builds its own ProfileSteps lazily from its method name and stops it
 * afterwards. The contact-us cases feed crafted support JSON from `support()` to the backend
 * through `contactUs()`, then wait for the screen to pick a state. `dayName` and `date` format
 * that JSON from Calendar days so the results do not depend on the real date.
 */
package app.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import backend.ProfileBackend
import com.fentarix.buses.common.util.AppHeadersInterceptor
import com.fentarix.buses.profile.contactus.ContactUsActivity
import com.fentarix.buses.profile.myaccount.MyAccountActivity
import com.fentarix.domain.common.BusOperator
import com.oxford.bus.R
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Locale

/** The rules that the profile jobs rest on, each group through the app's own wiring. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileRulesTest {
    @get:Rule
    val test = TestName()
    /**
     * This is lazy for the same reason as in the jobs test: the TestName rule sets the method name
     * only after construction.
     */
    private val steps by lazy { ProfileSteps(test.methodName) }
    private val tour get() = steps.tour

    @After
    fun stop() = steps.stop()

    @Test
    fun signInStoresTheServersFlagsAndEachSwitchChangesOnlyItsOwn() {
        steps.signIn("rider@example.org")
        val row = steps.userRow()
        // The seeded rider has wallet updates on, travel updates and news off, and is not blocked.
        assertEquals(listOf(1L, 0L, 0L, 0L, 1L), listOf(row["isRegistered"], row["isBlocked"], row["isTravelUpdatesAccepted"], row["isNewsAccepted"], row["isWalletUpdatesAccepted"]))

        val account = steps.open(steps.openProfile(), R.id.my_account) as MyAccountActivity
        tour.settle(8000) { account.shows("Rita Rider") }
        steps.flip(account, R.id.travel_updates_switch, "isTravelUpdatesAccepted", 1L)
        // Turning on travel updates changes only its own column and leaves `isBlocked` at 0L.
        assertEquals(0L, steps.userRow()["isBlocked"])
        steps.flip(account, R.id.age_switch, "isOverSixteen", 1L)
        steps.flip(account, R.id.promotions_switch, "isNewsAccepted", 1L)
        // Turning "over 16" off also withdraws promotions, and hides them.
        steps.flip(account, R.id.age_switch, "isOverSixteen", 0L)
        val promotions = account.findViewById<View>(R.id.promotions_switch)
        // The wait covers both effects, because the news flag is cleared and the switch hidden
        // only after the age switch is turned off.
        tour.settle(8000) { steps.userRow()["isNewsAccepted"] == 0L && promotions.visibility == View.GONE }
        assertEquals(View.GONE, promotions.visibility)
        val server = ProfileBackend.account(tour.backend, "rider@example.org")
        // The server shows the same outcome: over sixteen and marketing false, disruption (travel)
        // and wallet true.
        assertEquals(listOf(false, false, true, true), listOf(server["overSixteen"], server["marketingNotifications"], server["disruptionNotifications"], server["walletNotifications"]))
        assertEquals(listOf(0L, 1L, 0L), steps.userRow().let { listOf(it["isNewsAccepted"], it["isTravelUpdatesAccepted"], it["isBlocked"]) })
    }

    @Test
    fun blockedUserGetsADialogInsteadOfMyAccount() {
        steps.signIn("blocked@example.org")
        val profile = steps.openProfile()
        // The click goes straight to the view, and a blocked user must get a showing dialog and no
        // started activity.
        profile.findViewById<View>(R.id.my_account).performClick()
        tour.settle(8000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(tour.application).nextStartedActivity)
    }

    @Test
    fun contactUsIsOpenOnlyWithinTodaysHoursAndNotOnAHoliday() {
        val dialer = ComponentName("org.example.dialer", "org.example.dialer.Dial")
        shadowOf(tour.application.packageManager).addActivityIfNotPresent(dialer)
        // The dialer is registered so that an open line's dial intent has a handler to start.
        shadowOf(tour.application.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        steps.openProfile()
        // The line is open all day; wait out the minute on either edge of it.
        while (LocalTime.now(ZoneOffset.UTC).let { it.hour == 23 && it.minute == 59 || it.hour == 0 && it.minute == 0 }) Thread.sleep(1000)
        val today = Calendar.getInstance()
        // `Calendar.add` rolls over month and year ends, so "two days ahead" stays valid at year
        // end.
        val inTwoDays = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 2) }

        // Today gets hours from 00:00 to 23:59 and has no holiday, so the line is open and closes
        // at 23:59.
        val open = contactUs(support(hours = listOf(today), holiday = null))
        assertTrue(open.shows("Open now") && open.shows("Closes at 23:59"))
        steps.tap(open, R.id.call_us, 1000)
        assertEquals("tel:01234 567890", shadowOf(tour.application).nextStartedActivity.dataString)
        // Turned, the screen keeps what it was told and still dials.
        val turning = Robolectric.buildActivity(ContactUsActivity::class.java).setup()
        tour.settle(10000) { turning.get().shows("Closes at 23:59") }
        val turned = turning.recreate().get()
        tour.settle()
        assertTrue(turned.shows("Open now") && turned.shows("Closes at 23:59"))
        steps.tap(turned, R.id.call_us, 1000)
        assertEquals("tel:01234 567890", shadowOf(tour.application).nextStartedActivity.dataString)

        // Today has no hours at all: closed, and the next day with hours is offered, whatever the time now.
        val later = contactUs(support(hours = listOf(inTwoDays), holiday = null, closing = "00:01"))
        // Only the day two ahead has hours, so the screen offers that weekday's UK name with 00:00
        // - 00:01.
        assertTrue(later.shows("Closed now") && later.shows("Next available: ${dayName(inTwoDays)} 00:00 - 00:01"))
        // A closed line must not dial. The tap waits up to 8000 for the unavailable message.
        steps.tap(later, R.id.call_us, 8000) { later.shows(tour.application.getString(R.string.call_us_unavailable)) }
        assertNull(shadowOf(tour.application).nextStartedActivity)
        assertTrue(later.shows(tour.application.getString(R.string.call_us_unavailable)))

        // A holiday dated today overrides today's hours, so the line reads closed.
        val holiday = contactUs(support(hours = listOf(today), holiday = today))
        assertTrue(holiday.shows("Closed now"))
        assertFalse(holiday.shows("Open now"))
    }

    @Test
    fun engineeringSwitchesOverrideWhatTheAppReadsUntilReset() {
        val profile = steps.openProfile()
        val switches = listOf(R.id.promo, R.id.rti, R.id.bus_bearing, R.id.paypal, R.id.google_pay, R.id.visa_checkout)
        val first = steps.open(profile, R.id.engineering_mode, byFinger = false)
        // The switches' first states are recorded as the server's values before any override.
        val server = switches.map { first.findViewById<SwitchCompat>(it).isChecked }
        switches.forEach { first.findViewById<View>(it).performClick() }
        val again = steps.open(profile, R.id.engineering_mode, byFinger = false)
        assertEquals(server.map { !it }, switches.map { again.findViewById<SwitchCompat>(it).isChecked })
        again.findViewById<View>(R.id.reset_button).performClick()
        assertEquals(server, switches.map { again.findViewById<SwitchCompat>(it).isChecked })
        // A freshly opened screen also shows the server's values, so the reset was stored and not
        // just redrawn.
        assertEquals(server, switches.map { steps.open(profile, R.id.engineering_mode, byFinger = false).findViewById<SwitchCompat>(it).isChecked })
    }

    @Test
    fun requestsNameTheChosenOperatorElseTheDefault() {
        // `BusOperator.OXFORD` is passed here as the default operator.
        val headers = AppHeadersInterceptor(tour.preferences, BusOperator.OXFORD)
        var sent: Request? = null
        // Interceptors run in the order they were added, so the second one sees the request after
        // the header interceptor. It returns a canned 200 without going to the network.
        val client = OkHttpClient.Builder().addInterceptor(headers).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("{}".toResponseBody()).build()
        }.build()
        // Each call closes its response and returns the "opco" header of the request that was just
        // captured.
        val call = { client.newCall(Request.Builder().url(tour.backend.url() + "api/init").build()).execute().close(); sent!!.header("opco") }
        // Before any operator is chosen in this test, the header names the default.
        assertEquals("oxford", call())
        tour.preferences.opco = BusOperator.C2R_UNILINK
        assertEquals("unilink", call())
    }

    private fun contactUs(support: String): ContactUsActivity {
        // The support data is set for "oxford" before the screen launches, so the screen loads
        // these hours.
        ProfileBackend.setSupport(tour.backend, "oxford", support)
        val screen = tour.launch(ContactUsActivity::class.java)
        val open = screen.findViewById<View>(R.id.call_status_open)
        val closed = screen.findViewById<View>(R.id.call_status_closed)
        tour.settle(10000) { open.visibility != closed.visibility }
        tour.shoot(screen)
        return screen
    }

    /**
     * This gives the long UK weekday name, such as "Monday", which matches the names in
     * `phoneHours` and the screen's "Next available" line.
     */
    private fun dayName(day: Calendar) = day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.UK)

    /**
     * `%tF` formats the day as year-month-day, the form used for the holiday's date.
     */
    private fun date(day: Calendar) = String.format(Locale.UK, "%tF", day)

    /**
     * This builds the JSON with one email subject, a holiday entry only when `holiday` is
     * non-null, and one `phoneHours` entry per day, each from 00:00 to `closing`.
     */
    private fun support(hours: List<Calendar>, holiday: Calendar?, closing: String = "23:59") = """{"emailSubjects":[{"id":1,"opcoId":1,"subjectTitle":"Tickets"}],
        "holidays":[${holiday?.let { """{"date":"${date(it)}","id":1,"opcoId":1,"name":"Holiday","timeFrom":null,"timeTo":null,"description":"Lines closed"}""" } ?: ""}],
        "phoneHours":[${hours.joinToString(",") { """{"day":"${dayName(it)}","id":1,"opcoId":1,"timeFrom":"00:00","timeTo":"$closing"}""" }}]}"""
}
