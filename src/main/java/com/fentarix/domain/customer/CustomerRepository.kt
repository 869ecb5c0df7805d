/*
 * Loads the signed-in customer's profile from the API, keeps the last successful result in memory
 * and derives from it which payment types may still be added. getCustomerInfo serves the cached
 * value unless a refresh is requested; otherwise it fetches with the stored authorization header,
 * maps the entity and stores the result. getPaymentTypes builds on that Single and then applies
 * remote switches. execute and clearCachedCustomerInfo both reset the cache, so the next
 * getCustomerInfo call goes to the network.
 */
package com.fentarix.domain.customer

import android.security.keystore.UserNotAuthenticatedException
import app.customer.CustomerApi
import app.di.util.Optional
import app.di.util.RxErrorHandler
import app.auth.state.UserStateStreams
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.common.Task
import com.fentarix.domain.common.fireAndForget
import com.fentarix.domain.customer.card.CustomerInfo
import io.reactivex.Single
import retrofit2.HttpException

class CustomerRepository(
    private val preferences: PreferencesStore,
    private val customerApi: CustomerApi,
    private val customerInfoEntityMapper: CustomerInfoMapper,
    private val logoutUseCase: UserStateStreams,
    private val remoteConfiguration: SettingsResolver,
) : Task {

    /**
     * Null means nothing is cached yet; it is set only after a successful fetch and cleared by
     * execute or clearCachedCustomerInfo.
     */
    private var cachedCustomerInfo: Optional<CustomerInfo>? = null

    // Offers the payment types not yet saved by the customer, then drops the ones disabled remotely.
    fun getPaymentTypes(): Single<List<PaymentType>> {
        return getCustomerInfo()
            .map {
                // When value is null, every enum entry in declaration order goes on to the remote
                // filters.
                it
                    .value
                    ?.let {
                        // Credit card is always offered; PayPal and Visa Checkout only while the
                        // customer has none saved, and Google Pay only while it is not activated
                        // in preferences.
                        buildList {
                            add(PaymentType.TYPE_CREDIT_CARD)

                            if (it.paypalAccounts.none()) {
                                add(PaymentType.TYPE_PAYPAL)
                            }

                            if (it.visaCheckoutCard.none()) {
                                add(PaymentType.TYPE_VISA_CHECKOUT)
                            }

                            if (!preferences.isGooglePayActivated) {
                                add(PaymentType.TYPE_GOOGLE_PAY)
                            }
                        }
                    }
                    ?: enumValues<PaymentType>().toList()
            }
            .map {
                // Example: the customer has a PayPal account, no Visa Checkout card and Google Pay
                // not activated, and remote Google Pay is disabled; the built list [CREDIT_CARD,
                // VISA_CHECKOUT, GOOGLE_PAY] loses GOOGLE_PAY, leaving [CREDIT_CARD,
                // VISA_CHECKOUT].
                it.filterNot {
                    it == PaymentType.TYPE_PAYPAL &&
                    !remoteConfiguration.isPaypalEnabled()
                }
                .filterNot {
                    it == PaymentType.TYPE_GOOGLE_PAY &&
                    !remoteConfiguration.isGooglePayEnabled()
                }
                .filterNot {
                    it == PaymentType.TYPE_VISA_CHECKOUT &&
                    !remoteConfiguration.isVisaCheckoutEnabled()
                }
            }

    }

    override fun execute() {
        cachedCustomerInfo = null
    }

    fun clearCachedCustomerInfo() {
        cachedCustomerInfo = null
    }

    fun getCustomerInfo(refresh: Boolean = false): Single<Optional<CustomerInfo>> {
        // defer reads the cache at subscription time rather than when the Single is built, so a
        // Single created before a cache reset still fetches afresh.
        return Single.defer {
            cachedCustomerInfo
                ?.takeUnless { refresh }
                ?.let { cachedCustomerInfo ->
                    Single.just(cachedCustomerInfo)
                }
                ?: run {
                    customerApi
                        .fetchCustomer(preferences.getAuthorizationHeader())
                        .map { customerInfoEntityMapper.map(it) }
                        .map<Optional<CustomerInfo>> { Optional.Present(it) }
                        .doOnSuccess {
                            // Placed before onErrorResumeNext, so the empty result produced for a
                            // 403 is never cached and the next call repeats the request.
                            cachedCustomerInfo = it
                        }
                        // 403 yields an empty Optional; 401 runs the logout use case and fails.
                        .onErrorResumeNext { throwable: Throwable ->
                            throwable
                                .let { throwable ->
                                    if (throwable is HttpException &&
                                        throwable.code() == 403
                                    ) {
                                        return@let Single.just<Optional<CustomerInfo>>(Optional.Empty)
                                    } else if (throwable is HttpException &&
                                        throwable.code() == 401
                                    ) {
                                        // The caller sees UserNotAuthenticatedException rather
                                        // than the HttpException; RxErrorHandler::reportError is
                                        // handed to fireAndForget alongside the logout stream.
                                        fireAndForget(
                                            logoutUseCase.logoutIfNotBlocked(),
                                            RxErrorHandler::reportError
                                        )

                                        return@let Single.error<Optional<CustomerInfo>>(UserNotAuthenticatedException())
                                    } else {
                                        // Any other error, including non-HTTP failures, passes
                                        // through unchanged and leaves the cache as it was.
                                        return@let Single.error<Optional<CustomerInfo>>(
                                            throwable
                                        )
                                    }
                                }
                        }
                }
        }
    }
}
