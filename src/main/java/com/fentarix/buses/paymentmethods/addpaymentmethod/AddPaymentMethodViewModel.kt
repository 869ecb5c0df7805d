/*
 * Runs the add-payment-method flow: payment types and the result of getPaymentMethods are loaded
 * with RxJava on the IO scheduler and delivered on postExecutionThread's scheduler into LiveData
 * fields the view observes. The caller sets creditCard and billingAddress, and publishCardBuilder
 * turns them into a Braintree CardBuilder. When onPaymentNonce receives an xid and encoded payment
 * data, it checks them and submits at most one payment at a time through startPayment, and the
 * outcome goes to state. Each subscription is handed to the base class through addDisposable.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.di.util.RxErrorHandler
import app.di.factories.settings.PaymentMethodsUseCase
import com.braintreepayments.api.models.CardBuilder
import com.fentarix.buses.paymentmethods.BasePaymentViewModel
import com.fentarix.domain.common.InitDataPreferences
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.customer.CustomerRepository
import com.fentarix.domain.customer.PaymentType
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Locale

class AddPaymentMethodViewModel(
        private val paymentMethodsUseCases: PaymentMethodsUseCase,
        private val customerRepository: CustomerRepository,
        private val preferences: PreferencesStore,
        private val remotePreferences: InitDataPreferences
) : BasePaymentViewModel(customerRepository, paymentMethodsUseCases) {

    /**
     * Filled by loadPaymentTypes; if the repository call fails, the error is only reported and the
     * value is left as it was.
     */
    val paymentTypes = MutableLiveData<List<PaymentType>>()
    /**
     * Posted by publishCardBuilder, and only while creditCard is set.
     */
    val cardBuilder = MutableLiveData<CardBuilder>()
    /**
     * Set in fetchClientToken from the token field of the getPaymentMethods result.
     */
    val nonce = MutableLiveData<String>()
    /**
     * Holds the flow's progress as one of the ViewState cases: Pending, Error or Success.
     */
    val state = MutableLiveData<ViewState>()

    /** The option the user chose; its nonce is posted as that type. */
    var paymentType: PaymentType? = null
    /**
     * Read only when publishCardBuilder runs.
     */
    var creditCard: CreditCard? = null
    /**
     * May stay null, and then the builder carries only the card fields.
     */
    var billingAddress: BillingAddress? = null
    /**
     * Non-null from the moment a payment is submitted; the error path clears it, but it stays set
     * after success, so later submissions do nothing.
     */
    private var subscription: Disposable? = null
    /**
     * Reads legalName from the remote preferences on each access.
     */
    val remoteString: String?
        get() = remotePreferences.legalName

    private fun submitPayment(type: PaymentType, xid: String, encodedPaymentData: String) {
        // Only one payment is started at a time. The subscription is reset after an error, so a
        // later call can start a new payment.
        if (subscription == null) {
            // The work runs on the IO scheduler, while the result and the state updates are
            // handled on postExecutionThread's scheduler.
            subscription =
                    startPayment(type, xid, encodedPaymentData)
                            .subscribeOn(Schedulers.io())
                            .observeOn(postExecutionThread.scheduler)
                            .subscribe({ state.value = ViewState.Success }, {
                                subscription = null
                                state.value = ViewState.Error(it)
                                RxErrorHandler.reportError(it)
                            })
            // Registers the subscription with the base class alongside the other disposables.
            subscription?.let { addDisposable(it) }
        }
    }

    private fun fetchClientToken() {
        // Posts Pending before the request starts; success updates only nonce and leaves state
        // unchanged.
        state.value = ViewState.Pending(true)
        val disposable =
                paymentMethodsUseCases.getPaymentMethods()
                        .subscribeOn(Schedulers.io())
                        .observeOn(postExecutionThread.scheduler)
                        .subscribe({
                            nonce.value = it.token
                        }, {
                            state.value = ViewState.Error(it)
                            RxErrorHandler.reportError(it)
                        })
        addDisposable(disposable)
    }

    override fun onPaymentNonce(xid: String?, encodedPaymentData: String?) {
        // Both values must be non-empty, so an xid of "" is rejected just like null.
        if (xid.isNullOrEmpty() || encodedPaymentData.isNullOrEmpty()) {
            RxErrorHandler.reportError(DeviceDataMissingException)
            state.value = ViewState.Error(DeviceDataMissingException)
            return
        }
        // Without a chosen type, the payment is sent as TYPE_VISA_CHECKOUT.
        submitPayment(paymentType ?: PaymentType.TYPE_VISA_CHECKOUT, xid, encodedPaymentData)
    }

    override fun onPaymentError() {
        // Every payment error becomes PaymentCancelledException, whatever caused it.
        state.value = ViewState.Error(PaymentCancelledException)
    }

    fun markSuccess() {
        // Stores both Google Pay flags and reports success without any network call.
        preferences.isGooglePayDefault = true
        preferences.isGooglePayActivated = true
        state.value = ViewState.Success
    }

    fun loadPaymentTypes() {
        val disposable = customerRepository.getPaymentTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .subscribe({ paymentTypes.value = it }, RxErrorHandler::reportError)

        addDisposable(disposable)
    }

    fun requestClientToken() {
        fetchClientToken()
    }

    /**
     * Publish card builder.
     */
    fun publishCardBuilder() {
        // A missing card is only logged; nothing is posted.
        if (creditCard == null) {
            Timber.d("card is null")
        }
        creditCard?.let { card -> cardBuilder.value = buildCardBuilder(card, billingAddress) }
    }

    /**
     * Builds CardBuilder from Credit card and billing address
     */
    private fun buildCardBuilder(creditCard: CreditCard, billingAddress: BillingAddress?): CardBuilder {
        return CardBuilder()
                .cardNumber(creditCard.cardNumber)
                .expirationDate(creditCard.expDate)
                .cvv(creditCard.cvv)
                .cardholderName(creditCard.name)
                .apply {
                    billingAddress?.let {
                        val address = it.address
                        val address2: String? = it.address2
                        // The second address line, if any, is appended to the first one after a comma
                        streetAddress(address + if (address2.isNullOrEmpty()) "" else ", $address2")
                        // Turns the two-letter code into three letters, e.g. "GB" becomes "GBR";
                        // isO3Country throws MissingResourceException if no three-letter code
                        // exists.
                        countryCode(Locale("", it.countryCode).isO3Country)
                        locality(it.city)
                        postalCode(it.postalCode)
                    }
                }
    }

    data class BillingAddress(
            val address: String? = null,
            val address2: String? = null,
            val city: String? = null,
            val countryCode: String = Locale.UK.country,
            val postalCode: String? = null
    )

    data class CreditCard(
            val cardNumber: String? = null,
            val name: String? = null,
            val cvv: String? = null,
            val expDate: String? = null
    ) : Parcelable {

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(cardNumber)
                writeString(name)
                writeString(cvv)
                writeString(expDate)
            }
        }

        companion object {
            /**
             * Exposes CREATOR as a static field, which is how Android finds a Parcelable's
             * creator.
             */
            @JvmField
            val CREATOR = CreditCardCreator()
        }

        class CreditCardCreator : Parcelable.Creator<CreditCard> {
            /**
             * Reads the fields back in the order writeToParcel wrote them: number, name, cvv,
             * expiry.
             */
            override fun createFromParcel(`in`: Parcel): CreditCard = CreditCard(
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString()
            )

            /**
             * Creates an array with every slot null.
             */
            override fun newArray(size: Int): Array<CreditCard?> = arrayOfNulls(size)
        }
    }

}
