/*
 * Holds one promotion's code with its optional description, discount figures, error text and gift
 * restriction flag.
 */
package app.cart2

import com.fentarix.data.cart.model.DiscountType

data class PromotionDetails(
    val code: String,
    val description: String?,
    val discountType: DiscountType?,
    val discountedPrice: Double?,
    val discountedTotal: Double?,
    val error: String?,
    val giftRestricted: Boolean?
)
