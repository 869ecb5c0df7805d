package app.payment

/**
 * The Retrofit service that NetworkModule builds for the payment methods screens; its endpoints
 * are those of [PaymentApi].
 */
interface PaymentMethodsApi : PaymentApi
