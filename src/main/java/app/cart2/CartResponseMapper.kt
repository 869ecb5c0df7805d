/*
 * Turns a CartResponse into the domain Cart, with one CartItem per response item in the same
 * order. Missing item fields get defaults, and the catalogue entry becomes the ticket details. The
 * promotion's raw discount type is resolved through DiscountType.fromValue.
 */
package app.cart2

import app.mapping.EntityMapper
import com.fentarix.data.cart.model.CartResponse
import com.fentarix.data.cart.model.DiscountType
import java.util.UUID

class CartResponseMapper : EntityMapper<CartResponse, Cart> {

  /**
   * Worked case: an item with no id, ticketId or quantity becomes a CartItem with a random Int id,
   * ticketId -1 and quantity 0.
   */
  override fun map(from: CartResponse): Cart {
    return Cart(
      cartItems = from.cartItems.map { entity ->
        CartItem(
          // Falls back to a random id when the response carries none
          cartItemId = entity.id ?: UUID.randomUUID().mostSignificantBits.toInt(),
          ticketId = entity.ticketId ?: -1,
          quantity = entity.quantity ?: 0,
          ticket = entity.ticketsCatalogue?.let {
            // Arguments are positional, so their order must follow the CartItemTicket constructor.
            CartItemTicket(
              it.id,
              it.passengerTypeId,
              it.groupingId,
              it.productId,
              it.name,
              it.label,
              it.price,
              it.availableFrom,
              it.availableTo,
              it.purchasable,
            )
          },
          promotion = entity.promotion?.let { promotionEntity ->
            PromotionDetails(
              code = promotionEntity.code,
              description = promotionEntity.description,
              error = promotionEntity.error,
              discountType = DiscountType.fromValue(promotionEntity.discountType),
              discountedPrice = promotionEntity.discountedPrice,
              discountedTotal = promotionEntity.discountedTotal,
              giftRestricted = promotionEntity.giftRestricted
            )
          }
        )
      }
    )
  }
}
