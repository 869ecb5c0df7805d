package app.map

import android.graphics.Point
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.start.AppTour
import backend.Backend
import com.fentarix.buses.journeyplanner.MapFragment
import com.fentarix.buses.journeyplanner.cluster.MarkerClusterer
import com.fentarix.buses.journeyplanner.cluster.StopItem
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.splash.SplashActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oxford.bus.R
import mapstandin.StandInMap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.math.abs

/**
 * The travel tab's map (jobs 53 and 55), from the program's start: stop markers from the stops
 * table, nearby buses fetched once the camera stops moving, and a tapped stop marker selected.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapTabTest {
    @get:Rule
    val test = TestName()
    private val tour by lazy { AppTour(test.methodName) }

    @After
    fun stop() = tour.stop()

    /** Five stops at one position, more than a node of the clusters' tree holds, still cluster. */
    @Test
    fun stopsThatShareOnePositionCluster() {
        val here = LatLng(51.752, -1.258)
        val stops = List(5) { StopItem("Stop $it", here, it, false, it) }
        val clusters = MarkerClusterer(stops).getClusters(LatLngBounds(LatLng(51.7, -1.3), LatLng(51.8, -1.2)), 15f)
        assertTrue(clusters.isNotEmpty() && clusters.all { it.position == here })
    }

    @Test
    fun mapTabShowsStopsAndNearbyBusesAndSelectsATappedStop() {
        // The buses run between 05:00 and midnight; at noon they stand where the backend's timetable puts them.
        tour.fixClock(LocalDate.now(ZoneOffset.UTC).atTime(12, 0))
        tour.preferences.completeOnboarding()
        tour.preferences.inLimitedMode = true
        tour.launch(SplashActivity::class.java)
        val navigation = tour.follow() as NavigationActivity
        val tab = navigation.supportFragmentManager.findFragmentById(R.id.fragment_container) as MapFragment
        val map = tab.childFragmentManager.findFragmentById(R.id.map)!!.requireView() as StandInMap
        fun buses() = map.markers.filter { it.tag == "BUS" }

        // The first camera move ends in camera-idle, which draws the stops in view and asks for buses.
        tour.settle(8000) { buses().isNotEmpty() }
        val stops = map.markers.filter { it.tag != "BUS" }
        val stopNames = File("src/main/assets/stops.json").readText()
        assertTrue(stops.isNotEmpty() && buses().isNotEmpty())
        stops.forEach { assertTrue(it.title, stopNames.contains("\"name\": \"${it.title}\"")) }
        tour.shoot(navigation)

        // Dragging the map ends another camera move; the buses are asked for again and redrawn.
        val before = buses()
        drag(map, map.width / 2f, map.height / 2f, map.width / 2f - 60, map.height / 2f - 40)
        tour.settle(8000) { buses().isNotEmpty() && buses().none { it in before } }
        assertTrue(buses().isNotEmpty() && buses().none { it in before })

        // A stop above the bottom sheet and clear of the buses, tapped where its marker stands.
        val projection = tab.getMap()!!.projection
        val sheetTop = navigation.findViewById<View>(R.id.bottom_sheet).top
        val busPoints = buses().map { projection.toScreenLocation(it.position) }
        fun clearance(at: Point) = busPoints.minOfOrNull { maxOf(abs(it.x - at.x), abs(it.y - at.y)) } ?: Int.MAX_VALUE
        val stop = map.markers.filter {
            val at = projection.toScreenLocation(it.position)
            it.tag != "BUS" && at.x in 1 until map.width && at.y in 1 until sheetTop
        }.maxByOrNull { clearance(projection.toScreenLocation(it.position)) }!!
        val at = projection.toScreenLocation(stop.position)
        touch(map, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat())
        touch(map, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat())
        val title = navigation.findViewById<View>(R.id.stop_details_bottom_sheet_content).findViewById<TextView>(R.id.title)
        tour.settle(5000) { title.text.contains(stop.title!!) }
        assertTrue(title.text.contains(stop.title!!))
        tour.shoot(navigation)
    }

    /** Stops the backend stand-in's clock at [time]. */
    private fun AppTour.fixClock(time: LocalDateTime) {
        val store = Backend::class.java.getDeclaredField("store").apply { isAccessible = true }.get(backend)
        store.javaClass.getDeclaredField("fixedNow").apply { isAccessible = true }.set(store, time)
    }

    /** Drags a finger across [map] from one point to another, as a user moves the camera. */
    private fun drag(map: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        touch(map, MotionEvent.ACTION_DOWN, fromX, fromY)
        touch(map, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2)
        touch(map, MotionEvent.ACTION_MOVE, toX, toY)
        touch(map, MotionEvent.ACTION_UP, toX, toY)
    }

    /** Sends a touch at a point of [view] through its window, so that views above it get it first. */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}
