/*
 * Works out the one payment method the cart should show and publishes it as a stream of Resource
 * states. Subscribing to loadCompletable fetches customer info, passes it to buildPaymentMethod,
 * and pushes Loading, Success or Error into a BehaviorSubject that paymentMethods exposes. Nothing
 * new is emitted until loadCompletable is subscribed. Candidates are tried in a fixed order:
 * Google Pay, then the default credit card, the default PayPal account and the default Visa
 * Checkout card, and finally a fixed None entry.
 */
package com.fentarix.buses.cart

import android.content.Context
import app.di.util.Optional
import app.di.util.Resource
import com.fentarix.buses.paymentmethods.editpaymentmethods.toIconResource
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.customer.CustomerRepository
import com.fentarix.domain.customer.card.CustomerInfo
import com.oxford.bus.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class CartPaymentMethodProvider(private val appPreferences: PreferencesStore, private val context: Context, private val remoteConfiguration: SettingsResolver, private val accountRepository: AccountManager, customerRepository: CustomerRepository) {
    /**
     * Built once at construction and reused as the fallback, with a null token and the expired
     * flag false.
     */
    private val noPaymentMethod = PaymentMethod.None(null, context.getString(R.string.cart_no_payment_methods), R.drawable.ic_credit_card_black, false)
    /**
     * Starts in Loading, and BehaviorSubject replays its latest value, so anyone subscribing to
     * paymentMethods before the first load finishes sees Loading at once.
     */
    private val paymentMethodSubject: BehaviorSubject<Resource<PaymentMethod>> = BehaviorSubject.createDefault(Resource.Loading())
    val paymentMethods: Observable<Resource<PaymentMethod>> = paymentMethodSubject
    /**
     * doOnSubscribe re-emits Loading with the previous lastData, so the last known method stays
     * available while refreshing. Failures from the customer fetch or the user lookup land in
     * doOnError. doOnError does not swallow them, so the Completable still errors. A null customer
     * info yields None unless Google Pay qualifies.
     */
    val loadCompletable = customerRepository.getCustomerInfo(true)
            .doOnSubscribe { paymentMethodSubject.onNext(Resource.Loading(paymentMethodSubject.value?.lastData)) }
            .flatMap { customerInfoOptional ->
                buildPaymentMethod(customerInfoOptional.value)
                        .doOnSuccess { paymentMethodSubject.onNext(Resource.Success(it)) }
            }
            .doOnError { paymentMethodSubject.onNext(Resource.Error(it)) }

            .ignoreElement()

    /**
     * firstOrError reads the current user once. If userObservable completes without a value, the
     * Single fails with NoSuchElementException. Google Pay needs all four checks: for example, it
     * is enabled remotely and set as default and activated, but with no signed-in user it falls
     * through to the cards.
     */
    private fun buildPaymentMethod(customerInfo: CustomerInfo?): Single<PaymentMethod> = accountRepository.userObservable.firstOrError().map { userOptional ->
            // See if google pay is active/available
            if (remoteConfiguration.isGooglePayEnabled() && appPreferences.isGooglePayDefault && appPreferences.isGooglePayActivated && userOptional is Optional.Present) {
                // The token is a fixed literal rather than an account value.
                PaymentMethod.GooglePay("GOOGLE_PAY", context.getString(R.string.cart_google_pay), R.drawable.ic_google_pay_small, false)
            } else {
                // See if there is a default credit card
                customerInfo?.creditCards?.firstOrNull { it.isDefault }?.let { accountCardInfo ->
                    PaymentMethod.CreditCard(accountCardInfo.token, accountCardInfo.bin + " •••• " + accountCardInfo.last4, accountCardInfo.cardType.toIconResource(), accountCardInfo.isExpired, accountCardInfo.expiry, customerInfo?.threeDS == true)
                }
                        // See if there is a default Pay Pal account
                        ?: customerInfo?.paypalAccounts?.takeIf { remoteConfiguration.isPaypalEnabled() }
                                ?.firstOrNull { it.isDefault }
                                ?.let { accountCardInfo ->
                                    PaymentMethod.PayPal(accountCardInfo.token, accountCardInfo.email
                                            ?: context.getString(R.string.cart_paypal), R.drawable.ic_paypal, false)
                                }
                        // See if there is a default VISA Checkout card
                        ?: customerInfo?.visaCheckoutCard?.takeIf { remoteConfiguration.isVisaCheckoutEnabled() }
                                ?.firstOrNull { it.isDefault }
                                ?.let { accountCardInfo ->
                                    PaymentMethod.VisaCheckoutCard(accountCardInfo.token, accountCardInfo.brand
                                            + " •••• "
                                            + accountCardInfo.last4, accountCardInfo.cardType.toIconResource(), accountCardInfo.isExpired, accountCardInfo.expiration, customerInfo?.threeDS == true)
                                }
                        ?: noPaymentMethod
            }
        }
}
