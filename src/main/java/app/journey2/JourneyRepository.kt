/*
 * Plans, stores and reads journeys. The store keeps each journey as JSON written by
 * JourneyJsonAdapter, and it tracks the selected journey together with its current direction
 * index. planJourney fetches journeys from the API and saves every returned journey.
 * setActiveJourney selects one by id, and nextDirection and previousDirection move its step. Each
 * read parses the stored JSON back into a Journey on every emission.
 */
package app.journey2

import app.di.util.Optional
import com.fentarix.data.journey.JourneyApi
import com.fentarix.data.journey.JourneyStore
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.journey.model.Journey
import com.fentarix.domain.journey.model.JourneyDirections
import com.fentarix.domain.journey.model.JourneyJsonAdapter
import com.fentarix.domain.journey.model.JourneyTickets
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class JourneyRepository(
    private val journeyPlannerApi: JourneyApi,
    private val db: JourneyStore,
    private val moshi: Moshi
) {

    val activeJourneyObservable: Observable<Optional<JourneyDirections>>
        get() = activeJourneyDelegate.value

    /**
     * Created on first access and then reused, so every caller gets the same mapped stream. The
     * JSON is still reparsed on each emission, and the !! throws if the adapter returns null.
     */
    private val activeJourneyDelegate = lazy {
        db.observeDirections().map { plannedJourney ->
            val storedJourney = plannedJourney.value
            if (storedJourney != null) {
                val journey = JourneyJsonAdapter(moshi).fromJson(storedJourney.journeyJson)!!
                Optional.Present(
                    JourneyDirections(
                        journey,
                        storedJourney.currentDirectionIndex)
                )
            } else {
                Optional.Empty
            }
        }
    }

    fun getTicketsForJourney(id: Int): Single<JourneyTickets> =
        getJourney(id).map { it.tickets }

    /**
     * Unlike getJourney, this keeps emitting whenever the store's JSON stream for the id emits.
     */
    fun observeJourney(id: Int): Observable<Journey> =
            db.getJourneyJson(id)
                    .map { journeyJson -> JourneyJsonAdapter(moshi).fromJson(journeyJson)!! }

    fun nextDirection() {
        db.nextDirection()
    }

    fun previousDirection() {
        db.previousDirection()
    }

    fun getTicketIdsForJourney(id: Int) =
        getTicketsForJourney(id).map { it.validTicketIds }

    fun hasActiveJourney(): Observable<Boolean> = db.hasDirections()

    private fun saveJourney(journey: Journey) {
        db.saveJourney(journey.id, JourneyJsonAdapter(moshi).toJson(journey))
    }

    fun observeActiveTicketIds() =
        activeJourneyObservable.map {
            // Emits an empty list when no journey is active or the journey has no tickets, instead
            // of failing.
            it.value?.journey?.tickets?.validTicketIds ?: emptyList()
        }

    fun planJourney(
        origin: LatLng,
        destination: LatLng,
        departTime: LocalDateTime?,
        arriveTime: LocalDateTime?
    ): Single<List<Journey>> {
        // Coordinates are sent as "lat,lng" strings; for example, origin 51.5, -0.12 becomes
        // "51.5,-0.12". The journeys are saved only when the request succeeds, and this happens
        // before subscribers receive the list.
        return journeyPlannerApi.getJourneys(
            from = "${origin.latitude},${origin.longitude}",
            to = "${destination.latitude},${destination.longitude}",
            time = departTime?.toLondonTime()?.toString(),
            arrivalTime = arriveTime?.toLondonTime()?.toString()
        ).map { it.toJourneys() }
            .doOnSuccess { it.forEach(this::saveJourney) }
    }

    /**
     * Takes only the first stored value. firstOrError fails with NoSuchElementException if the
     * store's stream completes without emitting.
     */
    fun getJourney(id: Int): Single<Journey> = db.getJourneyJson(id).firstOrError()
        .map { journeyJson ->
            JourneyJsonAdapter(moshi).fromJson(journeyJson)!!
        }

    fun clearPlannedJourneys() {
        db.clearSelection()
    }

    /**
     * The local time is read as Europe/London wall-clock time. The string sent is ISO-8601 with
     * the offset, which follows daylight saving, e.g. "2019-07-01T09:30+01:00".
     */
    private fun LocalDateTime.toLondonTime() =
            this.atZone(ZoneId.of("Europe/London")).toOffsetDateTime()

    fun setActiveJourney(id: Int) {
        db.selectDirections(id)
    }
}
