/*
 * Wraps each SelectAllWithTicket row in a UserCartItem through its constructor, keeping list order
 * and size.
 */
package app.cart2

import com.fentarix.data.common.database.SelectAllWithTicket
import io.reactivex.functions.Function

object UserCartItemMapper :
    Function<List<SelectAllWithTicket>, List<UserCartItem>> {
    override fun apply(cartItems: List<SelectAllWithTicket>): List<UserCartItem> {
        return cartItems.map(::UserCartItem)
    }
}
