/*
 * Passenger category ordered by position, then label, then id. For example, two types at the same
 * position sort with label Adult before Child.
 */
package com.fentarix.domain.wallet.detail

data class PassengerType(
        val id: Int,
        val label: String,
        val description: String?,
        val position: Int
) : Comparable<PassengerType> {
    override fun compareTo(other: PassengerType): Int = compareValuesBy(
            this,
            other,
            { it.position },
            { it.label },
            { it.id }
    )
}
