package app.cart2

import app.cart.PersistableCartItem
import app.cart.PersistableCartItem.PersistablePromotion
import com.fentarix.data.common.database.EntityMapper

class CartMapper : EntityMapper<Cart, List<PersistableCartItem>> {

  /**
   * Keeps the stored order, and an empty list yields a cart with no items.
   */
  override fun toDomain(from: List<PersistableCartItem>): Cart {
    return Cart(
      cartItems = from.map {
        app.cart2.CartItem(
          cartItemId = it.cartItemId,
          ticketId = it.ticketId,
          quantity = it.quantity,
          ticket = null,
          // A stored promotion without a code is dropped
          promotion = it.promotion
            ?.takeIf { promo -> promo.promoCode != null }
            ?.let { promo ->
              PromotionDetails(
                code = promo.promoCode!!,
                description = promo.promoCodeDescription,
                error = promo.promoCodeError,
                discountType = promo.discountType,
                discountedPrice = promo.discountedPrice,
                discountedTotal = promo.discountedTotal,
                giftRestricted = false
              )
            },
        )
      }
    )
  }

  fun toCartLines(from: Cart): List<PersistableCartItem> {
    return from.cartItems.map {
      PersistableCartItem(
        cartItemId = it.cartItemId,
        ticketId = it.ticketId,
        quantity = it.quantity,
        promotion = it.promotion
          ?.let { promo ->
            PersistablePromotion(
              promoCode = promo.code,
              promoCodeError = promo.error,
              promoCodeDescription = promo.description,
              discountType = promo.discountType,
              discountedPrice = promo.discountedPrice,
              discountedTotal = promo.discountedTotal
            )
          },
      )
    }
  }
}
