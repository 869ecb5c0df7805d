/*
 * Exercises the favourite star on stop rows in the travel tab through TravelTour. It covers
 * starring from search results, unstarring from the favourites list, toggling on a selected stop's
 * sheet, and keeping stars while home and work are set. Each test opens the travel tab and finds
 * rows in the content_list RecyclerView by their text. It clicks views inside those rows, then
 * waits on TravelTour until the list shows the expected state before asserting. Stars are the
 * CheckBox with id favorite, found by star() in whatever row or sheet it is given.
 */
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
    /**
     * TestName holds the running method's name; travel is lazy, so the tour is built on first use,
     * after the rule has set that name, and each test gets a tour named after itself.
     */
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
        // Clearing the search and pressing the base sheet's back returns the list to its default
        // content, where the test expects the starred stop to appear.
        navigation.findViewById<View>(R.id.clear).performClick()
        navigation.findViewById<View>(R.id.base_bottom_sheet_content).findViewById<View>(R.id.back_button).performClick()
        travel.waitFor { travel.rows(list).any { travel.texts(it).contains("Castle Gate (Stop B)") } }
        travel.tour.shoot(navigation)
        val favourite = travel.row(list, "Castle Gate (Stop B)")
        assertTrue(star(favourite).isChecked)

        // Unstarring from the favourites list removes the row itself rather than leaving it
        // unchecked, so the wait is for no row naming Castle Gate.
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
        // Two passes over the same stop: the first stars it (favourite true), the second unstars
        // it, and each must start from the opposite state, as the assert on !favourite checks.
        for (favourite in listOf(true, false)) {
            travel.row(list, "Hospital (Stop F)").performClick()
            // A row containing "Next " marks the stop's departures as loaded, so the sheet and its
            // star are in place.
            travel.waitFor { travel.rows(list).any { travel.texts(it).contains("Next ") } }
            assertEquals(!favourite, star(sheet).isChecked)
            star(sheet).performClick()
            travel.waitFor { star(sheet).isChecked == favourite }
            assertEquals(favourite, star(sheet).isChecked)
            // closing the stop goes back to the search it was picked from
            navigation.findViewById<View>(R.id.back_button).performClick()
            // Waits for the search row to show the same star state the sheet has just set.
            travel.waitFor { travel.rows(list).any { travel.texts(it).contains("Hospital (Stop F)") && star(it).isChecked == favourite } }
            assertEquals(favourite, star(travel.row(list, "Hospital (Stop F)")).isChecked)
        }
    }

    /** Setting home and work through the search reuses the rows that showed starred stops; both stars stay. */
    @Test
    fun starredStopsKeepTheirStarsWhileHomeAndWorkAreSetThroughSearch() {
        val navigation = travel.openTravelTab()
        val list = navigation.findViewById<RecyclerView>(R.id.content_list)
        // Each pair is a query to type and the row label to star from its results.
        val starred = listOf("bridge" to "Bridge End (Stop H)", "market" to "Market Street (Stop A)")
        for ((query, stop) in starred) {
            travel.search(navigation, query)
            star(travel.row(list, stop)).performClick()
            travel.settle(1000)
        }
        navigation.findViewById<View>(R.id.clear).performClick()
        navigation.findViewById<View>(R.id.base_bottom_sheet_content).findViewById<View>(R.id.back_button).performClick()
        // Each Triple is the shortcut button to press, the query to type and the result to pick:
        // Hill Top for home, Hospital for work.
        for ((button, query, place) in listOf(Triple(R.id.home_button, "hill", "Hill Top (Stop G)"), Triple(R.id.work_button, "hospital", "Hospital (Stop F)"))) {
            travel.waitFor { travel.rows(list).any { it.findViewById<View>(button) != null } }
            // The button lives inside a list row, so the first row that contains it is the one
            // clicked.
            travel.rows(list).first { it.findViewById<View>(button) != null }.findViewById<View>(button).performClick()
            travel.settle()
            travel.search(navigation, query)
            travel.row(list, place).performClick()
            travel.settle(1000)
        }
        travel.waitFor { travel.rows(list).any { travel.texts(it).contains("Hospital") } }
        travel.openSheet(navigation)
        val places = travel.rows(list).map { travel.texts(it) }
        // Passing places as the message prints every row's text if no single row names both chosen
        // places.
        assertTrue(places.toString(), places.any { it.contains("Hill Top") && it.contains("Hospital") })
        navigation.findViewById<View>(R.id.search_button).performClick()
        travel.settle()
        travel.tour.shoot(navigation)
        // Each stop's star must still be checked after the rows were reused for home and work; the
        // stop's name is the failure message.
        for ((_, stop) in starred) assertTrue(stop, star(travel.row(list, stop)).isChecked)
    }

    /**
     * Returns the row's favourite CheckBox; findViewById gives null when the row has none, which
     * fails at the first use.
     */
    private fun star(row: View) = row.findViewById<CheckBox>(R.id.favorite)
}
