/*
 * Models the cart's payment method as a closed set of five variants. Each has a nullable token, an
 * icon resource id and display text, and each also carries an expired flag. CreditCard and
 * VisaCheckoutCard add an expiry date and a 3-D Secure flag.
 */
package com.fentarix.buses.cart

/**
 * Being sealed lets a `when` over these variants be exhaustive without an else branch.
 */
sealed class PaymentMethod {
    /**
     * CartPaymentMethodProvider passes null here for None, so callers must handle a missing token.
     */
    abstract val token: String?
    abstract val icon: Int
    abstract val displayString: String

    data class CreditCard(
            override val token: String?,
            override val displayString: String,
            override val icon: Int,
            val expired: Boolean,
            val expiryDate: String?,
            val threeDSecure: Boolean
    ) : PaymentMethod()

    data class GooglePay(
            override val token: String?,
            override val displayString: String,
            override val icon: Int,
            val expired: Boolean
    ) : PaymentMethod()

    /**
     * The placeholder shown when nothing qualifies.
     */
    data class None(
            override val token: String?,
            override val displayString: String,
            override val icon: Int,
            val expired: Boolean
    ) : PaymentMethod()

    data class PayPal(
            override val token: String?,
            override val displayString: String,
            override val icon: Int,
            val expired: Boolean
    ) : PaymentMethod()

    data class VisaCheckoutCard(
            override val token: String?,
            override val displayString: String,
            override val icon: Int,
            val expired: Boolean,
            val expiryDate: String?,
            val threeDSecure: Boolean
    ) : PaymentMethod()
}
