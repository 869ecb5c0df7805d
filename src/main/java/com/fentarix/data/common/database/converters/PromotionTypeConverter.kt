/*
 * Maps DiscountType to a stored integer: POUND 0, PERCENT 1, FREE_TICKET 2, INVALID 3. Decode and
 * encode must keep the same pairs for existing rows to read back.
 */
package com.fentarix.data.common.database.converters

import com.squareup.sqldelight.ColumnAdapter
import com.fentarix.data.cart.model.DiscountType

class PromotionTypeConverter : ColumnAdapter<DiscountType, Long> {

    override fun decode(databaseValue: Long): DiscountType {
        // A value outside 0 to 3 throws IllegalArgumentException.
        return when (databaseValue) {
            0L -> DiscountType.POUND
            1L -> DiscountType.PERCENT
            2L -> DiscountType.FREE_TICKET
            3L -> DiscountType.INVALID
            else -> throw IllegalArgumentException("Illegal promotion type value $databaseValue")
        }
    }

    override fun encode(value: DiscountType): Long {
        return when (value) {
            DiscountType.POUND -> 0L
            DiscountType.PERCENT -> 1L
            DiscountType.FREE_TICKET -> 2L
            DiscountType.INVALID -> 3L
        }
    }
}
