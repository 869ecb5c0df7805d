package app.journey2

import com.fentarix.domain.common.LatLng
import com.fentarix.domain.journey.model.Journey
import io.reactivex.Single
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class JourneyFetcher(private val journeyRepository: JourneyRepository) {
    /**
     * The start time goes in planJourney's third argument, and the fourth argument stays null.
     */
    fun getDepartingJourneys(
        origin: LatLng,
        destination: LatLng,
        startTime: Instant?,
    ): Single<List<Journey>> = journeyRepository.planJourney(origin, destination, startTime?.toLondonLocal(), null)

    /**
     * The end time goes in the fourth argument, and the start slot stays null.
     */
    fun getArrivingJourneys(
        origin: LatLng,
        destination: LatLng,
        endTime: Instant?,
    ): Single<List<Journey>> = journeyRepository.planJourney(origin, destination, null, endTime?.toLondonLocal())

    private fun Instant.toLondonLocal(): LocalDateTime = LocalDateTime.ofInstant(this, ZoneId.of("Europe/London"))
}
