/*
 * Holds the card and billing address the user types as immutable values in LiveData, replacing
 * each value with a changed copy whenever one field is set. Setters turn null into an empty
 * string, and the init block seeds both inputs so there is always something to copy. On request,
 * validateCardDetails and validateBillingAddress read the current input and publish a per-field
 * state. Each state's isValid is true only when every field is VALID, and empty fields are
 * reported as EMPTY before any format check runs.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod.addcard

import androidx.lifecycle.MutableLiveData
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.buses.common.util.ValidationState.EMPTY
import com.fentarix.buses.common.util.ValidationState.INVALID
import com.fentarix.buses.common.util.ValidationState.VALID
import com.fentarix.buses.common.util.isValidCardNumber
import com.fentarix.buses.common.util.isValidCvv
import com.fentarix.buses.common.util.isValidExpirationDate
import com.fentarix.buses.common.util.isValidPasscode
import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodViewModel.BillingAddress
import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodViewModel.CreditCard

class CardDetailsViewModel : BaseViewModel() {

    val creditCardInput: MutableLiveData<CreditCard> = MutableLiveData()

    val addressInput: MutableLiveData<BillingAddress> = MutableLiveData()

    val cardDetailsState: MutableLiveData<CardDetailsState> = MutableLiveData()

    val billingAddressState: MutableLiveData<BillingAddressState> = MutableLiveData()

    /**
     * Without these seeds, the value would be null, every setter's ?.copy would keep it null, and
     * no input would be recorded.
     */
    init {
        creditCardInput.setValue(CreditCard())
        addressInput.setValue(BillingAddress())
    }

    fun setAddressLine(addressLine: String?) {
        // LiveData.setValue must be called on the main thread, so all the setters belong on the UI
        // thread.
        addressInput.setValue(addressInput.value?.copy(address = addressLine ?: ""))
    }

    fun setAddressLine2(addressLine2: String?) {
        addressInput.setValue(addressInput.value?.copy(address2 = addressLine2 ?: ""))
    }

    fun setCardNumber(cardNumber: String?) {
        creditCardInput.setValue(creditCardInput.value?.copy(cardNumber = cardNumber ?: ""))
    }

    fun setCity(city: String?) {
        addressInput.setValue(addressInput.value?.copy(city = city ?: ""))
    }

    fun setCountryCode(countryCode: String?) {
        addressInput.setValue(addressInput.value?.copy(countryCode = countryCode ?: ""))
    }

    fun setExpiryDate(date: String?) {
        creditCardInput.setValue(creditCardInput.value?.copy(expDate = date ?: ""))
    }

    fun setCardholderName(cardholderName: String?) {
        creditCardInput.setValue(creditCardInput.value?.copy(name = cardholderName ?: ""))
    }

    fun setCvv(cvv: String?) {
        creditCardInput.setValue(creditCardInput.value?.copy(cvv = cvv ?: ""))
    }

    fun setPostalCode(postalCode: String?) {
        addressInput.setValue(addressInput.value?.copy(postalCode = postalCode ?: ""))
    }

    fun validateBillingAddress() {
        // Country is always VALID without looking at countryCode, and address2 is not checked. So
        // isValid depends only on address, city and postal code: for example, address "1 High St"
        // with an empty city gives city EMPTY and isValid false.
        billingAddressState.setValue(BillingAddressState(
                address = validateRequired(addressInput.value?.address),
                city = validateRequired(addressInput.value?.city),
                postalCode = validatePostalCode(addressInput.value?.postalCode),
                country = VALID
        ))
    }

    fun validateCardDetails() {
        // The arguments are positional and must keep the constructor's order: name, card number,
        // cvv, expiry date.
        cardDetailsState.setValue(CardDetailsState(
                validateName(creditCardInput.value?.name),
                validateCardNumber(creditCardInput.value?.cardNumber),
                validateCvv(creditCardInput.value?.cvv),
                validateExpiryDate(creditCardInput.value?.expDate)
        ))
    }

    /**
     * Only null or empty counts as EMPTY, so a string of spaces is VALID.
     */
    private fun validateRequired(value: String?): ValidationState = when {
        value.isNullOrEmpty() -> EMPTY
        else -> VALID
    }

    private fun validateName(name: String?): ValidationState = when {
        name.isNullOrEmpty() -> EMPTY
        else -> VALID
    }

    private fun validateCardNumber(number: String?): ValidationState = when {
        // Emptiness is checked first, so a blank number reports EMPTY rather than INVALID, and the
        // format helper only ever receives a non-empty string.
        number.isNullOrEmpty() -> EMPTY
        !isValidCardNumber(number) -> INVALID
        else -> VALID
    }

    private fun validateCvv(cvv: String?): ValidationState = when {
        cvv.isNullOrEmpty() -> EMPTY
        !isValidCvv(cvv) -> INVALID
        else -> VALID
    }

    private fun validateExpiryDate(expiryDate: String?): ValidationState = when {
        expiryDate.isNullOrEmpty() -> EMPTY
        !isValidExpirationDate(expiryDate) -> INVALID
        else -> VALID
    }

    private fun validatePostalCode(postalCode: String?): ValidationState = when {
        postalCode.isNullOrEmpty() -> EMPTY
        // Postal code format is checked by isValidPasscode.
        !isValidPasscode(postalCode) -> INVALID
        else -> VALID
    }

    /**
     * All defaults are EMPTY, so a state built with no arguments is never valid.
     */
    data class CardDetailsState(
            val name: ValidationState = EMPTY,
            val cardNumber: ValidationState = EMPTY,
            val cvv: ValidationState = EMPTY,
            val expDate: ValidationState = EMPTY
    ) {
        /**
         * Computed once at construction from the val fields; for example, cvv INVALID with the
         * other three fields VALID gives false.
         */
        val isValid: Boolean = name == VALID && cardNumber == VALID && cvv == VALID && expDate == VALID
    }

    data class BillingAddressState(
            val address: ValidationState = EMPTY,
            val city: ValidationState = EMPTY,
            val postalCode: ValidationState = EMPTY,
            val country: ValidationState = EMPTY
    ) {
        val isValid: Boolean = address == VALID && city == VALID && postalCode == VALID && country == VALID
    }
}
