package com.fentarix.data.common.database

import com.fentarix.data.journey.JourneyType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Extends Transacter, so several inserts, updates or deletes can run as one transaction.
 */
public interface PlannedJourneyDao : Transacter {
  public fun queryPlannedJourneys(): Query<PlannedJourney>

  public fun queryJourneyJson(id: Int): Query<String>

  public fun queryPlannedJourneysFor(viewState: JourneyType?): Query<PlannedJourney>

  public fun insertJourney(viewState: JourneyType?)

  public fun insertJourneyAtIndex(viewState: JourneyType?, id: Int)

  /**
   * id and journeyJson are nullable here, although PlannedJourney.journeyJson is non-null when
   * read back.
   */
  public fun insertPlannedJourney(
    id: Int?,
    viewState: JourneyType?,
    journeyJson: String?,
  )

  public fun updateJourney(viewState: JourneyType?)

  public fun deleteJourney(viewState: JourneyType?)
}
