package app.travel

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.journeyplanner.selectroute.NewLocationParameter
import com.fentarix.buses.journeyplanner.selectroute.SelectRouteActivity
import com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsActivity
import com.fentarix.buses.journeyplanner.selectroute.search.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.oxford.bus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 53-62 from the travel tab, as the onboarded user reaches it from the splash screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TravelJobsTest {
    @get:Rule
    val test = TestName()
    private val travel by lazy { TravelTour(test.methodName) }

    @After
    fun stop() = travel.stop()

    /** Job 53: typing finds stops and addresses; a query that matches nothing says so. */
    @Test
    fun searchFindsStopsAndAddressesAndSaysWhenNothingMatches() {
        val navigation = travel.openTravelTab()
        val castle = travel.search(navigation, "castle")
        assertEquals(2, castle.size)
        assertTrue(castle[0], castle[0].startsWith("Castle Museum | 1 Castle Gate, City Centre"))
        assertTrue(castle[1], castle[1].startsWith("Castle Gate (Stop B) | City Centre"))
        assertEquals(listOf("No results"), travel.search(navigation, "zzqx"))
    }

    /** Job 54: a stop picked from the search lists its next departures from the backend. */
    @Test
    fun selectingAStopListsItsDepartures() {
        val navigation = travel.openTravelTab()
        val departures = selectStop(navigation, "hospital", "Hospital (Stop F)")
        assertTrue(travel.calls().any { it.startsWith("GET /api/stops/departures/340000106 -> 200") })
        assertTrue(departures.toString(), departures.isNotEmpty())
        // line, destination, later departures, then the first one: "in 6m", "depart now" or a time
        assertTrue(departures[0], Regex("1 \\| \\S+ \\| Next (at|in) \\d.*").matches(departures[0]))
        assertEquals("Hospital Stop Stop F", navigation.findViewById<TextView>(R.id.title).text.toString())
    }

    /** Job 57: the search screen returns the address picked from its list. */
    @Test
    fun searchScreenReturnsThePickedAddress() {
        val select = openSelectRouteToHospital()
        select.findViewById<View>(R.id.from_location).performClick()
        val search = travel.tour.follow() as SearchActivity
        search.findViewById<EditText>(R.id.search_input).setText("museum")
        travel.settle(3000)
        travel.tour.shoot(search)
        val list = search.findViewById<RecyclerView>(R.id.search_list)
        travel.row(list, "Castle Museum").performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val picked = shadowOf(search).resultIntent.getParcelableExtra<NewLocationParameter>("extra_new_location")!!
        assertEquals("Castle Museum", picked.name)
        assertEquals(51.7515, picked.latitude!!, 1e-9)
        assertEquals(-1.2641, picked.longitude!!, 1e-9)
        travel.tour.returnResult(search, select)
        assertEquals("Castle Museum", select.findViewById<TextView>(R.id.from_location).text.toString())
    }

    /**
     * Job 59: the planner lists journeys from the museum to the hospital leaving after the time
     * chosen in the depart/arrive dialog, the same way back, then those arriving by a chosen time.
     */
    @Test
    fun plannerListsJourneysThereAndBackAndByArrivalTime() {
        val select = openSelectRouteToHospital()
        pickOrigin(select, "museum", "Castle Museum")
        val results = select.findViewById<RecyclerView>(R.id.results_list)

        chooseTime(select, arrive = false, hour = 10)
        val there = journeys(results)
        assertTrue(travel.calls().last { it.contains("journey-planner") }.contains(
                "journey-planner?destination=51.763%2C-1.219&formatter=json&origin=51.7515%2C-1.2641&departureTime="))
        assertTrue(there.toString(), there.isNotEmpty() && there.all { it.substring(0, 5) in "10:00".."13:59" })

        select.findViewById<View>(R.id.swap_stations_button).performClick()
        val back = journeys(results)
        assertEquals("Hospital", select.findViewById<TextView>(R.id.from_location).text.toString())
        assertTrue(travel.calls().last { it.contains("journey-planner") }.contains(
                "journey-planner?destination=51.7515%2C-1.2641&formatter=json&origin=51.763%2C-1.219&departureTime="))
        assertTrue(back.toString(), back.isNotEmpty() && back.all { it.substring(0, 5) in "10:00".."13:59" })

        chooseTime(select, arrive = true, hour = 18)
        val byArrival = journeys(results)
        assertTrue(travel.calls().last { it.contains("journey-planner") }.contains("&arrivalTime="))
        assertEquals("Select route label arrive", select.findViewById<TextView>(R.id.depart_label).text.toString())
        assertTrue(byArrival.toString(), byArrival.isNotEmpty() && byArrival.all { it.substring(8, 13) in "14:00".."18:00" })
    }

    /** Job 61: a planned journey's preview lists the rider's tickets that are valid on it. */
    @Test
    fun previewListsTheTicketsValidForTheJourney() {
        travel.signInWithATicket("rider@example.org")
        val select = openSelectRouteToHospital()
        pickOrigin(select, "museum", "Castle Museum")
        chooseTime(select, arrive = false, hour = 10)
        val results = select.findViewById<RecyclerView>(R.id.results_list)
        journeys(results)
        travel.row(results, " - ").performClick()
        travel.settle()
        val preview = travel.tour.follow()!!
        val tickets = preview.findViewById<RecyclerView>(R.id.available_tickets_list)
        travel.settle(8000) { travel.rows(tickets).isNotEmpty() }
        travel.tour.shoot(preview)
        assertEquals(listOf("adult-single | Ticket activation text ready to activate"), travel.rows(tickets).map { travel.texts(it) })
        assertEquals("To Hospital", preview.findViewById<TextView>(R.id.journey_title).text.toString())
    }

    /** Job 60: route options is a screen with a toolbar whose back arrow closes it. */
    @Test
    fun routeOptionsClosesFromItsToolbar() {
        val options = travel.tour.launch(RouteOptionsActivity::class.java)
        val toolbar = options.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertTrue(options.isFinishing)
    }

    private fun selectStop(navigation: Activity, query: String, stop: String): List<String> {
        travel.search(navigation, query)
        val list = navigation.findViewById<RecyclerView>(R.id.content_list)
        travel.row(list, stop).performClick()
        travel.settle(4000) { travel.rows(list).any { travel.texts(it).contains("Next ") } }
        travel.tour.shoot(navigation)
        return travel.rows(list).map { travel.texts(it) }
    }

    /** From the hospital stop's "get directions", as the map tab offers it. */
    private fun openSelectRouteToHospital(): Activity {
        val navigation = travel.openTravelTab()
        selectStop(navigation, "hospital", "Hospital (Stop F)")
        navigation.findViewById<View>(R.id.get_directions).performClick()
        travel.settle()
        val select = travel.tour.follow() as SelectRouteActivity
        assertEquals("Hospital", select.findViewById<TextView>(R.id.to_location).text.toString())
        return select
    }

    private fun pickOrigin(select: Activity, query: String, name: String) {
        select.findViewById<View>(R.id.from_location).performClick()
        val search = travel.tour.follow() as SearchActivity
        search.findViewById<EditText>(R.id.search_input).setText(query)
        travel.settle(3000)
        travel.row(search.findViewById(R.id.search_list), name).performClick()
        travel.tour.returnResult(search, select)
    }

    /** Tomorrow at [hour]:00, to leave at or arrive by, as the depart/arrive dialog offers it. */
    private fun chooseTime(select: Activity, arrive: Boolean, hour: Int) {
        select.findViewById<View>(R.id.depart_value).performClick()
        travel.settle()
        val dialog = (select as FragmentActivity).supportFragmentManager.findFragmentByTag("fragment_time_picker") as DialogFragment
        val view = dialog.requireView()
        view.findViewById<TabLayout>(R.id.tab_layout).getTabAt(if (arrive) 1 else 0)!!.select()
        view.findViewById<View>(R.id.next_day_button).performClick()
        view.findViewById<TimePicker>(R.id.time_picker).apply {
            this.hour = hour
            minute = 0
        }
        travel.shoot(dialog.requireDialog().window!!.decorView, "dialog-" + (if (arrive) "arrive" else "depart"))
        view.findViewById<View>(R.id.done_button).performClick()
    }

    /** Waits for the planner's rows ("08:52 - 09:10 | 18 min | ...") and returns them. */
    private fun journeys(results: RecyclerView): List<String> {
        val before = travel.calls().size
        travel.settle(5000) { travel.calls().size > before && travel.rows(results).none { travel.texts(it).isEmpty() } }
        travel.settle(300)
        travel.tour.shoot(results.context as Activity)
        return travel.rows(results).map { travel.texts(it) }.filter { Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d.*").matches(it) }
    }
}
