/*
 * Models a stored planned journey as a nullable view state, a direction index and the journey as a
 * JSON string. The Impl class adds a row id that the interface does not expose.
 */
package com.fentarix.data.common.database

import com.fentarix.data.journey.JourneyType
import com.squareup.sqldelight.ColumnAdapter

public interface PlannedJourney {
  public val viewState: JourneyType?

  public val currentDirectionIndex: Int

  public val journeyJson: String

  /**
   * Bundles the column adapter that maps JourneyType to a Long column, so viewState is stored as a
   * number and rebuilt on read.
   */
  public class PlannedJourneyViewStateAdapter(
    public val viewStateAdapter: ColumnAdapter<JourneyType, Long>,
  )

  public class PlannedJourneyImpl(
    public val id: Int,
    public override val viewState: JourneyType?,
    public override val currentDirectionIndex: Int,
    public override val journeyJson: String,
  ) : PlannedJourney {
    public override fun toString(): String = """
        |PlannedJourney.Impl [
        |  id: $id
        |  viewState: $viewState
        |  currentDirectionIndex: $currentDirectionIndex
        |  journeyJson: $journeyJson
        |]
        """.trimMargin()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PlannedJourneyImpl) return false
      // The id takes part in equality, so two rows with identical content but different ids are
      // not equal.
      if (id != other.id) return false
      if (viewState != other.viewState) return false
      if (currentDirectionIndex != other.currentDirectionIndex) return false
      if (journeyJson != other.journeyJson) return false
      return true
    }

    public override fun hashCode(): Int {
      // Example: id 1, null viewState and index 0 give 31, then 961, then 29791 plus the hash of
      // the JSON string.
      var result = id
      result = 31 * result + (viewState?.hashCode() ?: 0)
      result = 31 * result + currentDirectionIndex
      result = 31 * result + journeyJson.hashCode()
      return result
    }
  }
}
