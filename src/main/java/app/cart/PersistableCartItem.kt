/*
 * Describes a cart entry handed to CartRepository, where quantity becomes that many database rows,
 * each carrying the optional promotion.
 */
package app.cart

import com.fentarix.data.cart.model.DiscountType
import java.util.UUID

data class PersistableCartItem(
  val cartItemId: Int,
  val ticketId: Int,
  val quantity: Int,
  val promotion: PersistablePromotion?
) {

  /**
   * Keeps the low 32 of a random UUID's most significant 64 bits as cartItemId, with quantity 1
   * and no promotion.
   */
  constructor(ticketId: Int) : this(
      cartItemId = UUID.randomUUID().mostSignificantBits.toInt(),
      ticketId = ticketId,
      quantity = 1,
      promotion = null
  )

  data class PersistablePromotion(
    val promoCodeDescription: String?,
    val promoCode: String,
    val promoCodeError: String?,
    val discountType: DiscountType?,
    val discountedPrice: Double?,
    val discountedTotal: Double?
  )
}
