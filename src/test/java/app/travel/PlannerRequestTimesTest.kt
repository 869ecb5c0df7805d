/*
 * Checks the time strings JourneyFetcher puts into planner requests. It runs the fetcher over a
 * real JourneyRepository whose api only records the time and arrivalTime it receives, then fails.
 * onErrorReturnItem turns that failure into an empty list, so each call completes and leaves one
 * pair in sent.
 */
package app.travel

import app.journey2.JourneyFetcher
import app.journey2.JourneyRepository
import com.fentarix.data.journey.JourneyApi
import com.fentarix.data.journey.JourneyStore
import com.fentarix.data.journey.model.PlannerEntity
import com.fentarix.domain.common.LatLng
import com.squareup.moshi.Moshi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant
import java.io.IOException
import java.lang.reflect.Proxy

/** The times the planner asks for (job 59): London wall-clock time with its offset, in winter and summer. */
@RunWith(RobolectricTestRunner::class)
class PlannerRequestTimesTest {
    /**
     * One (time, arrivalTime) pair per request, in call order; the list is fresh for each test
     * because JUnit makes a new instance per test.
     */
    private val sent = mutableListOf<Pair<String?, String?>>()
    private val api = object : JourneyApi {
        override fun getJourneys(to: String, format: String, from: String, time: String?, arrivalTime: String?): Single<PlannerEntity> {
            sent += time to arrivalTime
            return Single.error(IOException("offline"))
        }
    }
    /**
     * Every call on this proxy throws UnsupportedOperationException; the store has no working
     * behaviour here.
     */
    private val store = Proxy.newProxyInstance(JourneyStore::class.java.classLoader, arrayOf(JourneyStore::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as JourneyStore
    private val fetcher = JourneyFetcher(JourneyRepository(api, store, Moshi.Builder().build()))
    private val museum = LatLng(51.7515, -1.2641)
    private val hospital = LatLng(51.763, -1.219)

    @Test
    fun departureTimesAreLondonTimesWithTheirOffset() {
        fetcher.getDepartingJourneys(museum, hospital, Instant.parse("2025-01-15T09:30:00Z")).onErrorReturnItem(emptyList()).blockingGet()
        fetcher.getDepartingJourneys(museum, hospital, Instant.parse("2025-07-15T08:30:00Z")).onErrorReturnItem(emptyList()).blockingGet()
        // 09:30 UTC in January is GMT, written with Z; 08:30 UTC in July is summer time, so it
        // becomes 09:30+01:00.
        assertEquals(listOf("2025-01-15T09:30Z" to null, "2025-07-15T09:30+01:00" to null), sent)
    }

    @Test
    fun arrivalTimesGoAloneInTheArrivalParameter() {
        fetcher.getArrivingJourneys(museum, hospital, Instant.parse("2025-03-30T17:15:00Z")).onErrorReturnItem(emptyList()).blockingGet()
        // On the day the clocks go forward, 17:15 UTC is already summer time, so it becomes
        // 18:15+01:00 while time stays null.
        assertEquals(listOf(null to "2025-03-30T18:15+01:00"), sent)
    }
}
