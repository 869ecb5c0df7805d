/*
 * Converts ActivationState to a stored integer, with NOT_ACTIVATED as 0, LOCAL_ONLY_ACTIVATED as 1
 * and ACTIVATED as 2. Encode and decode mirror each other.
 */
package com.fentarix.data.common.database.converters

import com.squareup.sqldelight.ColumnAdapter
import com.fentarix.data.wallet.ActivationState

class TicketActivationStatusConverter : ColumnAdapter<ActivationState, Long> {

    override fun encode(value: ActivationState): Long {
        return when (value) {
            ActivationState.NOT_ACTIVATED -> 0L
            ActivationState.LOCAL_ONLY_ACTIVATED -> 1L
            ActivationState.ACTIVATED -> 2L
        }
    }

    override fun decode(databaseValue: Long): ActivationState {
        // Numbers other than 0, 1 or 2 throw IllegalArgumentException instead of mapping to a
        // default state.
        return when (databaseValue) {
            0L -> ActivationState.NOT_ACTIVATED
            1L -> ActivationState.LOCAL_ONLY_ACTIVATED
            2L -> ActivationState.ACTIVATED
            else -> throw IllegalArgumentException("Illegal ticket activation status value $databaseValue")
        }
    }
}
