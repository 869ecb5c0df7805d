/*
 * Picks a passenger icon drawable from the passenger type's numeric id, falling back to the adult
 * icon for any other id.
 */
package com.fentarix.buses.common.util

import com.fentarix.domain.wallet.detail.PassengerType
import com.oxford.bus.R

fun PassengerType.getPassengerTypeIcon() = when (id) {
    62,
    112,
    -> R.drawable.ic_passenger_young_person
    63,
    64,
    -> R.drawable.ic_passenger_student
    else ->
        R.drawable.ic_passenger_adult
}
