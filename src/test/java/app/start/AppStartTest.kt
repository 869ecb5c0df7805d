/*
 * Starts the real application and its launcher Activity under Robolectric and walks the screens
 * the start leads to, saving a PNG of each through AppTour. One test checks what the application
 * sets up. The others cover a fresh install through onboarding and first sign-in, an onboarded
 * user, a blocked account and the wallet badge. In those, signIn and callBackend prepare the
 * user's server state before the splash runs.
 */
package app.start

import android.view.View
import android.widget.EditText
import com.fentarix.buses.signin.login.SigninActivity
import org.robolectric.shadows.ShadowDialog
import com.fentarix.buses.common.base.RxErrorHandler
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.onboarding.OnboardingActivity
import com.fentarix.buses.signin.accesslocation.AllowLocationActivity
import com.fentarix.buses.signin.firstsignin.FirstSigninActivity
import com.fentarix.buses.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oxford.bus.R
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import timber.log.Timber

/**
 * The program's start (jobs 1, 2, 7 and 8): the real application, then the launcher Activity and
 * each screen it leads to, with a PNG of every screen under target/screens/. The README's start
 * command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val test = TestName()
    /**
     * Lazy so the tour, and its screenshot folder, get the method name that TestName only has once
     * the test runs.
     */
    private val tour by lazy { AppTour(test.methodName) }

    @After
    fun stop() = tour.stop()

    @Test
    fun applicationSetsUpLoggingErrorsAndItsComponent() {
        // Matched by class-name suffix, so any planted tree whose class ends in ErrorLoggingTree
        // passes.
        assertTrue(Timber.forest().any { it.javaClass.name.endsWith("ErrorLoggingTree") })
        // assertSame checks identity: the installed handler must be the RxErrorHandler object
        // itself.
        assertSame(RxErrorHandler, RxJavaPlugins.getErrorHandler())
        assertNotNull(tour.application.activityInjector())
    }

    @Test
    fun freshInstallGoesThroughOnboardingAndFirstSignInToTheTabs() {
        // Preferences are untouched here, so the splash treats this as a fresh install and starts
        // onboarding.
        val splash = tour.launch(SplashActivity::class.java)
        val onboarding = tour.follow() as OnboardingActivity
        onboarding.findViewById<View>(R.id.finish_btn).performClick()
        // The onboarding result has to be handed back by hand; only after that does the splash
        // start the first sign-in screen and finish.
        tour.returnResult(onboarding, splash)

        val firstSignin = tour.follow() as FirstSigninActivity
        assertTrue(splash.isFinishing)
        firstSignin.findViewById<View>(R.id.first_signin_not_now_button).performClick()
        // Choosing not now at first sign-in must switch the app into limited mode.
        assertTrue(tour.preferences.inLimitedMode)
        val allowLocation = tour.follow() as AllowLocationActivity
        allowLocation.findViewById<View>(R.id.button_not_now).performClick()
        tour.returnResult(allowLocation, firstSignin)

        showsTheTabs(tour.follow() as NavigationActivity)
    }

    @Test
    fun onboardedUserGoesStraightToTheTabs() {
        tour.preferences.completeOnboarding()
        tour.preferences.inLimitedMode = true
        tour.launch(SplashActivity::class.java)
        showsTheTabs(tour.follow() as NavigationActivity)
    }

    @Test
    fun blockedAccountShowsItsBannerAndTheSupportDialog() {
        signIn("blocked@example.org")
        tour.launch(SplashActivity::class.java)
        val navigation = tour.follow() as NavigationActivity
        val banner = navigation.findViewById<View>(R.id.blocked_account)
        // The banner may become visible after the screen is up, so the test waits up to 2 s before
        // checking it.
        tour.settle(2000) { banner.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        // getLatestDialog gives the last dialog created, so the click on the banner must have
        // opened one that is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tour.shoot(navigation)
    }

    @Test
    fun walletBadgeCountsTheActiveTickets() {
        signIn("rider@example.org")
        tour.callBackend("POST", "api/me/cart", """{"ticketId":1,"price":2.5,"quantity":2}""")
        val bought = tour.callBackend("POST", "api/checkout?promotion=FREERIDE", "{}")
        // Takes the first "id" number in the checkout response as the wallet id to activate.
        val walletId = Regex("\"id\":(\\d+)").find(bought)!!.groupValues[1]
        // Set one minute in the past with nanoseconds dropped, so the activation time lies before
        // now and carries no fraction of a second.
        val now = LocalDateTime.now(ZoneOffset.UTC).minusMinutes(1).withNano(0)
        tour.callBackend("POST", "api/activate-offline-tickets", """{"tickets":[{"walletId":"$walletId","activatedAt":"$now"}]}""")

        tour.launch(SplashActivity::class.java)
        val navigation = tour.follow() as NavigationActivity
        val tabs = navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The wallet is fetched 5 seconds after the screen resumes.
        tour.settle(12000) { tabs.getBadge(R.id.tickets)?.isVisible == true }
        // Quantity 2 was bought but only one wallet id was activated, and the badge must read 1.
        assertEquals(1, tabs.getBadge(R.id.tickets)!!.number)
        tour.shoot(navigation)
    }

    /** Signs in through the app's own sign-in screen, as the onboarded user would. */
    private fun signIn(email: String) {
        tour.preferences.completeOnboarding()
        val signin = tour.launch(SigninActivity::class.java, SigninActivity.createLoginIntent(tour.application))
        signin.findViewById<EditText>(R.id.email_input).setText(email)
        signin.findViewById<EditText>(R.id.password_input).setText("password123")
        signin.findViewById<View>(R.id.continue_button).performClick()
        tour.settle(5000) { signin.isFinishing }
        assertTrue(signin.isFinishing)
    }

    private fun showsTheTabs(navigation: NavigationActivity) {
        val tabs = navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for (tab in listOf(R.id.tickets, R.id.profile, R.id.travel)) {
            tabs.selectedItemId = tab
            tour.settle()
            tour.shoot(navigation)
            // Checked for each tab, so a tab whose fragment is not attached fails the test at that
            // tab.
            assertNotNull(navigation.supportFragmentManager.findFragmentById(R.id.fragment_container))
        }
    }
}
