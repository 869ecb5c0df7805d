package app.journey2

import com.fentarix.domain.common.LatLng
import com.fentarix.domain.journey.model.Journey
import d.a.u
import org.threeten.bp.Instant

class JourneyFetcher(private val journeyRepository: JourneyRepository) {
    /**
     * The start time goes in planJourney's fourth argument, and the third argument stays null.
     */
    fun fetchJourneysDepartingAt(
        origin: LatLng,
        destination: LatLng,
        startTime: Instant?,
    ): u<List<Journey>> = journeyRepository.planJourney(origin, destination, null, startTime)

    /**
     * The end time goes in the third argument, and the start slot stays null.
     */
    fun fetchJourneysArrivingBy(
        origin: LatLng,
        destination: LatLng,
        endTime: Instant?,
    ): u<List<Journey>> = journeyRepository.planJourney(origin, destination, endTime, null)
}
