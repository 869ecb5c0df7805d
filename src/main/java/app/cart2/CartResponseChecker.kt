package app.cart2

import com.fentarix.data.cart.model.CartResponse
import io.reactivex.Single
import io.reactivex.functions.Function

object CartResponseChecker : Function<CartResponse, Single<CartResponse>> {

    override fun apply(cartResponse: CartResponse): Single<CartResponse> {
        // A single cart item whose promotion carries an error means the promotion could not be applied.
        val isPromotionUnsuccessful = cartResponse.cartItems.size == 1 &&
            cartResponse.cartItems[0].promotion?.error?.isNotEmpty() == true
        // The promotion error text becomes the Throwable message, so the caller sees why the
        // promotion failed.
        return if (isPromotionUnsuccessful) {
            val message = cartResponse.cartItems[0].promotion?.error
            Single.error(Throwable(message))
        } else {
            Single.just(cartResponse)
        }
    }
}
