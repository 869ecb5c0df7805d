/*
 * Holds four margin sides as a value type, with equality and hashing over all four; only top is
 * public.
 */
package com.fentarix.buses.common.extension

/**
 * The four margin values of a view.
 */
class InsetMargin(private val left: Int, val top: Int, private val right: Int, private val bottom: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetMargin) return false

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier hash, so (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "InitialMargin(left=$left, top=$top, right=$right, bottom=$bottom)"
    }

}
