/*
 * Converts each database cart row into a CartState item in list order, keeping its id, ticket and
 * discounted price, and using 0.0 when the row has no price.
 */
package app.cart2

import com.fentarix.data.common.database.MinimalCartItem
import io.reactivex.functions.Function

object CartStateMapper : Function<List<MinimalCartItem>, CartState> {

    override fun apply(cartItems: List<MinimalCartItem>): CartState {
        return CartState(
            cartItems = cartItems.map {
                CartState.Item(
                    id = it.cartItemId,
                    ticketId = it.ticketId,
                    price = it.price ?: 0.0,
                    discountedPrice = it.discountedPrice
                )
            }
        )
    }
}
