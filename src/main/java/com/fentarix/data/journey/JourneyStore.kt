package com.fentarix.data.journey

import app.di.util.Optional
import com.fentarix.data.common.database.PlannedJourney
import io.reactivex.Observable

/**
 * This journey store provides methods to read, write and resolve
 * the currently saved [JourneyType] of a journey.
 */
interface JourneyStore {

  fun getJourneyJson(id: Int): Observable<String>

  fun saveJourney(id: Int, journeyJson: String)

  fun clearSelection()

  fun hasDirections(): Observable<Boolean>

  fun previousDirection()

  fun nextDirection()

  /**
   * Emits an empty Optional while no journey is marked DIRECTIONS, and emits again on changes.
   */
  fun observeDirections(): Observable<Optional<PlannedJourney>>

  /**
   * Marks the journey with this id as DIRECTIONS.
   */
  fun selectDirections(id: Int)
}
