package app.travel

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationActivity
import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsActivity
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.tickets.purchase.categories.TicketCategoriesActivity
import com.fentarix.buses.tickets.activation.TicketActivationActivity
import com.fentarix.buses.travel.bottomsheet.RouteAdapter
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.BusStopItem
import com.fentarix.buses.travel.preview.JourneyPreviewActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale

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
        assertEquals("Hospital (Stop F)", navigation.findViewById<TextView>(R.id.title).text.toString())

        // back returns to the search that the stop was picked from
        navigation.onBackPressed()
        val list = navigation.findViewById<RecyclerView>(R.id.content_list)
        travel.waitFor { travel.rows(list).none { travel.texts(it).contains("Next ") } }
        travel.tour.shoot(navigation)
        assertEquals(View.VISIBLE, navigation.findViewById<View>(R.id.search_input).visibility)
        assertEquals("hospital", navigation.findViewById<EditText>(R.id.search_input).text.toString())
        assertTrue(travel.rows(list).any { travel.texts(it).contains("Hospital (Stop F)") })
    }

    /** Job 56: a departure opens its bus's route: the stops, named by one lookup of all their codes, and the live bus. */
    @Test
    fun departureOpensTheRouteOfItsBus() {
        travel.fixClock(LocalDate.now(ZoneOffset.UTC).atTime(12, 0))
        val navigation = travel.openTravelTab()
        selectStop(navigation, "market", "Market Street (Stop A)")
        val departures = navigation.findViewById<RecyclerView>(R.id.content_list)
        // line 1 towards the hospital
        travel.waitFor { travel.rows(departures).any { travel.texts(it).startsWith("1 | 340000106") } }
        val rows = travel.rows(departures)
        assertTrue(rows.map { travel.texts(it) }.toString(), rows.any { travel.texts(it).startsWith("1 | 340000106") })
        travel.row(departures, "1 | 340000106").performClick()
        val details = travel.tour.follow() as StopDetailsActivity
        val route = details.findViewById<RecyclerView>(R.id.route_list)
        travel.waitFor { travel.rows(route).size == 6 }
        travel.tour.shoot(details)

        val stops = listOf("Railway Station", "Castle Gate", "Market Street", "Bridge End", "Hill Top", "Hospital")
        assertEquals(stops, travel.rows(route).map { travel.texts(it).substringAfter(" | ") })
        assertTrue(travel.calls().any { it.startsWith("GET /api/stops/atcoCode/340000103,340000102,340000101,340000108,340000107,340000106 -> 200") })
        assertEquals("Hospital", details.findViewById<TextView>(R.id.line_destination).text.toString())
        assertEquals("1", details.findViewById<TextView>(R.id.line_number).text.toString())
        // the route's ends and the bus on the map
        val titles = travel.map(details).markers.map { it.title }
        assertTrue(titles.toString(), titles.containsAll(listOf("Railway Station", "Hospital")) && titles.size > stops.size)
    }

    /**
     * Job 58: "choose on map" in the search screen; a tap on the map picks that point, named by the
     * device's geocoder, and it comes back as the origin.
     */
    @Test
    @Config(shadows = [StreetGeocoder::class])
    fun choosingOnTheMapReturnsTheTappedPoint() {
        val select = openSelectRouteToHospital()
        select.findViewById<View>(R.id.from_location).performClick()
        val search = travel.tour.follow() as SearchActivity
        val list = search.findViewById<RecyclerView>(R.id.search_list)
        travel.waitFor { travel.rows(list).any { travel.texts(it) == "Choose on map" } }
        travel.row(list, "Choose on map").performClick()
        val choose = travel.tour.follow() as ChooseLocationActivity
        val map = travel.map(choose)
        travel.waitFor { map.cameraPosition.zoom == 13f }
        travel.tap(map, map.width / 3f, map.height / 3f)
        // the button shows once a point is picked, and is enabled once its address is found
        travel.waitFor { choose.findViewById<View>(R.id.choose_location_button).run { isShown && isEnabled } }
        travel.tour.shoot(choose)
        // the tapped point's marker comes first, then the destination's
        val tapped = map.markers.first().position
        choose.findViewById<View>(R.id.choose_location_button).performClick()
        assertTrue(choose.isFinishing)
        travel.tour.returnResult(choose, search)
        val picked = shadowOf(search).resultIntent.getParcelableExtra<NewLocationParameter>("extra_new_location")!!
        assertEquals(tapped.latitude, picked.latitude!!, 1e-6)
        assertEquals(tapped.longitude, picked.longitude!!, 1e-6)
        assertEquals("Meadow Lane", picked.name)
        travel.tour.returnResult(search, select)
        assertEquals("Meadow Lane", select.findViewById<TextView>(R.id.from_location).text.toString())
    }

    /** Job 57: the search screen returns the address picked from its list. */
    @Test
    fun searchScreenReturnsThePickedAddress() {
        val select = openSelectRouteToHospital()
        select.findViewById<View>(R.id.from_location).performClick()
        val search = travel.tour.follow() as SearchActivity
        search.findViewById<EditText>(R.id.search_input).setText("museum")
        val list = search.findViewById<RecyclerView>(R.id.search_list)
        travel.waitFor { travel.rows(list).any { travel.texts(it).contains("Castle Museum") } }
        travel.tour.shoot(search)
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
        assertEquals("Arrive", select.findViewById<TextView>(R.id.depart_label).text.toString())
        assertTrue(byArrival.toString(), byArrival.isNotEmpty() && byArrival.all { it.substring(8, 13) in "14:00".."18:00" })
    }

    /** Job 61: a planned journey's preview: its route on the map, the rider's tickets valid on it, and "buy ticket". */
    @Test
    fun previewShowsTheRouteAndTheValidTicketsAndBuysMore() {
        travel.signInWithATicket("rider@example.org")
        val preview = openPreview()
        val tickets = preview.findViewById<RecyclerView>(R.id.available_tickets_list)
        travel.waitFor { travel.rows(tickets).isNotEmpty() }
        travel.tour.shoot(preview)
        assertEquals(listOf("Adult single | Ready to activate"), travel.rows(tickets).map { travel.texts(it) })
        assertEquals("To Hospital", preview.findViewById<TextView>(R.id.journey_title).text.toString())
        val legs = travel.rows(preview.findViewById(R.id.content_list)).map { travel.texts(it) }
        assertTrue(legs.toString(), legs.any { it.contains("Castle Gate | Departures | 1 towards Hospital") })
        assertTrue(travel.map(preview).markers.map { it.title }.containsAll(listOf("Castle Gate", "Hospital")))
        // a bus leg with a blank line number and no head sign still shows, without a description
        val route = preview.findViewById<RecyclerView>(R.id.content_list).adapter as RouteAdapter
        route.storeItems(route.items.map { if (it is BusStopItem) it.copy(lineNumber = " ", headSign = null) else it })
        val bus = travel.row(preview.findViewById(R.id.content_list), "Castle Gate | Departures")
        assertEquals("", bus.findViewById<TextView>(R.id.description).text.toString())

        preview.findViewById<View>(R.id.buy_ticket_button).performClick()
        assertTrue(travel.tour.follow() is TicketCategoriesActivity)
    }

    /**
     * Job 62: "start step-by-step" turns the travel tab into directions: next and previous step,
     * the camera on each step, the active ticket's card opening its QR, then end directions.
     */
    @Test
    fun stepByStepDirectionsMoveThroughTheStepsAndEnd() {
        travel.signInWithATicket("rider@example.org", activated = true)
        val preview = openPreview()
        preview.findViewById<View>(R.id.directions_button).performClick()
        val navigation = travel.tour.follow() as NavigationActivity
        val step = navigation.findViewById<TextView>(R.id.current_direction)
        travel.waitFor { step.text.isNotEmpty() }
        travel.tour.shoot(navigation)
        assertEquals("Walk to Castle Gate", step.text.toString())
        assertEquals(View.VISIBLE, step.visibility)

        navigation.findViewById<View>(R.id.next_direction_button).performClick()
        travel.waitFor { step.text.startsWith("Bus ") }
        assertTrue(step.text.toString(), step.text.startsWith("Bus "))
        val camera = travel.map(navigation).cameraPosition.target
        assertEquals(51.7512, camera.latitude, 1e-4)
        assertEquals(-1.263, camera.longitude, 1e-4)
        navigation.findViewById<View>(R.id.next_direction_button).performClick()
        travel.waitFor { step.text.toString() == "Walk to Destination" }
        assertEquals("Walk to Destination", step.text.toString())
        navigation.findViewById<View>(R.id.previous_direction_button).performClick()
        travel.waitFor { step.text.startsWith("Bus ") }
        assertTrue(step.text.startsWith("Bus "))
        travel.tour.shoot(navigation)

        val tickets = navigation.findViewById<RecyclerView>(R.id.available_tickets_list)
        travel.waitFor { travel.rows(tickets).isNotEmpty() }
        // The activated ticket's card is drawn on its gradient, behind its name.
        val card = travel.rows(tickets)[0].findViewById<View>(R.id.active_ticket_clickable_layout)
        assertTrue(card.background != null && card.height >= card.findViewById<View>(R.id.name).height && card.height > 0)
        travel.rows(tickets)[0].performClick()
        travel.settle()
        assertTrue(travel.tour.follow() is TicketActivationActivity)

        navigation.findViewById<View>(R.id.end_button).performClick()
        travel.waitFor { navigation.findViewById<View>(R.id.base_bottom_sheet_content) != null }
        travel.tour.shoot(navigation)
        assertEquals(null, navigation.findViewById<View>(R.id.current_direction))
    }

    /** Job 53: a planned journey comes back as a recent one; unstarring it leaves it there, a swipe removes it. */
    @Test
    fun recentJourneyStaysWhenUnstarredAndGoesWhenSwiped() {
        val navigation = travel.openTravelTab()
        val select = openSelectRouteToHospital(navigation)
        pickOrigin(select, "museum", "Castle Museum")
        journeys(select.findViewById(R.id.results_list))
        // leaving the planner keeps the journey among the recent ones
        select.onBackPressed()
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(select)
        navigation.findViewById<View>(R.id.back_button).performClick()
        travel.settle()
        navigation.findViewById<View>(R.id.clear).performClick()
        navigation.findViewById<View>(R.id.base_bottom_sheet_content).findViewById<View>(R.id.back_button).performClick()
        val list = navigation.findViewById<RecyclerView>(R.id.content_list)
        val journey = { travel.rows(list).firstOrNull { travel.texts(it).contains("Castle Museum") } }
        for (starred in listOf(true, false)) {
            travel.waitFor { journey() != null }
            travel.openSheet(navigation)
            journey()!!.findViewById<CheckBox>(R.id.favorite).performClick()
            travel.settle(1500)
            travel.waitFor { journey()?.findViewById<CheckBox>(R.id.favorite)?.isChecked == starred }
            assertEquals(starred, journey()?.findViewById<CheckBox>(R.id.favorite)?.isChecked)
        }
        travel.tour.shoot(navigation)
        swipe(list, journey()!!)
        travel.waitFor { journey() == null }
        travel.openSheet(navigation)
        assertEquals(null, journey())
    }

    /**
     * Jobs 53 and 57 on a device that knows its position and may use it: stop rows show how far
     * away they are, and the search screen offers "Current location", which goes to the planner.
     */
    @Test
    @Config(shadows = [StreetGeocoder::class])
    fun currentLocationIsOfferedAndStopRowsShowTheirDistance() {
        shadowOf(travel.tour.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(travel.tour.application.getSystemService(LocationManager::class.java)).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 51.742
                    longitude = -1.235
                    time = System.currentTimeMillis()
                })
        val select = openSelectRouteToHospital()
        select.findViewById<View>(R.id.from_location).performClick()
        val search = travel.tour.follow() as SearchActivity
        val list = search.findViewById<RecyclerView>(R.id.search_list)
        search.findViewById<EditText>(R.id.search_input).setText("hill")
        travel.waitFor { travel.rows(list).any { travel.texts(it).startsWith("Hill Top (Stop G)") } }
        travel.tour.shoot(search)
        assertTrue(travel.texts(travel.row(list, "Hill Top (Stop G)")).endsWith(" | 1.3 mi"))
        search.findViewById<EditText>(R.id.search_input).setText("")
        travel.waitFor { travel.rows(list).any { travel.texts(it) == "Current location" } }
        travel.tour.shoot(search)
        travel.row(list, "Current location").performClick()
        travel.tour.returnResult(search, select)
        assertEquals("Meadow Lane", select.findViewById<TextView>(R.id.from_location).text.toString())
    }

    /** Job 60: route options is a screen with a toolbar whose back arrow closes it. */
    @Test
    fun routeOptionsClosesFromItsToolbar() {
        val options = travel.tour.launch(RouteOptionsActivity::class.java)
        travel.tour.touchBack(options)
        assertTrue(options.isFinishing)
    }

    private fun selectStop(navigation: Activity, query: String, stop: String): List<String> {
        travel.search(navigation, query)
        val list = navigation.findViewById<RecyclerView>(R.id.content_list)
        travel.row(list, stop).performClick()
        // departures that come before the stop itself has loaded wait for the next 30-second refresh
        travel.waitFor(40000) { travel.rows(list).any { travel.texts(it).contains("Next ") } }
        travel.tour.shoot(navigation)
        return travel.rows(list).map { travel.texts(it) }
    }

    /** From the hospital stop's "get directions", as the map tab offers it. */
    private fun openSelectRouteToHospital(navigation: Activity = travel.openTravelTab()): Activity {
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
        val list = search.findViewById<RecyclerView>(R.id.search_list)
        travel.waitFor { travel.rows(list).any { travel.texts(it).contains(name) } }
        travel.row(list, name).performClick()
        travel.tour.returnResult(search, select)
    }

    /** The preview of the first journey from the museum to the hospital tomorrow after 10:00. */
    private fun openPreview(): Activity {
        val select = openSelectRouteToHospital()
        pickOrigin(select, "museum", "Castle Museum")
        chooseTime(select, arrive = false, hour = 10)
        val results = select.findViewById<RecyclerView>(R.id.results_list)
        journeys(results)
        travel.row(results, " - ").performClick()
        travel.settle()
        val preview = travel.tour.follow() as JourneyPreviewActivity
        travel.waitFor { travel.rows(preview.findViewById(R.id.content_list)).isNotEmpty() }
        return preview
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
        travel.waitFor { travel.calls().size > before && travel.rows(results).none { travel.texts(it).isEmpty() } }
        travel.settle(300)
        travel.tour.shoot(results.context as Activity)
        return travel.rows(results).map { travel.texts(it) }.filter { Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d.*").matches(it) }
    }

    /** A finger's swipe across [row] of [list], from its left side to its right end, as a device delivers it. */
    private fun swipe(list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 10f + step * (list.width - 20f) / 10, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
            travel.settle(40)
        }
        travel.settle(1000)
    }

    /** The device's geocoder in job 58: the street it names for any point (the JVM host's has none). */
    @Implements(Geocoder::class)
    class StreetGeocoder {
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
                listOf(Address(Locale.UK).apply {
                    setAddressLine(0, "Meadow Lane, Cowley")
                    this.latitude = latitude
                    this.longitude = longitude
                })
    }
}
