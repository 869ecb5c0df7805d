/*
 * Walks the zone screens from the tickets tab: categories to Select zone, on to zone options and a
 * zone's info, and then to the zone's products. openZoneOptions builds on openSelectZone, and both
 * wait for the lists to fill before returning. Map checks read the StandInMap inside each screen's
 * map fragment and compare its visible region with the zone corners held in the companion.
 */
package app.buying

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.start.AppTour
import com.fentarix.buses.tickets.purchase.products.TicketsProductsActivity
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsActivity
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoActivity
import com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.oxford.bus.R
import mapstandin.StandInMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Zones (jobs 40-42) from the tickets tab, as a rider picks one: the seed's "Zone tickets" are sold
 * in a city zone and a wider outer zone, whose maps the backend stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZoneJobsTest {
    @get:Rule
    val test = TestName()
    /**
     * Lazy because TestName has its method name only once the test runs.
     */
    private val tour by lazy { AppTour(test.methodName) }
    private val buyer by lazy { Buyer(tour) }

    @After
    fun stop() = tour.stop()

    @Test
    fun job40SelectZoneListsTheCategorysZonesOverItsMapAndOpensAZonesTickets() {
        val selectZone = openSelectZone()
        // Rows are listed in order, city first.
        assertEquals(listOf("City zone", "Outer zone"), labels(selectZone, R.id.zones_list))
        // The outer zone's corners enclose the city zone's, so showing the outer zone means both
        // are in view.
        assertTrue(map(selectZone).shows(OUTER_ZONE))
        tour.shoot(selectZone)

        buyer.tap(selectZone.rowWithText("Outer zone")!!)
        val products = buyer.next()
        assertTrue(products is TicketsProductsActivity)
        // The outer zone's ticket costs £25.00; the city zone's £18.00 must not show up here.
        tour.settle(5000) { products.rowWithText("£25.00") != null }
        assertNotNull(products.rowWithText("£25.00"))
        assertNull(products.rowWithText("£18.00"))
        assertEquals("Outer zone", tour.collapsingTitle(products))
        // Back closes each screen in turn, products first.
        tour.touchBack(products)
        assertTrue(products.isFinishing)
        tour.touchBack(selectZone)
        assertTrue(selectZone.isFinishing)
    }

    @Test
    fun job41ZoneOptionsListTheZonesOverTheCategorysArea() {
        val options = openZoneOptions()
        assertEquals(listOf("City zone", "Outer zone"), labels(options, R.id.content_list))
        // The camera may move after the list is filled, so the wait repeats the map check.
        tour.settle(3000) { map(options).shows(OUTER_ZONE) }
        assertTrue(map(options).shows(OUTER_ZONE))
        tour.shoot(options)
    }

    @Test
    fun job42ZoneOptionInfoShowsTheZoneOnItsMapAndBuysItsTickets() {
        val options = openZoneOptions()
        buyer.tap(options.rowWithText("City zone")!!)
        val info = buyer.next()
        assertTrue(info is ZoneOptionsInfoActivity)
        val title = info.findViewById<TextView>(R.id.zone_title)
        tour.settle(5000) { title.text.toString() == "City zone" && map(info).markers.isNotEmpty() }
        assertEquals("All city routes", info.findViewById<TextView>(R.id.zone_ticket_product_description).text.toString())
        assertEquals("Anywhere in the city zone", info.findViewById<TextView>(R.id.zone_where_travel).text.toString())
        // The map fits the city zone, with a check mark inside it.
        val map = map(info)
        // Fitting the city zone means the outer zone's wider corners fall outside the view.
        assertTrue(map.shows(CITY_ZONE) && !map.shows(OUTER_ZONE))
        // The map has exactly one marker, and it lies within the city zone's corners.
        assertTrue(CITY_ZONE.contains(map.markers.single().position))
        tour.shoot(info)

        buyer.tap(info.findViewById(R.id.select_button))
        val products = buyer.next()
        assertTrue(products is TicketsProductsActivity)
        // The city zone's products show its £18.00 ticket.
        tour.settle(5000) { products.rowWithText("£18.00") != null }
        assertNotNull(products.rowWithText("£18.00"))
    }

    /** Categories -> "Zone tickets", which has two zones with tickets: the app opens Select zone (job 40). */
    private fun openSelectZone(): Activity {
        // With two zones that have tickets, the category opens Select zone rather than a products
        // list.
        val selectZone = buyer.openCategory(buyer.openCategories(), "Zone tickets")
        assertTrue(selectZone is SelectZoneActivity)
        assertEquals("Zone tickets", tour.collapsingTitle(selectZone))
        tour.settle(8000) { selectZone.rowWithText("Outer zone") != null }
        return selectZone
    }

    /** Select zone's "which zone" link opens the zone options (job 41). */
    private fun openZoneOptions(): Activity {
        val selectZone = openSelectZone()
        // The subtitle acts as the "which zone" link.
        buyer.tap(selectZone.findViewById(R.id.subtitle))
        val options = buyer.next()
        assertTrue(options is ZoneOptionsActivity)
        tour.settle(8000) { options.rowWithText("Outer zone") != null }
        return options
    }

    private fun labels(screen: Activity, list: Int): List<String> {
        val rows = screen.findViewById<RecyclerView>(list)
        // Reads only the rows laid out as children, not every adapter item, so a long list would
        // be cut short.
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.label).text.toString() }
    }

    /** The map stand-in of the screen's map fragment. */
    private fun map(screen: Activity): StandInMap {
        // The map fragment is nested inside the screen's container fragment and found through its
        // child fragment manager.
        val fragment = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        return fragment.childFragmentManager.findFragmentById(R.id.map)!!.requireView() as StandInMap
    }

    /** Whether the map's camera shows the whole of [zone]. */
    private fun StandInMap.shows(zone: LatLngBounds) =
        visibleRegion.latLngBounds.let { it.contains(zone.southwest) && it.contains(zone.northeast) }

    /**
     * Each outer corner lies beyond the city one: 51.690 < 51.720 and 51.810 > 51.775 in latitude,
     * −1.340 < −1.285 and −1.150 > −1.205 in longitude.
     */
    companion object {
        /** The corners of the seed's zone maps (stubs/backend/seed/files/zones). */
        val CITY_ZONE = LatLngBounds(LatLng(51.720, -1.285), LatLng(51.775, -1.205))
        val OUTER_ZONE = LatLngBounds(LatLng(51.690, -1.340), LatLng(51.810, -1.150))
    }
}
