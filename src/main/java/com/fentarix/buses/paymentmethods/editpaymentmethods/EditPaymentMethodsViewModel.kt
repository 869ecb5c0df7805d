/*
 * Builds the list of payment methods for an editing screen and carries out the user's changes to
 * it: setting a default, deleting, or adding a Visa Checkout method. Loading starts in onResume
 * and goes through createGetPaymentMethodsSource. That source first runs device initialisation,
 * then fetches customer info, and maps the result into an ordered item list that is posted to
 * viewStateLiveData. Google Pay's activated and default flags live in PreferencesStore and are
 * shared by every method here, so changing them changes which rows appear as default on the next
 * load. Every subscription is handed to addDisposable from the base class, and failures reach the
 * view as one-shot events on errorSubject.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.paymentmethods.BasePaymentViewModel
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.customer.CustomerRepository
import com.fentarix.domain.customer.PaymentType
import com.oxford.bus.R

import com.fentarix.data.util.ErrorReporting
import app.di.factories.init.DensityInitLoader
import app.di.factories.settings.PaymentMethodsRepository
import app.di.factories.settings.PaymentMethodsUseCase

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EditPaymentMethodsViewModel(private val context: Context,
                                  private val customerRepository: CustomerRepository,
                                  private val paymentMethodsRepository: PaymentMethodsRepository,
                                  private val paymentMethodsUseCases: PaymentMethodsUseCase,
                                  private val preferences: PreferencesStore,
                                  private val remoteConfiguration: SettingsResolver,
                                  private val initUserCases: DensityInitLoader) :
        BasePaymentViewModel(customerRepository, paymentMethodsUseCases) {

    /**
     * Filled by initSubscriptions with the token of each result from getPaymentMethods.
     */
    val stringLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * One-shot event that fires true after a default payment method is chosen.
     */
    val successSubject = SingleLiveEvent<Boolean>()
    /**
     * Gets Loading and then Success from each load, or only Success from a submission.
     */
    val viewStateLiveData: MutableLiveData<PaymentMethodsState> = MutableLiveData()
    val errorSubject = SingleLiveEvent<Throwable>()

    /**
     * Holds only the submitPaymentMethod chain, so a new submission can cancel the one before it.
     */
    private var disposable: Disposable? = null

    /**
     * Only the preference changes here; the list shows it on its next load.
     */
    fun deactivateGooglePay() { preferences.isGooglePayActivated = false }

    /**
     * The success event fires at once, before the reload started on the previous line has
     * finished.
     */
    fun setGooglePayDefault() {
        preferences.isGooglePayDefault = true
        loadPaymentMethods(false)
        successSubject.setEvent(true)
    }

    override fun onResume() {
        super.onResume()
        loadPaymentMethods(showLoader = true)
    }

    /**
     * startWith makes Loading the first state on every load. On failure the error is reported and
     * also sent to errorSubject. onErrorReturnItem then replaces it with a list holding only the
     * header and the add row, so the screen still offers a way to add a method.
     */
    private fun loadPaymentMethods(showLoader: Boolean) {
        val paymentMethodsSource: Single<PaymentMethodsState> = createGetPaymentMethodsSource(showLoader)
        val disposable: Disposable = paymentMethodsSource.toObservable()
                .startWith(PaymentMethodsState.Loading)
                .doOnError { e ->
                    onError(e)
                    errorSubject.setEvent(e)
                }
                .onErrorReturnItem(PaymentMethodsState.Success(listOf(PaymentMethodsItem.HeaderItem, PaymentMethodsItem.AddItem)))
                .subscribe({ viewStateLiveData.setValue(it) }, ErrorReporting::logException)
        addDisposable(disposable)
    }

    /**
     * Forwards each payment-methods result from the use case to stringLiveData on the
     * post-execution scheduler; failures are only logged.
     */
    override fun initSubscriptions() {
        super.initSubscriptions()
        val disposable: Disposable = paymentMethodsUseCases
                .getPaymentMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .subscribe({ stringLiveData.setValue(it.token) }, { ErrorReporting.logException(it) })
        addDisposable(disposable)
    }

    /**
     * Customer info is requested only after initForDevice completes, and the mapping below runs on
     * the post-execution scheduler. A null customer value gives no card, PayPal or Visa Checkout
     * rows.
     */
    private fun createGetPaymentMethodsSource(showLoader: Boolean): Single<PaymentMethodsState> =
            initUserCases.initForDevice()
                    .andThen(customerRepository.getCustomerInfo(showLoader))
                    .subscribeOn(Schedulers.io())
                    .observeOn(postExecutionThread.scheduler)
                    .map { customer -> val info = customer.value
                        // The Google Pay row appears only when the remote setting allows it and
                        // the local preference is on.
                        val googlePayActivated = remoteConfiguration.isGooglePayEnabled() &&
                                preferences.isGooglePayActivated
                        val googlePayMethods: List<PaymentMethodsItem> = when {
                            googlePayActivated -> listOf(
                                    PaymentMethodsItem.MethodItem("GOOGLE_PAY",
                                            context.getString(R.string.add_payment_method_google_pay),
                                            R.drawable.ic_google_pay_small,
                                            preferences.isGooglePayDefault))
                            else -> listOf()
                        }

                        // Cards shown as default only while Google Pay is not the default. For
                        // example, bin "411111" and last4 "1111" give "411111••••••1111", which
                        // the four-character regex splits into "4111 11•• •••• 1111". With no bin
                        // and no last4 the text is "••••••", shown as "•••• ••".
                        val creditCardMethods: List<PaymentMethodsItem> = info?.creditCards?.map {
                            PaymentMethodsItem.MethodItem(it.token ?: "",
                                    // masked card number, spaced into groups of four characters
                                    "${it.bin.orEmpty()}••••••${it.last4.orEmpty()}"
                                            .replace(Regex("...."), "$0 ").trim(),
                                    it.cardType.toIconResource(),
                                    !preferences.isGooglePayDefault && it.isDefault)
                        } ?: listOf()

                        // PayPal rows use the account email as their label and are hidden entirely
                        // when the remote setting is off.
                        val paypalMethods: List<PaymentMethodsItem> = when {
                            remoteConfiguration.isPaypalEnabled() -> info?.paypalAccounts?.map {
                                PaymentMethodsItem.MethodItem(it.token ?: "",
                                        it.email ?: "",
                                        R.drawable.ic_paypal_small,
                                        !preferences.isGooglePayDefault && it.isDefault)
                            } ?: listOf()
                            else -> listOf()
                        }

                        // Visa Checkout rows pass true as a fifth argument, which the card and
                        // PayPal rows leave out.
                        val visaCheckoutMethods: List<PaymentMethodsItem> = when {
                            remoteConfiguration.isVisaCheckoutEnabled() -> info?.visaCheckoutCard?.map {
                                PaymentMethodsItem.MethodItem(it.token ?: "",
                                        "${it.brand} •••• ${it.last4.orEmpty()}".trim(),
                                        it.cardType.toIconResource(),
                                        !preferences.isGooglePayDefault && it.isDefault,
                                        true)
                            } ?: listOf()
                            else -> listOf()
                        }

                        // Fixed order: header, cards, Visa Checkout, PayPal, Google Pay, then the
                        // add row.
                        val payments = arrayListOf<PaymentMethodsItem>(PaymentMethodsItem.HeaderItem)
                        payments.addAll(creditCardMethods)
                        payments.addAll(visaCheckoutMethods)
                        payments.addAll(paypalMethods)
                        payments.addAll(googlePayMethods)
                        payments.add(PaymentMethodsItem.AddItem)
                        payments
                    }
                    .map { PaymentMethodsState.Success(it) }

    /**
     * Saves the new method and then reloads the list in the same chain, so the list is rebuilt
     * only after the save completes.
     */
    private fun submitPaymentMethod(paymentType: PaymentType, nonce: String, cardType: String) {
        // An earlier submission still in flight is cancelled.
        disposable?.dispose()
        // The reloaded list is posted to the view state. Failures are logged.
        disposable = startPayment(paymentType, nonce, cardType)
                .andThen(createGetPaymentMethodsSource(true))
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .subscribe({ viewStateLiveData.setValue(it) }, { ErrorReporting.logException(it) })
        disposable?.let {
            addDisposable(it)
        }
    }

    /**
     * Payment errors reported by the base class get no handling on this screen.
     */
    override fun onPaymentError() {}

    /**
     * Ignored unless both values are non-empty; every nonce that gets through is submitted as Visa
     * Checkout.
     */
    override fun onPaymentNonce(nonce: String?, cardType: String?) {
        if (!nonce.isNullOrEmpty() && !cardType.isNullOrEmpty()) {
            submitPaymentMethod(PaymentType.TYPE_VISA_CHECKOUT, nonce, cardType)
        }
    }

    /**
     * The cached customer info is cleared only when the delete succeeds, and the list is not
     * reloaded here. On failure the error goes to errorSubject and is logged.
     */
    fun deletePaymentMethod(token: String) {
        val disposable: Disposable =
                paymentMethodsRepository.deletePaymentMethod(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(postExecutionThread.scheduler)
                        .doOnComplete { customerRepository.clearCachedCustomerInfo() }
                        .subscribe({ }, { e: Throwable ->
                            errorSubject.setEvent(e)
                            ErrorReporting.logException(e)
                        })
        addDisposable(disposable)
    }

    fun setDefaultPaymentMethod(token: String, isDefault: Boolean) {
        // Cleared before the request is sent, so Google Pay stops being the default even if the
        // request fails.
        preferences.isGooglePayDefault = false
        // When the request succeeds the list is reloaded with the loader shown; the success event
        // fires only when isDefault is true.
        val disposable: Disposable =
                paymentMethodsRepository.setDefaultPaymentMethod(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(postExecutionThread.scheduler)
                        .subscribe(
                                { loadPaymentMethods(true); if (isDefault) successSubject.setEvent(true) },
                                { e: Throwable -> errorSubject.setEvent(e); ErrorReporting.logException(e) })
        addDisposable(disposable)
    }

}
