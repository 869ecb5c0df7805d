/*
 * Drives the account screens end to end under Robolectric. Each test starts a screen through the
 * shared tour, types into fields, clicks views and follows the screens the app starts. It then
 * checks error texts, dialogs, snackbars, the backend's stored account and the app's own SQLite
 * user row. Helpers at the bottom do the waiting: next waits for the app to request a new screen,
 * dialogAfter waits for a new dialog, and waitUntil waits for any condition, each bounded by WAIT.
 * When a screen finishes, tests pass its result to the screen below with tour.returnResult.
 */
package app.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.start.AppTour
import backend.Mailbox
import com.fentarix.buses.common.base.SuccessActivity
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.onboarding.OnboardingActivity
import com.fentarix.buses.profile.myaccount.infoactivities.AgeInfoActivity
import com.fentarix.buses.profile.myaccount.infoactivities.PromotionsInfoActivity
import com.fentarix.buses.profile.myaccount.infoactivities.TravelInfoActivity
import com.fentarix.buses.signin.accesslocation.AllowLocationActivity
import com.fentarix.buses.signin.firstsignin.FirstSigninActivity
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.signin.login.activateaccount.ActivateAccountActivity
import com.fentarix.buses.signin.login.addname.AddNameActivity
import com.fentarix.buses.signin.login.chooseemailpreferences.EmailPreferencesActivity
import com.fentarix.buses.signin.login.choosepassword.ChoosePasswordActivity
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivity
import com.fentarix.buses.signin.login.termsandconditions.PrivacyPolicyActivity
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsActivity
import com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextActivity
import com.fentarix.buses.splash.SplashActivity
import com.fentarix.domain.common.InitDataPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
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
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Account jobs 9-21 (../shared/notes/jobs.md), one test each, driven through the app's own
 * screens with the backend stand-in; each makes one harmless mistake that the code checks for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    @get:Rule
    val test = TestName()
    /**
     * The tour is lazy, so it is built on first use inside a test, after the rule has set the
     * method name. Built at construction, it would read the name before the rule has run.
     */
    private val tour by lazy { AppTour("account-" + test.methodName) }

    /**
     * Runs after every test, whether it passed or failed, so each test's tour is stopped.
     */
    @After
    fun stop() = tour.stop()

    @Test
    fun signInShowsTheServersMessageForAWrongPasswordThenReachesTheTabs() {
        val first = firstStart()
        first.click(R.id.first_signin_login_button)
        val signin = next() as SigninActivity
        // Continue with both fields empty must set both layouts' errors in one click.
        signin.click(R.id.continue_button)
        assertEquals(text(R.string.login_error_empty_email), signin.error(R.id.email_layout))
        assertEquals(text(R.string.login_error_empty_password), signin.error(R.id.password_layout))

        signin.type(R.id.email_input, "rider@example.org")
        signin.type(R.id.password_input, "password124")
        // password124 differs from the right password by one digit. The dialog shows the server's
        // message, which message reads and then dismisses.
        assertEquals("Wrong email or password", message(dialogAfter(signin) { signin.click(R.id.continue_button) }))

        signin.type(R.id.password_input, "password123")
        signin.click(R.id.continue_button)
        // Sign-in runs in the background, so the test waits for the screen to finish before
        // reading its result code.
        waitUntil { signin.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signin).resultCode)
        // Hands the sign-in result back to the first sign-in screen, which then moves on to the
        // location step.
        tour.returnResult(signin, first)
        leaveThroughAllowLocation(first)
        // The test never types this first name, so it reached the local user table through the
        // sign-in.
        assertEquals("Rita", localUser("rider@example.org")!!["firstName"])
    }

    @Test
    fun loginHelpMailsSupportOrOpensThePasswordReset() {
        // Help item 0 mails support. With no app yet able to send mail, the contact error appears
        // in a snackbar instead.
        val signin = launchLogin()
        chooseHelp(signin, 0)
        assertEquals(text(R.string.fragment_contact_us_email_error), snackbar(signin))

        val mailApp = ComponentName("org.example.mail", "org.example.mail.Compose")
        // Registers a mail activity so that the next try finds one. The filter can only be added
        // once the package manager knows the activity.
        shadowOf(tour.application.packageManager).addActivityIfNotPresent(mailApp)
        // The filter matches send intents typed plain/text in the default category.
        shadowOf(tour.application.packageManager).addIntentFilterForActivity(mailApp,
            IntentFilter(Intent.ACTION_SEND, "plain/text").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        chooseHelp(signin, 0)
        // The started intent carries the mail intent inside EXTRA_INTENT, the way a chooser holds
        // its target, so the test unwraps it before reading the recipients and subject.
        val mail = shadowOf(tour.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("support@example.org"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(text(R.string.login_need_help_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // Item 1 opens the forgotten password screen instead.
        chooseHelp(signin, 1)
        assertTrue(next() is ForgottenPasswordActivity)
    }

    @Test
    fun createAccountRefusesAMalformedEmailThenSuggestsTheName() {
        val first = firstStart()
        first.click(R.id.first_signin_create_account_button)
        val signin = next() as SigninActivity
        // The address has no @ sign, so the create-account check refuses it and the screen stays.
        signin.type(R.id.email_input, "robin.hood.example.org")
        signin.click(R.id.continue_button)
        assertEquals(text(R.string.create_account_error_invalid_email), signin.error(R.id.email_layout))
        tour.shoot(signin)

        signin.type(R.id.email_input, "robin.hood@example.org")
        signin.click(R.id.continue_button)
        val addName = next() as AddNameActivity
        // The name fields come prefilled from the part before the @: robin.hood splits at the dot
        // into Robin and Hood, each capitalised.
        assertEquals("Robin", addName.field(R.id.first_name_input))
        assertEquals("Hood", addName.field(R.id.surname_input))
    }

    @Test
    fun addNameRefusesAnAtSignAndAShortNameThenAsksForAPassword() {
        // The screen is opened straight from its intent with empty first and last names, so
        // nothing is prefilled.
        val addName = tour.launch(AddNameActivity::class.java,
            AddNameActivity.createIntent(tour.application, "marian@example.org", "", ""))
        // M is a single letter and Fitz@walter contains an @, so one click must set both the
        // too-short error and the invalid-surname error.
        addName.type(R.id.first_name_input, "M")
        addName.type(R.id.surname_input, "Fitz@walter")
        addName.click(R.id.continue_button)
        assertEquals(text(R.string.add_name_error_too_short), addName.error(R.id.first_name_layout))
        assertEquals(text(R.string.add_name_error_invalid_surname), addName.error(R.id.surname_layout))
        tour.shoot(addName)

        addName.type(R.id.first_name_input, "Marian")
        addName.type(R.id.surname_input, "Fitzwalter")
        addName.click(R.id.continue_button)
        val choose = next() as ChoosePasswordActivity
        // The password step must receive the email and both names under its own key constants.
        assertEquals(listOf("marian@example.org", "Marian", "Fitzwalter"), listOf(ChoosePasswordActivity.KEY_EMAIL,
            ChoosePasswordActivity.KEY_FIRST_NAME, ChoosePasswordActivity.KEY_LAST_NAME).map { choose.intent.getStringExtra(it) })
        // touchBack finishes the password screen itself.
        tour.touchBack(choose)
        assertTrue(choose.isFinishing)
        // back from the password step leaves the rider on the name step
        tour.returnResult(choose, addName)
        assertFalse(addName.isFinishing)
        // Back on the name screen then finishes that screen in turn.
        tour.touchBack(addName)
        assertTrue(addName.isFinishing)
    }

    @Test
    fun choosePasswordRefusesAShortOneThenAsksForEmailPreferences() {
        val choose = tour.launch(ChoosePasswordActivity::class.java,
            ChoosePasswordActivity.createIntent(tour.application, "marian@example.org", "Marian", "Fitzwalter"))
        // sherwd has six letters and no digit. Later, forest1 (a digit and seven characters) is
        // refused too, while nine-character passwords such as sherwood1 pass.
        choose.type(R.id.password_input, "sherwd")
        choose.click(R.id.continue_button)
        assertEquals(text(R.string.choose_password_error_invalid_password), choose.error(R.id.password_layout))
        tour.shoot(choose)

        choose.type(R.id.password_input, "sherwood1")
        choose.click(R.id.continue_button)
        val preferences = next() as EmailPreferencesActivity
        val extras = preferences.intent.extras!!
        // The preferences step reads its extras under these literal keys, and the chosen password
        // is now among them.
        assertEquals(listOf("marian@example.org", "sherwood1", "Marian", "Fitzwalter"),
            listOf("email_parameter", "password_parameter", "firstname_parameter", "lastname_parameter").map { extras.getString(it) })
        // back from the preferences step leaves the rider on the password step
        preferences.onBackPressed()
        tour.returnResult(preferences, choose)
        assertFalse(choose.isFinishing)
    }

    @Test
    fun emailPreferencesExplainEachChoiceAndCarryThemToTheTerms() {
        val preferences = tour.launch(EmailPreferencesActivity::class.java,
            EmailPreferencesActivity.createIntent(tour.application, "marian@example.org", "sherwood1", "Marian", "Fitzwalter"))
        // The promotions switch stays hidden until the age switch is on, while the preferences
        // info text shows from the start.
        val promotions = preferences.findViewById<SwitchMaterial>(R.id.promotions_switch)
        assertEquals(View.GONE, promotions.visibility)
        assertEquals(View.VISIBLE, preferences.findViewById<View>(R.id.preferences_info).visibility)

        // Each info button must open its own screen showing its text. showsText then navigates up
        // and checks that the screen closes.
        for ((button, screen, words) in listOf(
            Triple(R.id.age_info_button, AgeInfoActivity::class.java, R.string.age_info_text),
            Triple(R.id.travel_info_button, TravelInfoActivity::class.java, R.string.travel_updates_info_text))) {
            preferences.click(button)
            showsText(next()!!, screen, words)
        }
        // Turning the age switch on reveals the promotions switch and its info button.
        preferences.click(R.id.age_switch)
        assertEquals(View.VISIBLE, promotions.visibility)
        preferences.click(R.id.promotions_info_button)
        showsText(next()!!, PromotionsInfoActivity::class.java, R.string.promotions_info_text)

        // Turning the age switch off again takes promotions with it.
        promotions.isChecked = true
        preferences.click(R.id.age_switch)
        assertEquals(false, promotions.isChecked)
        // Trace to the end: age goes back on; promotions was cleared to false, so one click makes
        // it true; travel updates goes from off to on. That gives three true flags.
        preferences.click(R.id.age_switch)
        preferences.click(R.id.promotions_switch)
        preferences.click(R.id.travel_updates_switch)
        tour.shoot(preferences)
        preferences.click(R.id.continue_button)
        val terms = next() as TermsAndConditionsActivity
        val extras = terms.intent.extras!!
        // The three choices reach the terms screen as boolean extras under these keys.
        assertEquals(listOf(true, true, true), listOf("marketing_news_parameter", "service_updates_parameter", "over_sixteen_parameter")
            .map { extras.getBoolean(it) })
        // back from the terms leaves the rider on the preferences step
        terms.onBackPressed()
        tour.returnResult(terms, preferences)
        assertFalse(preferences.isFinishing)
    }

    @Test
    fun termsMustBeAcceptedBeforeTheAccountIsCreated() {
        val terms = launchTerms("marian@example.org")
        // Continue before the terms switch is on shows the error dialog, and the backend still has
        // no account for the email.
        assertEquals(text(R.string.terms_and_conditions_error_dialog_text), message(dialogAfter(terms) { terms.click(R.id.continue_button) }))
        assertNull(Mailbox.account(tour.backend, "marian@example.org"))

        terms.click(R.id.terms_switch)
        terms.click(R.id.continue_button)
        // Account creation runs in the background, and the activation screen being started marks
        // its end.
        waitUntil { shadowOf(tour.application).peekNextStartedActivity() != null }
        val account = Mailbox.account(tour.backend, "marian@example.org")!!
        // launchTerms passed marketing on, service updates off and over sixteen on. The backend
        // stores these as marketingNotifications true, disruptionNotifications false and
        // overSixteen true, and the new account starts unactivated.
        assertEquals(listOf("Marian", false, true, false, true), listOf("firstName", "activated", "marketingNotifications",
            "disruptionNotifications", "overSixteen").map { account[it] })
        val activate = next() as ActivateAccountActivity
        // The activation screen receives the email under the literal key KEY_EMAIL.
        assertEquals("marian@example.org", activate.intent.getStringExtra("KEY_EMAIL"))
    }

    @Test
    fun termsLinkShowsTheOperatorsTerms() {
        val terms = launchTerms("marian@example.org")
        // tapLink clicks the span over the terms label inside the screen's link text.
        tapLink(terms, text(R.string.terms_and_conditions))
        val text = next() as TermsAndConditionsTextActivity
        // The terms text is loaded into a WebView as data, and the test reads it from the shadow's
        // last load.
        val page = shadowOf(text.findViewById<WebView>(R.id.terms_and_conditions_webview)).lastLoadData
        assertEquals("Tickets are valid on the operator's buses in the zone they name.", page.data)

        // Without terms in the remote configuration the screen says so.
        InitDataPreferences(tour.application).termsAndConditions = null
        tapLink(terms, text(R.string.terms_and_conditions))
        // next()!! accepts whatever screen started, since only its snackbar is checked.
        val empty = next()!!
        assertEquals(text(R.string.terms_and_conditions_error_no_url), snackbar(empty))
    }

    @Test
    fun privacyLinkOpensThePolicyPageOrShowsThePolicyText() {
        val terms = launchTerms("marian@example.org")
        // With a policy address configured, the link starts a view intent on that page rather than
        // an in-app screen.
        tapLink(terms, text(R.string.privacy_policy))
        val page = shadowOf(tour.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://example.org/privacy", page.dataString)

        // Without the page's address the app shows the policy's text itself.
        InitDataPreferences(tour.application).privacyPolicyUrl = null
        tapLink(terms, text(R.string.privacy_policy))
        val policy = next() as PrivacyPolicyActivity
        assertEquals("We keep the data needed to sell and check tickets.",
            policy.findViewById<TextView>(R.id.privacy_policy_text).text.toString())
    }

    @Test
    fun activationRefusesAWrongCodeThenTheMailedCodeShowsSuccessAndSignsIn() {
        // Creates the account on the backend directly, so it exists but is unactivated before the
        // app ever sees it.
        post("api/signup", """{"email":"marian@example.org","password":"sherwood1","firstName":"Marian","lastName":"Fitzwalter"}""")
        val signin = launchLogin()
        signin.type(R.id.email_input, "marian@example.org")
        signin.type(R.id.password_input, "sherwood1")
        // Signing in to an unactivated account brings up a dialog instead of finishing the screen.
        val needsCode = dialogAfter(signin) { signin.click(R.id.continue_button) }
        assertEquals("Your account is not activated yet. Enter the code we e-mailed you to activate it.",
            needsCode.findViewById<TextView>(android.R.id.message).text.toString())
        // The positive button opens the activation screen.
        press(needsCode, AlertDialog.BUTTON_POSITIVE)
        // back from the code screen leaves the rider on the sign-in screen, not signed in
        val left = next() as ActivateAccountActivity
        left.onBackPressed()
        tour.returnResult(left, signin)
        assertFalse(signin.isFinishing)
        // Clears any starts still queued, so next() below can only return the screen that the
        // second dialog opens.
        shadowOf(tour.application).clearNextStartedActivities()
        press(dialogAfter(signin) { signin.click(R.id.continue_button) }, AlertDialog.BUTTON_POSITIVE)
        val activate = next() as ActivateAccountActivity
        // The code screen names the email in its link text.
        assertTrue(activate.findViewById<TextView>(R.id.link_text).text.contains("marian@example.org"))

        // The test waits for the resend's success snackbar before reading the code from the
        // backend's mailbox.
        activate.click(R.id.resend_code)
        waitUntil { snackbar(activate) != null }
        assertEquals(text(R.string.resend_code_success), snackbar(activate))
        val code = Mailbox.activationCode(tour.backend, "marian@example.org")
        // otherThan gives a four-digit code one higher than the right one, so this entry is always
        // wrong.
        enterCode(activate, otherThan(code))
        // Done on the fourth box submits the code without using the continue button.
        val done = { activate.findViewById<EditText>(R.id.activation_code_fourth).onEditorAction(EditorInfo.IME_ACTION_DONE) }
        assertEquals("Invalid activation code", message(dialogAfter(activate, done)))

        enterCode(activate, code)
        activate.click(R.id.continue_button)
        waitUntil { shadowOf(tour.application).peekNextStartedActivity() != null }
        // After the right code, the backend marks the account activated before the success screen
        // shows.
        assertEquals(true, Mailbox.account(tour.backend, "marian@example.org")!!["activated"])
        val success = next() as SuccessActivity
        assertEquals(text(R.string.loading_account_created), success.findViewById<TextView>(R.id.loading_label).text.toString())
        // The success screen closes on its own with RESULT_OK. Passed down, that result finishes
        // the activation screen and then the sign-in screen.
        waitUntil { success.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(success).resultCode)
        tour.returnResult(success, activate)
        assertTrue(activate.isFinishing)
        tour.returnResult(activate, signin)
        assertTrue(signin.isFinishing)
        // SQLite stores the flag as an integer, which localUser reads as a Long; hence 1L.
        assertEquals(1L, localUser("marian@example.org")!!["isActivated"])
    }

    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        val signin = launchLogin()
        // Help item 1 leads straight to the reset screen.
        chooseHelp(signin, 1)
        val reset = next() as ForgottenPasswordActivity
        reset.click(R.id.continue_button)
        assertEquals(text(R.string.my_information_empty_email), reset.error(R.id.email_layout))
        // This value has no dot in its domain, so it fails the format check that follows the empty
        // check.
        reset.type(R.id.email_input, "rider@example")
        reset.click(R.id.continue_button)
        assertEquals(text(R.string.my_information_invalid_email), reset.error(R.id.email_layout))
        reset.type(R.id.email_input, "nobody@example.org")
        // A well-formed email with no account gets the server's refusal in a dialog.
        assertEquals("No account for this email", message(dialogAfter(reset) { reset.click(R.id.continue_button) }))

        reset.type(R.id.email_input, "rider@example.org")
        reset.click(R.id.continue_button)
        // Once the server accepts the email, the code boxes appear on the same screen, so the test
        // waits for that view rather than a new screen.
        waitUntil { reset.findViewById<View>(R.id.activation_code_first) != null }
        tour.shoot(reset)
        // The email stays in its field alongside the code boxes.
        assertEquals("rider@example.org", reset.field(R.id.email_input))
        reset.click(R.id.resend_code)
        waitUntil { snackbar(reset) != null }
        val code = Mailbox.resetCode(tour.backend, "rider@example.org")
        enterCode(reset, otherThan(code))
        // A wrong code is refused with the server's message. The right code then brings up the new
        // password field on the same screen.
        assertEquals("Invalid code", message(dialogAfter(reset) { reset.click(R.id.continue_button) }))
        enterCode(reset, code)
        reset.click(R.id.continue_button)
        waitUntil { reset.findViewById<View>(R.id.new_password_input) != null }

        // The new password field starts empty. forest1 has a digit and seven characters yet is
        // still refused, while forest123 passes.
        assertEquals("", reset.field(R.id.new_password_input))
        reset.type(R.id.new_password_input, "forest1")
        reset.click(R.id.continue_button)
        assertEquals(text(R.string.choose_password_error_invalid_password), reset.error(R.id.new_password_layout))
        reset.type(R.id.new_password_input, "forest123")
        reset.click(R.id.continue_button)
        waitUntil { reset.isFinishing }
        val success = next() as SuccessActivity
        assertEquals(text(R.string.password_changed_text), success.findViewById<TextView>(R.id.loading_label).text.toString())
        // Signing in on the backend with the new password returns a token, which shows the change
        // reached the server.
        assertTrue(post("api/authenticate", """{"email":"rider@example.org","password":"forest123"}""").contains("\"token\""))
    }

    @Test
    fun logOutAsksFirstThenEndsTheSessionHereAndOnTheServer() {
        val signin = launchLogin()
        signin.type(R.id.email_input, "rider@example.org")
        signin.type(R.id.password_input, "password123")
        signin.click(R.id.continue_button)
        waitUntil { signin.isFinishing }
        // This is the authorization header saved at sign-in. It is kept to check later that the
        // server refuses it.
        val token = tour.preferences.getAuthorizationHeader()

        val navigation = returningStart()
        navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profile
        val button = navigation.findViewById<TextView>(R.id.login_logout_button)
        // The profile tab's button label loads after the tab switch, so the test waits until it
        // reads log out.
        waitUntil { button.text.toString() == text(R.string.profile_label_log_out) }
        tour.shoot(navigation)
        // The negative button cancels, so the local user row is still there.
        press(dialogAfter(navigation) { button.performClick() }, AlertDialog.BUTTON_NEGATIVE)
        assertNotNull(localUser("rider@example.org"))

        press(dialogAfter(navigation) { button.performClick() }, AlertDialog.BUTTON_POSITIVE)
        // After confirming, the label turns back to log in, the local row is gone, and the old
        // header gets 401 from the server.
        waitUntil { button.text.toString() == text(R.string.profile_label_log_in) }
        tour.shoot(navigation)
        assertNull(localUser("rider@example.org"))
        assertEquals(401, status("api/me", token))
    }

    @Test
    fun newRiderSignsUpFromTheFirstStartAndReachesTheTabs() {
        val first = firstStart()
        first.click(R.id.first_signin_create_account_button)
        val signin = next() as SigninActivity
        signin.type(R.id.email_input, "will.scarlet@example.org")
        signin.click(R.id.continue_button)
        val addName = next() as AddNameActivity
        // Continue without typing, since the names come prefilled from the email: will.scarlet
        // becomes Will and Scarlet.
        addName.click(R.id.continue_button)
        val choose = next() as ChoosePasswordActivity
        choose.type(R.id.password_input, "greenwood7")
        choose.click(R.id.continue_button)
        val preferences = next() as EmailPreferencesActivity
        // Only travel updates is turned on, and the backend later stores it as
        // disruptionNotifications true.
        preferences.click(R.id.travel_updates_switch)
        preferences.click(R.id.continue_button)
        val terms = next() as TermsAndConditionsActivity
        terms.click(R.id.terms_switch)
        terms.click(R.id.continue_button)
        val activate = next() as ActivateAccountActivity
        // No resend here: the mailbox already holds the code issued when the account was created.
        enterCode(activate, Mailbox.activationCode(tour.backend, "will.scarlet@example.org"))
        activate.click(R.id.continue_button)
        val success = next() as SuccessActivity
        waitUntil { success.isFinishing }

        // Each screen hands its result back to the one that started it, down to the first sign-in.
        val chain = listOf<Activity>(success, activate, terms, preferences, choose, addName, signin, first)
        // Walks the screens from the top down. Each must be finishing before its result goes to
        // the one below, and the class name labels any failure.
        for (i in 0 until chain.size - 1) {
            assertTrue(chain[i].javaClass.simpleName, chain[i].isFinishing)
            tour.returnResult(chain[i], chain[i + 1])
        }
        // The first sign-in screen, now holding the result of the whole chain, moves on to the
        // location step.
        leaveThroughAllowLocation(first)
        val user = localUser("will.scarlet@example.org")!!
        assertEquals(listOf("Will", "Scarlet", 1L), listOf(user["firstName"], user["surname"], user["isActivated"]))
        assertEquals(true, Mailbox.account(tour.backend, "will.scarlet@example.org")!!["disruptionNotifications"])
    }

    /** Splash, onboarding, then the first sign-in screen, as on a fresh install. */
    private fun firstStart(): FirstSigninActivity {
        // On a fresh install splash opens onboarding, and onboarding's result back to splash leads
        // on to the first sign-in screen.
        val splash = tour.launch(SplashActivity::class.java)
        val onboarding = next() as OnboardingActivity
        onboarding.click(R.id.finish_btn)
        tour.returnResult(onboarding, splash)
        return next() as FirstSigninActivity
    }

    private fun leaveThroughAllowLocation(first: FirstSigninActivity) {
        // Not now skips the location request, and its result back to the first sign-in screen
        // opens the tabs.
        val allow = next() as AllowLocationActivity
        allow.click(R.id.button_not_now)
        tour.returnResult(allow, first)
        assertTrue(next() is NavigationActivity)
    }

    /** A returning rider who chose "not now" before: Splash opens the tabs straight away. */
    private fun returningStart(): NavigationActivity {
        // Both preferences are set before launch, so splash sees them when it starts.
        tour.preferences.completeOnboarding()
        tour.preferences.inLimitedMode = true
        tour.launch(SplashActivity::class.java)
        return next() as NavigationActivity
    }

    /** The sign-in screen, through the profile tab's "log in". */
    /** Lets the app's background work run until [done] holds, and fails if it never does. */
    private fun waitUntil(done: () -> Boolean) {
        // tour.settle lets the app work for up to WAIT ms and stops early once done holds. If done
        // is still false, the assert fails and reports the elapsed time.
        val start = System.currentTimeMillis()
        tour.settle(WAIT, done)
        assertTrue("still waiting after ${System.currentTimeMillis() - start} ms", done())
    }

    /** The screen that the app asked Android to start, once it has asked. */
    private fun next(): Activity? {
        // Peeking leaves the start queued for tour.follow. Callers cast the result, so a wrong
        // screen fails with a ClassCastException.
        waitUntil { shadowOf(tour.application).peekNextStartedActivity() != null }
        return tour.follow()
    }

    private fun launchLogin(): SigninActivity {
        // Starts as a returning rider, then opens sign-in through the profile tab's log-in button
        // once its label has loaded.
        val navigation = returningStart()
        navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profile
        val button = navigation.findViewById<TextView>(R.id.login_logout_button)
        waitUntil { button.text.toString() == text(R.string.profile_label_log_in) }
        button.performClick()
        return next() as SigninActivity
    }

    /** The terms screen as the e-mail preferences step opens it, after the app has started. */
    private fun launchTerms(email: String): TermsAndConditionsActivity {
        // Starts the app first and leaves its navigation screen open. The terms screen then opens
        // on top with fixed details, marketing and over sixteen on, and service updates off.
        returningStart()
        return tour.launch(TermsAndConditionsActivity::class.java,
            TermsAndConditionsActivity.createIntent(tour.application, email, "sherwood1", "Marian", "Fitzwalter",
                marketing = true, serviceUpdates = false, over16 = true))
    }

    private fun chooseHelp(signin: SigninActivity, item: Int) {
        // The help button opens a list dialog; the tests use item 0 to mail support and item 1 to
        // open the reset screen.
        val help = dialogAfter(signin) { signin.click(R.id.help_button) } as AlertDialog
        // performItemClick with a null view fires the list's item listener for that position.
        help.listView.performItemClick(null, item, item.toLong())
        // Settles so that the screen or snackbar the choice causes is in place before the caller
        // checks it.
        tour.settle()
    }

    private fun tapLink(terms: TermsAndConditionsActivity, label: String) {
        val links = terms.findViewById<TextView>(R.id.link_text)
        val text = links.text as Spanned
        // Finds the label in the link text and takes the clickable span covering it. single()
        // fails the test unless exactly one span does.
        val start = text.indexOf(label)
        text.getSpans(start, start + label.length, ClickableSpan::class.java).single().onClick(links)
        tour.settle()
    }

    private fun showsText(screen: Activity, type: Class<out Activity>, words: Int) {
        // Checks the screen's class first, then gathers the text of every TextView in its tree.
        // Buttons and fields are included, since they extend TextView.
        assertEquals(type, screen.javaClass)
        val texts = mutableListOf<String>()
        // Recurses depth first through every ViewGroup, starting from the window's decor view.
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(screen.window.decorView)
        // The failure message lists every gathered text.
        assertTrue(texts.toString(), text(words) in texts)
        (screen as AppCompatActivity).onSupportNavigateUp()
        assertTrue(screen.isFinishing)
    }

    private fun enterCode(screen: Activity, code: String) {
        // Empties the boxes from the fourth back to the first, then types one character per box in
        // order. The code needs at least four characters, or code[i] throws.
        val boxes = listOf(R.id.activation_code_first, R.id.activation_code_second, R.id.activation_code_third, R.id.activation_code_fourth)
        boxes.reversed().forEach { screen.type(it, "") }
        boxes.forEachIndexed { i, id -> screen.type(id, code[i].toString()) }
    }

    /**
     * Adds one and wraps at 10000, keeping four digits: 0420 becomes 0421 and 9999 becomes 0000.
     * The result therefore never equals a four-digit code, and a non-numeric code throws.
     */
    private fun otherThan(code: String) = "%04d".format((code.toInt() + 1) % 10000)

    /** Runs [action], waits for the dialog that it brings up, saves it with the screen under it and returns it. */
    private fun dialogAfter(screen: Activity, action: () -> Unit): Dialog {
        // Counts the shown dialogs first, so the wait below ends only on a dialog that action
        // brought up.
        val before = ShadowDialog.getShownDialogs().size
        action()
        waitUntil { ShadowDialog.getShownDialogs().size > before }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The screen is saved through the tour. The dialog has its own window, so it is drawn
        // separately below.
        tour.shoot(screen)
        val view = dialog.window!!.decorView
        // createBitmap rejects zero sizes, so a view that was never measured still gets a
        // one-by-one picture.
        val picture = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        // Pictures are numbered within each test: JUnit makes a new instance for every test, so
        // dialogs starts again from zero.
        File("target/screens/account-${test.methodName}/dialog-${++dialogs}.png").outputStream().use {
            picture.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return dialog
    }
    /**
     * Counts the dialog pictures saved in this test and is used in their file names.
     */
    private var dialogs = 0

    private companion object {
        /** How long to wait for the app's background work; each wait ends as soon as its screen shows. */
        const val WAIT = 15000L
    }

    private fun press(dialog: Dialog, button: Int) {
        (dialog as AlertDialog).getButton(button).performClick()
        tour.settle()
    }

    private fun message(dialog: Dialog): String? {
        // Reads the message before dismissing the dialog, and returns null if the dialog has no
        // message view.
        val message = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
        dialog.dismiss()
        return message
    }

    /**
     * Null until a snackbar shows, which lets waitUntil poll on it.
     */
    private fun snackbar(screen: Activity): String? =
        screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The stored user row with this e-mail in the app's database, or null. */
    private fun localUser(email: String): Map<String, Any?>? {
        // Opens the app's transitdb database read-only and closes it after the query. The email is
        // bound as a query argument.
        val db = SQLiteDatabase.openDatabase(tour.application.getDatabasePath("transitdb").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.use {
            it.rawQuery("SELECT * FROM user WHERE email = ?", arrayOf(email)).use { c ->
                if (!c.moveToFirst()) null else c.columnNames.associateWith { name ->
                    val i = c.getColumnIndex(name)
                    // Integer columns come back as Long, so tests compare with 1L. Every other
                    // column is read as a string, and a null column gives null.
                    if (c.getType(i) == android.database.Cursor.FIELD_TYPE_INTEGER) c.getLong(i) else c.getString(i)
                }
            }
        }
    }

    private fun post(path: String, body: String): String {
        // Calls the backend directly, outside the app, with a JSON body. Reading the input stream
        // sends the request and returns the reply text.
        val connection = URL(tour.backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        // A reply of 400 or above makes inputStream throw, which fails the calling test.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    private fun status(path: String, authorization: String): Int {
        val connection = URL(tour.backend.url() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", authorization)
        // Sends a GET with the given header. responseCode returns 401 and similar codes without
        // throwing.
        return connection.responseCode
    }

    /**
     * Resolves a string resource through the application, giving the same text the screens show.
     */
    private fun text(id: Int) = tour.application.getString(id)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * setText replaces the whole text and notifies the field's text watchers.
     */
    private fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    private fun Activity.field(id: Int) = findViewById<EditText>(id).text.toString()

    /**
     * Null when the layout shows no error.
     */
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
}

