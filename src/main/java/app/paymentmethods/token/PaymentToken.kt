/*
 * Holds the token string from the payment API fetch. As a data class, two instances are equal when
 * their tokens match.
 */
package app.paymentmethods.token

data class PaymentToken(val token: String)
