package app.journey2

import com.fentarix.domain.common.LatLng
import com.fentarix.domain.journey.model.Journey
import io.reactivex.Single
import org.threeten.bp.Instant

class JourneyFetcher(private val journeyRepository: JourneyRepository) {
    /**
     * The start time goes in planJourney's fourth argument, and the third argument stays null.
     */
    fun fetchJourneysDepartingAt(
        origin: LatLng,
        destination: LatLng,
        startTime: Instant?,
    ): Single<List<Journey>> = journeyRepository.planJourney(origin, destination, null, startTime)

    /**
     * The end time goes in the third argument, and the start slot stays null.
     */
    fun fetchJourneysArrivingBy(
        origin: LatLng,
        destination: LatLng,
        endTime: Instant?,
    ): Single<List<Journey>> = journeyRepository.planJourney(origin, destination, endTime, null)
}
