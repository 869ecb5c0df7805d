/*
 * Payment kinds, each with the key string sent when a method is added.
 */
package app.di.factories.settings

enum class PaymentMethodType(val key: String) {
    CREDIT_CARD("creditCard"), PAYPAL("paypal"), VISA_CHECKOUT("visaCheckout")
}
