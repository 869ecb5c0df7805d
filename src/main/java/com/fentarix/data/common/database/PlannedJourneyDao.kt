/*
 * Declares the SQLDelight query surface for planned journeys. Reads return Query objects that the
 * caller executes or observes, and through Transacter the writes can be grouped inside one
 * transaction.
 */
package com.fentarix.data.common.database

import com.fentarix.data.journey.JourneyType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface PlannedJourneyDao : Transacter {
  public fun selectAll(): Query<PlannedJourney>

  public fun selectJourneyJson(id: Int): Query<String>

  public fun selectByType(viewState: JourneyType?): Query<PlannedJourney>

  public fun clearSelectionOfType(viewState: JourneyType?)

  public fun updateSelection(viewState: JourneyType?, id: Int)

  public fun insert(
    id: Int?,
    viewState: JourneyType?,
    journeyJson: String?,
  )

  public fun decrementDirectionIndex(viewState: JourneyType?)

  public fun incrementDirectionIndex(viewState: JourneyType?)

  public fun clear()
}
