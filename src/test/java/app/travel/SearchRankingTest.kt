package app.travel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** How the travel tab's search orders what it finds (jobs 53 and 57), typed as a user would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchRankingTest {
    private val travel = TravelTour("search-ranking")

    @After
    fun stop() = travel.stop()

    @Test
    fun stopsRankByWhereTheQueryMatchesAndAddressesLeadTheStopsNearThem() {
        val navigation = travel.openTravelTab()
        fun names(query: String) = travel.search(navigation, query).map { it.substringBefore(" | ") }

        // under three letters: stops only, a first word before a later one
        assertEquals(listOf("Park Road (Stop E)", "Retail Park (Stop K)"), names("pa"))
        // an address first, the matching stop within a kilometre next, then the other stops
        assertEquals(listOf("Riverside Cinema", "Bridge End (Stop H)", "Canal Bridge (Stop D)"), names("bridge"))
        // no stop or place starts so: a stop within two typing slips
        assertEquals(listOf("Hospital (Stop F)"), names("hospitl"))
        // a capital and two slips, as a keyboard that capitalises the first letter gives
        assertEquals(listOf("Hospital (Stop F)"), names("Hsopital"))
    }
}
