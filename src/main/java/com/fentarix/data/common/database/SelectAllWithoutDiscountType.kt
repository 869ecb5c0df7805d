/*
 * Holds a row of only a ticket id and a possibly null price, with a data class whose toString
 * prints both on separate lines under a bracketed header.
 */
package com.fentarix.data.common.database

interface SelectAllWithoutDiscountType {
    val ticketId: Int
    val price: Double?

    data class SelectAllWithoutDiscountTypeImpl(
        override val ticketId: Int,
        override val price: Double?
    ) : SelectAllWithoutDiscountType {
        override fun toString(): String {
            return """
        |SelectAllWithoutDiscountType.Impl [
        |  ticketId: $ticketId
        |  price: $price
        |]
        """.trimMargin()
        }
    }
}
