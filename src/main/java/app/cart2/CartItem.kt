/*
 * One cart line: ticket id and quantity, with optional ticket details and promotion.
 */
package app.cart2

data class CartItem(
  val cartItemId: Int,
  val ticketId: Int,
  val quantity: Int,
  val ticket: CartItemTicket?,
  val promotion: PromotionDetails?
)
