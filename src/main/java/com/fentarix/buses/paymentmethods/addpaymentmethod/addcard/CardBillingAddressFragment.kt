/*
 * Collects a card's billing address on a form and passes it to the hosting activity once the view
 * model reports it valid. Each text field pushes every edit into the shared CardDetailsViewModel
 * and clears its own error. An observer of billingAddressState turns per-field validation results
 * back into error messages. Fields are prefilled from the view model's current addressInput before
 * their watchers are attached. The country is picked from a dialog of ISO codes sorted by
 * UK-English name, and the chosen code is stored in the view model.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod.addcard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.util.ValidationState.EMPTY
import com.fentarix.buses.common.util.ValidationState.INVALID
import com.fentarix.buses.common.util.ValidationState.VALID
import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R
import java.util.Locale

class CardBillingAddressFragment : ViewModelFragment<CardDetailsViewModel>() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val addressLayout by bindView<TextInputLayout>(R.id.address_layout)
    private val addressInput by bindView<TextInputEditText>(R.id.address_input)
    private val address2Layout by bindView<TextInputLayout>(R.id.address2_layout)
    private val address2Input by bindView<TextInputEditText>(R.id.address2_input)
    private val cityLayout by bindView<TextInputLayout>(R.id.city_layout)
    private val cityInput by bindView<TextInputEditText>(R.id.city_input)
    private val postalCodeLayout by bindView<TextInputLayout>(R.id.postal_code_layout)
    private val postalCodeInput by bindView<TextInputEditText>(R.id.postal_code_input)
    private val countryLayout by bindView<View>(R.id.country_layout)
    private val countryText by bindView<TextView>(R.id.country_text)
    private val continueButton by bindView<Button>(R.id.continue_button)

    override val layoutId = R.layout.fragment_add_card_billing_address
    override val viewModelClass = CardDetailsViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        continueButton.setOnClickListener {
            // The state is read right after validation, so the activity is notified only if
            // billingAddressState holds a valid value at that moment; a null or invalid state
            // leaves the screen unchanged and the observer shows the errors.
            viewModel.validateBillingAddress()
            val billingAddressState = viewModel.billingAddressState.value
            if (billingAddressState != null && billingAddressState.isValid) {
                (activity as? AddPaymentMethodView)?.apply {
                    // This assumes addressInput is non-null whenever the state is valid; a null
                    // here would throw.
                    val selectedAddress = viewModel.addressInput.value!!
                    onBillingAddressSelected(selectedAddress)
                    onFinished()
                }
            }
        }

        // Only address, city and postal code are mapped to errors here; the second address line
        // gets no message from validation. VALID clears a field's error, and any state other than
        // the three listed leaves the current error as it is.
        viewModel.billingAddressState.observe(this, Observer { state ->
            when (state.address) {
                INVALID -> addressLayout.error = getString(R.string.add_credit_card_details_error_address_invalid)
                EMPTY -> addressLayout.error = getString(R.string.add_credit_card_details_error_address_empty)
                VALID -> addressLayout.error = null
                else -> Unit
            }

            when (state.city) {
                INVALID -> cityLayout.error = getString(R.string.add_credit_card_details_error_city_invalid)
                EMPTY -> cityLayout.error = getString(R.string.add_credit_card_details_error_city_empty)
                VALID -> cityLayout.error = null
                else -> Unit
            }

            when (state.postalCode) {
                INVALID -> postalCodeLayout.error = getString(R.string.add_credit_card_details_error_postal_code_invalid)
                EMPTY -> postalCodeLayout.error = getString(R.string.add_credit_card_details_error_postal_code_empty)
                VALID -> postalCodeLayout.error = null
                else -> Unit
            }
        })

        // Every field is prefilled before its watcher is added, so the prefill does not call back
        // into the view model; with no stored address the fields start empty.
        val billingAddress = viewModel.addressInput.value
        addressInput.setText(billingAddress?.address)
        addressInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The error is cleared on every keystroke, so a stale message disappears as soon
                // as the user edits, until the next Continue press validates again.
                addressLayout.error = null
                viewModel.setAddressLine(s?.toString())
            }
        })

        address2Input.setText(billingAddress?.address2)
        address2Input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address2Layout.error = null
                viewModel.setAddressLine2(s?.toString())
            }
        })

        cityInput.setText(billingAddress?.city)
        cityInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                cityLayout.error = null
                viewModel.setCity(s?.toString())
            }
        })

        postalCodeInput.setText(billingAddress?.postalCode)
        postalCodeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                postalCodeLayout.error = null
                viewModel.setPostalCode(s?.toString())
            }
        })

        // The label is set only when a country code is already stored. The code is paired with the
        // UK language and named in UK English, so "FR" shows as "France".
        billingAddress?.countryCode?.apply { countryText.text = Locale(Locale.UK.language, this).getDisplayCountry(Locale.UK) }
        countryLayout.setOnClickListener {
            showCountryPicker()
        }
    }

    private fun showCountryPicker() {
        // The codes are sorted by display name rather than by code, so the list reads
        // alphabetically, and an index into it still maps back to a code.
        val countries = Locale.getISOCountries().sortedWith(CountryNameComparator())
        AlertDialog.Builder(requireContext())
                .setItems(countries.map { Locale("", it).getDisplayCountry(Locale.UK) }.toTypedArray()) { dialog, which ->
                    val selected = countries[which]
                    // `which` indexes the same sorted list that produced the labels, so selected
                    // is the code for the tapped name.
                    countryText.text = Locale("", selected).getDisplayCountry(Locale.UK)
                    viewModel.setCountryCode(selected)
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
