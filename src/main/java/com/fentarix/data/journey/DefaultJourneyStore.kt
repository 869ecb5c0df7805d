/*
 * Persists planned journeys through SQLDelight queries on AddressDatabase and exposes reads as
 * RxJava streams that re-emit whenever the underlying query results change. saveJourney stores a
 * journey's JSON under an id with type NONE. The direction methods pass JourneyType.DIRECTIONS to
 * their queries, so they act on rows of that type.
 */
package com.fentarix.data.journey

import app.data.address.AddressDatabase
import app.di.util.Optional
import app.di.util.mapToFirstOrEmpty
import com.fentarix.data.common.database.PlannedJourney
import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList
import com.squareup.sqldelight.runtime.rx.mapToOne
import io.reactivex.Observable

class DefaultJourneyStore(
  private val db: AddressDatabase
) : JourneyStore {

  override fun getJourneyJson(id: Int): Observable<String> =
      db.plannedJourneyQueries
          .selectJourneyJson(id)
          .asObservable()
          .mapToOne()

  override fun saveJourney(id: Int, journeyJson: String) =
      db.plannedJourneyQueries
          .insert(id, JourneyType.NONE, journeyJson)

  override fun clearSelection() =
      db.plannedJourneyQueries
          .clearSelectionOfType(JourneyType.DIRECTIONS)

  /**
   * Loads every row and emits true if any row has viewState DIRECTIONS; an empty table emits
   * false.
   */
  override fun hasDirections(): Observable<Boolean> =
      db.plannedJourneyQueries
          .selectAll()
          .asObservable()
          .mapToList()
          .map { journeys ->
            journeys.any { it.viewState == JourneyType.DIRECTIONS }
          }

  override fun previousDirection() {
    db.plannedJourneyQueries.decrementDirectionIndex(JourneyType.DIRECTIONS)
  }

  override fun nextDirection() {
    db.plannedJourneyQueries.incrementDirectionIndex(JourneyType.DIRECTIONS)
  }

  override fun observeDirections(): Observable<Optional<PlannedJourney>> =
      db.plannedJourneyQueries
          .selectByType(JourneyType.DIRECTIONS)
          .asObservable()
          .mapToFirstOrEmpty()

  /**
   * clearSelection runs before updateSelection, so the two queries always execute in that order.
   */
  override fun selectDirections(id: Int) {
    clearSelection()
    db.plannedJourneyQueries.updateSelection(JourneyType.DIRECTIONS, id)
  }

}
