package app.travel

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.GraphicsMode

/** Stop favourites (job 53): the stars on search rows, on favourite rows and on a selected stop. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavouritesTest {
    @get:Rule
    val test = TestName()
    private val travel by lazy { TravelTour(test.methodName) }

    @After
    fun stop() = travel.stop()

    @Test
    fun starOnASearchRowAddsTheStopAndItsStarInFavouritesRemovesIt() {
        val navigation = travel.openTravelTab()
        val list = navigation.findViewById<RecyclerView>(R.id.content_list)
        travel.search(navigation, "castle")
        star(travel.row(list, "Castle Gate (Stop B)")).performClick()
        // the star acts half a second after it is checked
        travel.settle(1000)
        navigation.findViewById<View>(R.id.clear).performClick()
        navigation.findViewById<View>(R.id.base_bottom_sheet_content).findViewById<View>(R.id.back_button).performClick()
        travel.waitFor { travel.rows(list).any { travel.texts(it).contains("Castle Gate (Stop B)") } }
        travel.tour.shoot(navigation)
        val favourite = travel.row(list, "Castle Gate (Stop B)")
        assertTrue(star(favourite).isChecked)

        star(favourite).performClick()
        travel.waitFor { travel.rows(list).none { travel.texts(it).contains("Castle Gate") } }
        assertTrue(travel.rows(list).none { travel.texts(it).contains("Castle Gate") })
    }

    @Test
    fun starOnTheSelectedStopTogglesItsFavourite() {
        val navigation = travel.openTravelTab()
        val list = navigation.findViewById<RecyclerView>(R.id.content_list)
        travel.search(navigation, "hospital")
        val sheet = navigation.findViewById<View>(R.id.stop_details_bottom_sheet_content)
        for (favourite in listOf(true, false)) {
            travel.row(list, "Hospital (Stop F)").performClick()
            travel.waitFor { travel.rows(list).any { travel.texts(it).contains("Next ") } }
            assertEquals(!favourite, star(sheet).isChecked)
            star(sheet).performClick()
            travel.waitFor { star(sheet).isChecked == favourite }
            assertEquals(favourite, star(sheet).isChecked)
            // closing the stop goes back to the search it was picked from
            navigation.findViewById<View>(R.id.back_button).performClick()
            travel.waitFor { travel.rows(list).any { travel.texts(it).contains("Hospital (Stop F)") && star(it).isChecked == favourite } }
            assertEquals(favourite, star(travel.row(list, "Hospital (Stop F)")).isChecked)
        }
    }

    private fun star(row: View) = row.findViewById<CheckBox>(R.id.favorite)
}
