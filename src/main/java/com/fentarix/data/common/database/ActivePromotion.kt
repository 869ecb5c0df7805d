/*
 * Holds one promotion row: the interface gives the code, description, error and applied flag, and
 * ActivePromotionImpl adds the discount type and the discounted price and total, so code that
 * reads those three needs the Impl type.
 */
package com.fentarix.data.common.database

import com.fentarix.data.cart.model.DiscountType

interface ActivePromotion {
    val code: String?
    val description: String?
    val error: String?
    val isApplied: Boolean

    data class ActivePromotionImpl(
        override val code: String?,
        val discountType: DiscountType?,
        val discountedPrice: Double?,
        val discountedTotal: Double?,
        override val description: String?,
        override val error: String?,
        override val isApplied: Boolean
    ) : ActivePromotion {
        /**
         * Prints one field per line, because trimMargin removes the indent up to and including
         * each leading bar.
         */
        override fun toString(): String = """
        |SelectActivePromotions.Impl [
        |  code: $code
        |  discountType: $discountType
        |  discountedPrice: $discountedPrice
        |  discountedTotal: $discountedTotal
        |  description: $description
        |  error: $error
        |  isApplied: $isApplied
        |]
        """.trimMargin()
    }
}
