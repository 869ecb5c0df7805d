/*
 * Models the cart screen as either a full Success snapshot or one of four states that carry no
 * data.
 */
package com.fentarix.buses.cart

sealed class CartViewState {
    data class Success(
        val selectedPaymentMethod: PaymentMethod?,
        val cartTicketItems: List<CartTicketItem>,
        val isPendingCheckout: Boolean,
        val isLoggedIn: Boolean,
        val promoCode: String?,
        val promoCodeDescription: String?,
        val promoCodeError: String?,
        val isPromoCodeApplied: Boolean,
        val hasAgreedToTerms: Boolean,
        val isBlocked: Boolean
    ) : CartViewState() {
        /**
         * Both values are computed in the constructor, so a copy with new items computes them
         * again.
         */
        val totalPrice = cartTicketItems.getTotalPrice()
        /**
         * True when any item is restricted; an empty list gives false.
         */
        val hasPendingItems = cartTicketItems.any { it.restricted }
    }

    object Initial : CartViewState()
    object Loading : CartViewState()
    object Idle : CartViewState()
    object Error : CartViewState()
}
