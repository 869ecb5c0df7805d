package com.fentarix.buses.common.base

import com.fentarix.buses.common.util.adapter.DiffItem

/**
 * A [DiffItem] whose items are the same when they are equal.
 */
interface Equatable : DiffItem<Equatable> {
    override fun isSameItem(other: Equatable): Boolean {
        // Equality alone decides identity, so implementers need a matching equals.
        return this == other
    }

    override fun hasSameContent(other: Equatable): Boolean = this == other
}
