package app.start

import android.app.Activity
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

/** The first screens of the app (jobs 4 and 5), through the real application and its component. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreensTest {
    private val tour = AppTour("start-screens")

    @After
    fun stop() = tour.stop()

    @Test
    fun onboardingFinishStoresItAndReturnsOk() {
        val onboarding = tour.launch(OnboardingActivity::class.java)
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
}
