/*
 * Drives the profile tab's user journeys end to end under Robolectric with native graphics, with
 * each test named after the job it covers. Each test's ProfileSteps is built lazily from the
 * running test's method name, and `tour` is read through it. `stop()` runs after every test. A
 * test opens screens through `steps`, waits on a visible condition with `tour.settle`, captures
 * the screen with `tour.shoot` and then checks three things: the UI, the local user row from
 * `steps.userRow()` and the backend's record from ProfileBackend. `openMyAccount` signs in before
 * opening My Account. `installApps` registers handler activities for dialling and sending.
 */
package app.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import backend.ProfileBackend
import com.fentarix.buses.common.base.SuccessActivity
import com.fentarix.buses.journeyplanner.selectroute.search.SearchActivity
import com.fentarix.buses.profile.about.AboutAppActivity
import com.fentarix.buses.profile.contactus.ContactUsActivity
import com.fentarix.buses.profile.engineeringmode.EngineeringModeActivity
import com.fentarix.buses.profile.license.LicenseActivity
import com.fentarix.buses.profile.license.OpCoLicensesActivity
import com.fentarix.buses.profile.myaccount.MyAccountActivity
import com.fentarix.buses.profile.myaccount.changeemail.ChangeEmailActivity
import com.fentarix.buses.profile.myaccount.changename.ChangeNameActivity
import com.fentarix.buses.profile.myaccount.changepassword.ChangePasswordActivity
import com.fentarix.buses.profile.myaccount.infoactivities.AgeInfoActivity
import com.fentarix.buses.profile.myaccount.infoactivities.PromotionsInfoActivity
import com.fentarix.buses.profile.myaccount.infoactivities.TravelInfoActivity
import com.fentarix.buses.profile.myplaces.MyPlacesActivity
import com.fentarix.buses.profile.myplaces.myplacesdetail.MyPlacesDetailActivity
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivity
import com.fentarix.buses.signin.selectopco.SelectOpCoActivity
import com.fentarix.domain.common.BusOperator
import com.fentarix.domain.common.InitDataPreferences
import com.oxford.bus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Jobs 22-35 (the profile tab), one test each, from the app's start with a user's input. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest {
    /**
     * JUnit fills in the method name only once the test starts, which is after the class is
     * constructed. That is why `steps` below is lazy: an eager initializer would read the name
     * before the rule has set it.
     */
    @get:Rule
    val test = TestName()
    private val steps by lazy { ProfileSteps(test.methodName) }
    /**
     * This is a getter rather than a stored value, so each read goes through `steps`, and the
     * first read creates it.
     */
    private val tour get() = steps.tour

    /**
     * JUnit runs this after each test, whether the test passed or failed, so every `steps` gets
     * stopped.
     */
    @After
    fun stop() = steps.stop()

    @Test
    fun job22ProfileHubSignsInAndShowsTheUser() {
        val profile = steps.openProfile()
        // Signed out, the hub offers account creation and hides My Account. Both visibilities swap
        // once the sign-in below lands.
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.create_account).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.my_account).visibility)
        // The cast fails the test at once if the button starts any other activity.
        val signin = steps.open(profile, R.id.login_logout_button) as SigninActivity
        steps.logIn(signin, "rider@example.org")
        // The waiting condition is the user's name appearing on the profile, with a budget of
        // 10000.
        tour.settle(10000) { profile.shows("Rita Rider") }
        tour.shoot(profile)
        assertTrue(profile.shows("rider@example.org"))
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.my_account).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.create_account).visibility)
        // After sign-in, the login/logout button's label reads as the log-out string.
        assertTrue(profile.shows(tour.application.getString(R.string.profile_label_log_out)))
    }

    @Test
    fun job23MarketingSwitchesReachTheServerAndStay() {
        val account = openMyAccount()
        val age = account.findViewById<SwitchCompat>(R.id.age_switch)
        val promotions = account.findViewById<SwitchCompat>(R.id.promotions_switch)
        // The promotions switch stays hidden until the age switch is on, as the next two checks
        // show.
        assertEquals(View.GONE, promotions.visibility)
        // `flip` gets the switch, the user-row column it should change and the value expected
        // there, which is 1L for on.
        steps.flip(account, R.id.age_switch, "isOverSixteen", 1L)
        assertEquals(View.VISIBLE, promotions.visibility)
        steps.flip(account, R.id.promotions_switch, "isNewsAccepted", 1L)
        steps.flip(account, R.id.travel_updates_switch, "isTravelUpdatesAccepted", 1L)
        // Each info button must open its own screen. The screen is finished at once so My Account
        // stays on top for the next button.
        for ((button, screen) in listOf(R.id.age_info_button to AgeInfoActivity::class.java,
                R.id.travel_info_button to TravelInfoActivity::class.java, R.id.promotions_info_button to PromotionsInfoActivity::class.java)) {
            assertEquals(screen, steps.open(account, button).also { it.finish() }.javaClass)
        }
        tour.shoot(account)
        val row = steps.userRow()
        // The row stores flags as 1L/0L. `isBlocked` stays 0L, and wallet updates stay at 1L even
        // though no switch here touched them.
        assertEquals(listOf(1L, 1L, 1L, 0L, 1L), listOf(row["isOverSixteen"], row["isNewsAccepted"], row["isTravelUpdatesAccepted"], row["isBlocked"], row["isWalletUpdatesAccepted"]))
        assertTrue(age.isChecked && promotions.isChecked)
        val server = ProfileBackend.account(tour.backend, "rider@example.org")
        // The server names the same flags differently. In list order, `isOverSixteen` maps to
        // `overSixteen`, `isNewsAccepted` to `marketingNotifications`, `isTravelUpdatesAccepted`
        // to `disruptionNotifications` and `isWalletUpdatesAccepted` to `walletNotifications`.
        assertEquals(listOf(true, true, true, true), listOf(server["overSixteen"], server["marketingNotifications"], server["disruptionNotifications"], server["walletNotifications"]))
    }

    @Test
    fun job24ChangeNameRefusesAShortNameThenSavesIt() {
        val account = openMyAccount()
        val change = steps.open(account, R.id.name_input) as ChangeNameActivity
        // A one-letter first name such as "R" is refused, and the form shows the too-short error
        // instead of closing.
        steps.type(change, R.id.first_name_input, "R")
        steps.tap(change, R.id.continue_button) { change.shows(tour.application.getString(R.string.add_name_error_too_short)) }
        assertTrue(change.shows(tour.application.getString(R.string.add_name_error_too_short)))
        steps.type(change, R.id.first_name_input, "Rosa")
        steps.type(change, R.id.surname_input, "Ridley")
        // With a valid first name and surname, the waiting condition is the change screen
        // finishing.
        steps.tap(change, R.id.continue_button) { change.isFinishing }
        assertTrue(change.isFinishing)
        // The account screen must pick up the new full name without being reopened.
        tour.settle(8000) { account.shows("Rosa Ridley") }
        tour.shoot(account)
        assertEquals("Rosa", steps.userRow()["firstName"])
        // The save reaches both sides: `firstName` in the local row, and `lastName` on the server
        // account.
        assertEquals("Ridley", ProfileBackend.account(tour.backend, "rider@example.org")["lastName"])
    }

    @Test
    fun job25ChangeEmailRefusesABadAddressThenConfirmsTheMailedCode() {
        val account = openMyAccount()
        val first = steps.open(account, R.id.email_input) as ChangeEmailActivity
        steps.type(first, R.id.email_input, "rita.example.org")
        // This tap gives a fixed wait of 1500 and no condition, since nothing is expected to
        // appear. An address without "@" must not open the confirm fragment.
        steps.tap(first, R.id.continue_button, 1500)
        assertTrue(first.supportFragmentManager.findFragmentByTag("ConfirmEmailFragment") == null)
        // `toConfirm` enters a valid new address and waits for the confirm-code fragment. It runs
        // once on each of the two change screens.
        val toConfirm = { change: ChangeEmailActivity ->
            steps.type(change, R.id.email_input, "rita@example.net")
            steps.tap(change, R.id.continue_button) { change.supportFragmentManager.findFragmentByTag("ConfirmEmailFragment") != null }
        }
        toConfirm(first)
        // The code screen's back arrow closes it; the rider asks again.
        tour.touchBack(first)
        // Back from the code fragment finishes the whole ChangeEmailActivity, so a fresh screen is
        // opened from My Account.
        assertTrue(first.isFinishing)
        val change = steps.open(account, R.id.email_input) as ChangeEmailActivity
        toConfirm(change)
        // The code is read from the backend, just as the rider would read it from the mail.
        val code = ProfileBackend.emailChangeCode(tour.backend, "rider@example.org")
        // The four boxes take the mailed digits in turn; the keyboard's Done sends them (its Continue shows only beside the keyboard).
        val boxes = listOf(R.id.activation_code_first, R.id.activation_code_second, R.id.activation_code_third, R.id.activation_code_fourth)
        // Box i takes character i of the code. For example, a code "4821" puts "4" in the first
        // box and "1" in the fourth.
        boxes.forEachIndexed { i, id -> steps.type(change, id, code[i].toString()) }
        tour.shoot(change)
        change.findViewById<EditText>(R.id.activation_code_fourth).onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The waiting condition is any activity start, peeked without taking it off the queue.
        // `tour.follow` then returns that activity.
        tour.settle(8000) { shadowOf(tour.application).peekNextStartedActivity() != null }
        assertTrue(tour.follow() is SuccessActivity)
        tour.settle(8000) { steps.userRow()["email"] == "rita@example.net" }
        assertEquals("rita@example.net", steps.userRow()["email"])
        // The server account is now found under the new address, which shows that the account
        // moved rather than being copied.
        assertEquals("rita@example.net", ProfileBackend.account(tour.backend, "rita@example.net")["email"])
    }

    @Test
    fun job26ChangePasswordRefusesAShortOneThenChangesIt() {
        val change = steps.open(openMyAccount(), R.id.password_input) as ChangePasswordActivity
        val fields = listOf(R.id.current_password_input, R.id.new_password_input).map { change.findViewById<EditText>(it) }
        // Both password fields start empty and masked by PasswordTransformationMethod.
        assertTrue(fields.all { it.length() == 0 && it.transformationMethod is PasswordTransformationMethod })
        steps.tap(change, R.id.forgot_password_button, 0)
        // `nextStartedActivity` takes this start off Robolectric's queue, so the later
        // `peekNextStartedActivity` sees only the start that comes after a successful change.
        assertEquals(ForgottenPasswordActivity::class.java.name, shadowOf(tour.application).nextStartedActivity.component!!.className)
        steps.type(change, R.id.current_password_input, "password123")
        // "short" fails the password rule, and the invalid-password error must show.
        steps.type(change, R.id.new_password_input, "short")
        steps.tap(change, R.id.continue_button) { change.shows(tour.application.getString(R.string.choose_password_error_invalid_password)) }
        assertTrue(change.shows(tour.application.getString(R.string.choose_password_error_invalid_password)))
        steps.type(change, R.id.new_password_input, "a-longer-secret")
        steps.tap(change, R.id.continue_button) { shadowOf(tour.application).peekNextStartedActivity() != null }
        assertTrue(tour.follow() is SuccessActivity)
        // The server now holds the new password for the same email.
        assertEquals("a-longer-secret", ProfileBackend.password(tour.backend, "rider@example.org"))
    }

    @Test
    fun job27MyPlacesListsBothSlotsAndOpensOne() {
        val places = steps.open(steps.openProfile(), R.id.my_places) as MyPlacesActivity
        val setUp = tour.application.getString(R.string.map_bottomsheet_label_setup)
        tour.settle(8000) { places.shows(setUp) }
        tour.shoot(places)
        // With no places saved, both slots show the same set-up label.
        assertEquals(setUp, places.findViewById<TextView>(R.id.my_place1_description).text.toString())
        assertEquals(setUp, places.findViewById<TextView>(R.id.my_place2_description).text.toString())
        // The second slot's detail screen shows the second default name until the rider renames
        // it.
        val detail = steps.open(places, R.id.my_place2_layout) as MyPlacesDetailActivity
        tour.settle(8000) { detail.shows(tour.application.getString(R.string.my_places_name_default_second)) }
        tour.shoot(detail)
        assertTrue(detail.shows(tour.application.getString(R.string.my_places_name_default_second)))
        // Back closes the detail screen first and then the list. Each close is checked separately.
        tour.touchBack(detail)
        assertTrue(detail.isFinishing)
        tour.touchBack(places)
        assertTrue(places.isFinishing)
    }

    @Test
    fun job28EditAMyPlaceFindsAStopAndSavesIt() {
        val places = steps.open(steps.openProfile(), R.id.my_places) as MyPlacesActivity
        val detail = steps.open(places, R.id.my_place1_layout) as MyPlacesDetailActivity
        tour.settle(8000) { detail.shows(tour.application.getString(R.string.my_places_name_default_first)) }
        // An empty name is refused first. With a name but no address, the address error follows,
        // so the checks run in that order.
        steps.type(detail, R.id.name_input, "")
        steps.tap(detail, R.id.done_button) { detail.shows(tour.application.getString(R.string.my_places_name_missing_error)) }
        assertTrue(detail.shows(tour.application.getString(R.string.my_places_name_missing_error)))
        steps.type(detail, R.id.name_input, "Gym")
        steps.tap(detail, R.id.done_button) { detail.shows(tour.application.getString(R.string.my_places_address_missing_error)) }
        assertTrue(detail.shows(tour.application.getString(R.string.my_places_address_missing_error)))

        val search = steps.open(detail, R.id.address_input) as SearchActivity
        // Two letters search the stops alone (three or more also ask the address lookup).
        steps.type(search, R.id.search_input, "Ca")
        val list = search.findViewById<RecyclerView>(R.id.search_list)
        // The lambda rescans the children on every call because the RecyclerView rebinds rows as
        // results arrive. A row without a title counts as "".
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it.findViewById<TextView>(R.id.title)?.text ?: "").startsWith("Castle Gate") } }
        tour.settle(10000) { row() != null }
        tour.shoot(search)
        // The `!!` holds because the settle above waited until `row()` was non-null.
        row()!!.performClick()
        assertTrue(search.isFinishing)
        // The search result is handed back to the detail screen, which must then show the chosen
        // stop.
        tour.returnResult(search, detail)
        assertTrue(detail.shows("Castle Gate"))
        steps.tap(detail, R.id.done_button) { detail.isFinishing }
        assertTrue(detail.isFinishing)
        // Back on the list, slot 1 carries the new name as its title, and its description includes
        // the stop.
        tour.settle(8000) { places.shows("Gym") }
        tour.shoot(places)
        assertEquals("Gym", places.findViewById<TextView>(R.id.my_place1_title).text.toString())
        assertTrue(places.findViewById<TextView>(R.id.my_place1_description).text.contains("Castle Gate"))
    }

    @Test
    fun job29ContactUsShowsTheLineAndOffersTheSubjects() {
        // Without these handlers, the dial and mail intents would resolve to no activity.
        installApps()
        val contact = steps.open(steps.openProfile(), R.id.contact_us) as ContactUsActivity
        val open = contact.findViewById<View>(R.id.call_status_open)
        val closed = contact.findViewById<View>(R.id.call_status_closed)
        // The screen has loaded once exactly one of the open and closed indicators is visible.
        tour.settle(10000) { open.visibility != closed.visibility }
        tour.shoot(contact)
        assertTrue(contact.shows("Closes at ") || contact.shows("Next available: "))
        steps.tap(contact, R.id.call_us, 1000)
        val dialled = shadowOf(tour.application).nextStartedActivity
        // Which branch runs depends on the support hours and the current time. When the line is
        // open, a dial intent carries the number. When it is closed, nothing starts and the
        // unavailable message shows.
        if (open.visibility == View.VISIBLE) assertEquals("tel:01234 567890", dialled.dataString)
        else assertTrue(dialled == null && contact.shows(tour.application.getString(R.string.call_us_unavailable)))

        steps.tap(contact, R.id.email_us) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The subject dialog lists three subjects.
        assertEquals(3, dialog.listView.adapter.count)
        val send = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(tour.application.getString(R.string.common_label_ok), send.text.toString())
        // Position 1 is the second subject. Its title becomes the mail's subject once OK is
        // pressed.
        dialog.listView.performItemClick(null, 1, 1)
        send.performClick()
        tour.settle()
        // The started intent carries the actual mail intent in its EXTRA_INTENT extra, and the
        // subject and recipient are read from that inner intent.
        val mail = shadowOf(tour.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Lost property", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("support@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        tour.touchBack(contact)
        assertTrue(contact.isFinishing)
    }

    @Test
    fun job30AboutShowsTheVersionAndLeadsOn() {
        val about = steps.open(steps.openProfile(), R.id.about_app) as AboutAppActivity
        // The version line joins the version name with the build number in brackets.
        assertTrue(about.shows("Version 2.2.2 (1009)"))
        about.findViewById<View>(R.id.privacy_policy_button).performClick()
        // The privacy policy opens as a web address, not as an app screen.
        assertEquals("https://example.org/privacy", shadowOf(tour.application).nextStartedActivity.dataString)
        // Only the activity's class name prefix is checked.
        assertTrue(steps.open(about, R.id.terms_and_conditions_button).javaClass.simpleName.startsWith("TermsAndConditionsText"))
        tour.touchBack(about)
        assertTrue(about.isFinishing)
    }

    @Test
    fun job31OperatorLicencesShowTheOperatorsText() {
        val about = steps.open(steps.openProfile(), R.id.about_app)
        val licences = steps.open(about, R.id.licenses) as OpCoLicensesActivity
        val web = shadowOf(licences.findViewById<WebView>(R.id.about_app_webview))
        // `lastLoadData` holds what the screen passed to `loadData` on its WebView.
        assertEquals("Open-source licences are listed in the app.", web.lastLoadData.data)
        tour.touchBack(licences)
        assertTrue(licences.isFinishing)
    }

    @Test
    fun job32AttributionsListEachLibrary() {
        val about = steps.open(steps.openProfile(), R.id.about_app)
        val list = steps.open(about, R.id.other_licenses) as LicenseActivity
        tour.settle()
        tour.shoot(list)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter's `itemCount` counts all eight rows, including any not laid out on screen.
        assertEquals(8, rows.adapter!!.itemCount)
        assertTrue(list.shows("RxJava") && list.shows("https://github.com/ReactiveX/RxJava") && list.shows("Retrofit"))
        tour.touchBack(list)
        assertTrue(list.isFinishing)
    }

    @Test
    fun job33ChangeOperatorSendsTheChosenOneFromThenOn() {
        steps.signIn("rider@example.org")
        val profile = steps.openProfile()
        val select = steps.open(profile, R.id.change_opco, byFinger = false) as SelectOpCoActivity
        val list = select.findViewById<RecyclerView>(R.id.opco_list)
        // The operator's index in `BusOperator.opcos` is used as its adapter position in the list.
        val swindon = BusOperator.opcos.indexOf(BusOperator.C2R_SWINDON)
        // The list scrolls first so the row gets a bound view holder.
        // `findViewHolderForAdapterPosition` returns null for a row that is not bound.
        list.scrollToPosition(swindon)
        tour.settle()
        // The rider's finger lands on the operator's radio, which the row's click takes.
        tour.touch(list.findViewHolderForAdapterPosition(swindon)!!.itemView.findViewById(R.id.select_button))
        assertTrue(select.isFinishing)
        // The chosen operator goes back to the profile as the selection screen's result.
        tour.returnResult(select, profile)
        tour.settle(15000) { profile.shows("Operator November") }
        tour.shoot(profile)
        // The choice is stored in preferences, so later requests and starts use it.
        assertEquals(BusOperator.C2R_SWINDON, tour.preferences.opco)
        tour.settle(8000) { profile.shows(tour.application.getString(R.string.profile_label_log_in)) }
        // The change signs the user out, and the init it forces came from the chosen operator.
        assertTrue(profile.shows(tour.application.getString(R.string.profile_label_log_in)))
        profile.findViewById<View>(R.id.twitter).performClick()
        // The profile's Twitter link now follows the chosen operator.
        assertEquals("https://twitter.com/swindonbus", shadowOf(tour.application).nextStartedActivity.dataString)
    }

    @Test
    fun job33EachChosenOperatorStartsTheAppAgainWithItsOwnInit() {
        // Each pass picks an operator, restarts the application and checks that the next init
        // carries that operator's data. Each pass starts from whichever operator the previous pass
        // chose.
        for (operator in listOf(BusOperator.C2R_BLUESTAR, BusOperator.C2R_UNILINK)) {
            val profile = steps.openProfile()
            val select = steps.open(profile, R.id.change_opco, byFinger = false) as SelectOpCoActivity
            val list = select.findViewById<RecyclerView>(R.id.opco_list)
            val index = BusOperator.opcos.indexOf(operator)
            list.scrollToPosition(index)
            tour.settle()
            // Unlike the test above, this one clicks the whole row rather than its radio button.
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            tour.returnResult(select, profile)
            // This waits until the preference holds the operator chosen in this pass.
            tour.settle(15000) { tour.preferences.opco == operator }
            // The operator's news after the change, which only the next start's api/init can bring.
            val news = "News from ${operator.displayName}"
            // The news is added only after the change, so it can reach InitDataPreferences only
            // through the next start's init call.
            ProfileBackend.addOperator(tour.backend, operator.code, operator.code, mapOf("welcomeMessage" to news))
            profile.finish()
            tour.application.onCreate() // the app stops and starts again, with a new component
            val again = steps.openProfile()
            val init = InitDataPreferences(tour.application)
            // `init` reads preferences that the restarted app fills in, and the wait ends when the
            // new welcome message arrives.
            tour.settle(8000) { init.welcomeMessage == news }
            assertTrue(again.shows(operator.displayName))
            assertEquals(listOf(news, "${operator.displayName} Buses Ltd", "support@${operator.code}.example.org"),
                listOf(init.welcomeMessage, init.legalName, init.customerSupportEmail))
            again.findViewById<View>(R.id.twitter).performClick()
            assertEquals("https://twitter.com/${operator.code}bus", shadowOf(tour.application).nextStartedActivity.dataString)
        }
    }

    @Test
    fun job34TimetablesAndTwitterOpenTheirPages() {
        // The operator is set before the profile opens, so the hub builds its links for that
        // operator.
        tour.preferences.opco = BusOperator.GO_EAST_ANGLIA
        val profile = steps.openProfile()
        profile.findViewById<View>(R.id.busy_bus_checker).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The busy-bus picker offers four timetable entries. Position 1 opens the second one's
        // page.
        assertEquals(4, picker.listView.adapter.count)
        picker.listView.performItemClick(null, 1, 1)
        assertEquals("http://timetables.example/fenmoor/search", shadowOf(tour.application).nextStartedActivity.dataString)
        profile.findViewById<View>(R.id.twitter).performClick()
        assertEquals("https://twitter.com/citybuses", shadowOf(tour.application).nextStartedActivity.dataString)
    }

    @Test
    fun job35EngineeringModeOverridesTheFlagsItShows() {
        val profile = steps.openProfile()
        val first = steps.open(profile, R.id.engineering_mode, byFinger = false) as EngineeringModeActivity
        val promo = first.findViewById<SwitchCompat>(R.id.promo)
        val rti = first.findViewById<SwitchCompat>(R.id.rti)
        val visa = first.findViewById<SwitchCompat>(R.id.visa_checkout)
        // The screen first shows the flags as received: promo and RTI on, Visa Checkout off.
        assertEquals(listOf(true, true, false), listOf(promo.isChecked, rti.isChecked, visa.isChecked))
        promo.performClick()
        rti.performClick()
        visa.performClick()
        // Reopening the screen shows the stored overrides. Each switch clicked above reads
        // inverted, which shows the clicks were saved and not only drawn.
        val again = steps.open(profile, R.id.engineering_mode, byFinger = false)
        tour.shoot(again)
        assertFalse(again.findViewById<SwitchCompat>(R.id.promo).isChecked)
        assertFalse(again.findViewById<SwitchCompat>(R.id.rti).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.visa_checkout).isChecked)
        tour.touchBack(again)
        assertTrue(again.isFinishing)
    }

    /**
     * This signs in first because My Account needs a signed-in user. It returns once the user's
     * name shows, so callers start from a loaded screen.
     */
    private fun openMyAccount(): MyAccountActivity {
        steps.signIn("rider@example.org")
        val account = steps.open(steps.openProfile(), R.id.my_account) as MyAccountActivity
        tour.settle(8000) { account.shows("Rita Rider") }
        tour.shoot(account)
        return account
    }

    /** A phone and a mail app on the device, as a user's phone has. */
    private fun installApps() {
        // The dialer accepts ACTION_DIAL with a tel: scheme. The mail app accepts ACTION_SEND with
        // any MIME type. Both declare CATEGORY_DEFAULT, which Android requires of implicit intents
        // passed to `startActivity`.
        val pm = shadowOf(tour.application.packageManager)
        val dialer = ComponentName("org.example.dialer", "org.example.dialer.Dial")
        pm.addActivityIfNotPresent(dialer)
        pm.addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        pm.addActivityIfNotPresent(mail)
        pm.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }
}
