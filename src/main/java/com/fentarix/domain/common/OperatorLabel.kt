package com.fentarix.domain.common

/**
 * Something with a [label] and an optional [rank].
 */
interface OperatorLabel {
    /**
     * Null means no rank is given.
     */
    val rank: Int?
    val label: String
}
