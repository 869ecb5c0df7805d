/*
 * Maps JourneyType to an integer column, NONE as 0 and DIRECTIONS as 1. Stored rows read back
 * correctly only while these numbers stay fixed.
 */
package com.fentarix.data.common.database.converters

import com.squareup.sqldelight.ColumnAdapter
import com.fentarix.data.journey.JourneyType

class PlannedJourneyViewStateConverter : ColumnAdapter<JourneyType, Long> {

    override fun decode(databaseValue: Long): JourneyType {
        // Any other stored number, such as 2, throws IllegalArgumentException rather than falling
        // back to a default.
        return when (databaseValue) {
            0L -> JourneyType.NONE
            1L -> JourneyType.DIRECTIONS
            else -> throw IllegalArgumentException("Illegal planned journey view state value $databaseValue")
        }
    }

    override fun encode(value: JourneyType): Long {
        return when (value) {
            JourneyType.NONE -> 0L
            JourneyType.DIRECTIONS -> 1L
        }
    }
}
