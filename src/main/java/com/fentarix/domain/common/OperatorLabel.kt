package com.fentarix.domain.common

/**
 * Something with a [label] and an optional [rank].
 */
interface OperatorLabel {
    val myPlacesType: String?
    val myPlacesIndex: Int?

    /**
     * Null means no rank is given.
     */
    val rank: Int? get() = myPlacesIndex
    val label: String? get() = myPlacesType
}
