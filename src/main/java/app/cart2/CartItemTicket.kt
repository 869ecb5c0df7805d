/*
 * Catalogue details for a cart line's ticket; every field except id may be absent.
 */
package app.cart2

data class CartItemTicket(
  val id: Int,
  val passengerTypeId: Int?,
  val groupingId: Int?,
  val productId: Int?,
  val name: String?,
  val label: String?,
  val price: Double?,
  val availableFrom: String?,
  val availableTo: String?,
  val purchasable: Boolean?
)
