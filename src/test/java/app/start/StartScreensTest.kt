/*
 * Drives the app's first screens through AppTour, launching each activity and checking both what
 * it writes to tour.preferences and the result it hands back to its caller. Each test launches one
 * screen and acts on it as a user would. It then reads the activity's result code, result intent
 * or finishing state through Robolectric shadows. JUnit builds a fresh instance, and so a fresh
 * tour, for each test, and stop() closes that tour afterwards.
 */
package app.start

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.signin.accesslocation.AllowLocationActivity
import com.fentarix.buses.signin.selectopco.SelectOpCoActivity
import com.fentarix.domain.common.BusOperator
import com.fentarix.buses.onboarding.OnboardingActivity
import com.fentarix.buses.whatsnew.WhatsNewActivity
import com.oxford.bus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The first screens of the app (jobs 3 to 6), through the real application and its component. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreensTest {
    private val tour = AppTour("start-screens")

    /**
     * Runs after every test, passed or failed, so the tour is stopped even when an assertion
     * throws.
     */
    @After
    fun stop() = tour.stop()

    @Test
    fun onboardingFinishStoresItAndReturnsOk() {
        val onboarding = tour.launch(OnboardingActivity::class.java)
        // Checked before the click, so the true read afterwards can only come from the finish
        // button.
        assertFalse(tour.preferences.isOnboarded)
        onboarding.findViewById<android.view.View>(R.id.finish_btn).performClick()
        assertTrue(tour.preferences.isOnboarded)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun whatsNewFinishMarksItSeen() {
        val whatsNew = tour.launch(WhatsNewActivity::class.java)
        assertFalse(tour.preferences.isOnboardingComplete)
        whatsNew.findViewById<android.view.View>(R.id.finish_btn).performClick()
        assertTrue(tour.preferences.isOnboardingComplete)
        assertEquals(Activity.RESULT_OK, shadowOf(whatsNew).resultCode)
    }

    @Test
    fun selectingAnOperatorReturnsItsCodeAndBackIsIgnoredWithoutNavigation() {
        // With remove_navigation set, the screen must ignore back; the test reads that as
        // isFinishing staying false after onBackPressed.
        val intent = Intent(tour.application, SelectOpCoActivity::class.java).putExtra("remove_navigation", true)
        val select = tour.launch(SelectOpCoActivity::class.java, intent)
        select.onBackPressed()
        assertFalse(select.isFinishing)
        val list = select.findViewById<RecyclerView>(R.id.opco_list)
        // Adapter position 1 is the second row; the !! fails the test if that row has not been
        // laid out yet.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        // The picked row's operator code must come back under selected_opco, matched against the
        // second entry of BusOperator.opcos.
        assertEquals(BusOperator.opcos[1].code, shadowOf(select).resultIntent.getStringExtra("selected_opco"))
    }

    @Test
    fun allowingLocationLooksForAFixThenFinishesOk() {
        // Granted before launch, so the screen starts with the fine-location permission already
        // held.
        shadowOf(tour.application).grantPermissions(ACCESS_FINE_LOCATION)
        val allow = tour.launch(AllowLocationActivity::class.java)
        // The screen marks itself as shown on launch, before any button is pressed.
        assertTrue(tour.preferences.hasShownAllowLocationView)
        allow.findViewById<android.view.View>(R.id.button_allow).performClick()
        // Robolectric shows no system permission dialog, so the grant is handed to the activity
        // directly, as if the user had accepted.
        allow.onRequestPermissionsResult(1, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Finishing comes only after the search for a location fix, so the tour settles with a
        // 4000 ms figure and isFinishing as its condition before the asserts.
        tour.settle(4000) { allow.isFinishing }
        assertTrue(allow.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(allow).resultCode)
    }
}
