/*
 * Collects a card's holder name, number, CVV and expiry, either typed in or filled from a camera
 * card scan, and hands them on once the view model reports them valid. Each text field sends every
 * edit to the view model and clears its own error. The view model's validation state then sets or
 * clears the error message on each of the four layouts. A scan first checks the camera permission
 * and asks for it when missing; the scanner's result comes back through onActivityResult and is
 * written into the same fields.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod.addcard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.util.DateInputFilter
import com.fentarix.buses.common.util.PermissionHelper
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.buses.common.util.getExpiryFormatter
import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import org.threeten.bp.YearMonth

/**
 * Add card details fragment
 */
class CardDetailsFragment : ViewModelFragment<CardDetailsViewModel>() {
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val title: TextView by bindView(R.id.title)
    private val nameLayout: TextInputLayout by bindView(R.id.name_layout)
    private val nameInput: TextInputEditText by bindView(R.id.name_input)
    private val cardNumberLayout: TextInputLayout by bindView(R.id.number_layout)
    private val cardNumberInput: TextInputEditText by bindView(R.id.number_input)
    private val cvvLayout: TextInputLayout by bindView(R.id.cvv_layout)
    private val cvvInput: TextInputEditText by bindView(R.id.cvv_input)
    private val expDateLayout: TextInputLayout by bindView(R.id.exp_date_layout)
    private val expDateInput: TextInputEditText by bindView(R.id.exp_date_input)
    private val scanButton: View by bindView(R.id.scan)
    private val continueButton: Button by bindView(R.id.continue_button)

    override val layoutId: Int = R.layout.fragment_add_card_details

    override val viewModelClass: Class<CardDetailsViewModel> = CardDetailsViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Validation runs on every tap, and the state is read right after the call, so only a
        // result that validation has already stored counts. If the host activity is not an
        // AddPaymentMethodView, a valid tap does nothing. The !! means a valid state is taken to
        // imply that the card input is present.
        continueButton.setOnClickListener {
            viewModel.validateCardDetails()
            if (viewModel.cardDetailsState.value?.isValid == true) {
                (activity as? AddPaymentMethodView)?.apply {
                    onCreditCardSelected(viewModel.creditCardInput.value!!)
                    onFinished()
                }
            }
        }

        toolbar.setNavigationOnClickListener {
            it.hideKeyboard()
            activity?.onBackPressed()
        }

        // Each field maps the same way: VALID clears the layout's error, EMPTY and INVALID show
        // their own message, and any other state leaves the current error as it is.
        viewModel.cardDetailsState.observe(this, object : Observer<CardDetailsViewModel.CardDetailsState> {
            override fun onChanged(cardDetailsState: CardDetailsViewModel.CardDetailsState) {
                when (cardDetailsState.name) {
                    ValidationState.VALID -> nameLayout.error = null
                    ValidationState.EMPTY -> {
                        nameLayout.error = getString(R.string.add_credit_card_details_error_name_empty)
                    }
                    ValidationState.INVALID -> {
                        nameLayout.error = getString(R.string.add_credit_card_details_error_name_invalid)
                    }
                    else -> {}
                }

                when (cardDetailsState.cardNumber) {
                    ValidationState.VALID -> cardNumberLayout.error = null
                    ValidationState.EMPTY -> {
                        cardNumberLayout.error = getString(R.string.add_credit_card_details_error_number_empty)
                    }
                    ValidationState.INVALID -> {
                        cardNumberLayout.error = getString(R.string.add_credit_card_details_error_number_invalid)
                    }
                    else -> {}
                }

                when (cardDetailsState.cvv) {
                    ValidationState.VALID -> cvvLayout.error = null
                    ValidationState.EMPTY -> {
                        cvvLayout.error = getString(R.string.add_credit_card_details_error_cvv_empty)
                    }
                    ValidationState.INVALID -> {
                        cvvLayout.error = getString(R.string.add_credit_card_details_error_cvv_invalid)
                    }
                    else -> {}
                }

                when (cardDetailsState.expDate) {
                    ValidationState.VALID -> expDateLayout.error = null
                    ValidationState.EMPTY -> {
                        expDateLayout.error = getString(R.string.add_credit_card_details_error_exp_date_empty)
                    }
                    ValidationState.INVALID -> {
                        expDateLayout.error = getString(R.string.add_credit_card_details_error_exp_ate_invalid)
                    }
                    else -> {}
                }
            }
        })

        // The saved value is restored before the watcher is attached, so restoring it does not
        // send it back to the view model. Later setText calls, such as those from a scan, do fire
        // the watcher.
        nameInput.setText(viewModel.creditCardInput.value?.name)
        nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The error is cleared on each keystroke, so a message stays hidden until the next
                // validation sets it again.
                nameLayout.error = null
                viewModel.setCardholderName(text?.toString())
            }
        })

        cardNumberInput.setText(viewModel.creditCardInput.value?.cardNumber)
        cardNumberInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                cardNumberLayout.error = null
                viewModel.setCardNumber(text?.toString())
            }
        })

        cvvInput.setText(viewModel.creditCardInput.value?.cvv)
        cvvInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                cvvLayout.error = null
                viewModel.setCvv(text?.toString())
            }
        })

        // The filter is installed before the saved value is restored, so the restored text passes
        // through DateInputFilter as typed text does.
        expDateInput.filters = arrayOf(DateInputFilter)
        expDateInput.setText(viewModel.creditCardInput.value?.expDate)
        expDateInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                expDateLayout.error = null
                viewModel.setExpiryDate(text?.toString())
            }
        })

        // With the permission already granted, the scanner opens at once. Otherwise the request's
        // answer arrives in onRequestPermissionsResult.
        scanButton.setOnClickListener {
            if (PermissionHelper.hasPermission(requireActivity(), Manifest.permission.CAMERA)) {
                launchCardScanner()
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An empty grantResults array means the request was interrupted, so nothing
                // happens and the user can tap scan again.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The permission is checked again before launching, so the scanner only
                        // opens if the permission is held right now.
                        if (PermissionHelper.hasPermission(requireActivity(), Manifest.permission.CAMERA)) {
                            launchCardScanner()
                        }
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        )
                    ) {
                        val alertDialog = AlertDialog.Builder(requireContext()).apply {
                            setTitle(getString(R.string.add_card_camera_permission_title))
                            setMessage(getString(R.string.add_card_camera_permission_description))
                            setPositiveButton(getString(R.string.common_label_ok), NoOpClickListener)
                        }
                        alertDialog.show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 400 is the request code that launchCardScanner uses. If the scan is cancelled or returns
        // no scan result extra, the fields keep their current values.
        if (requestCode == 400) {
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                val scanResult = data.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
                // The title changes to ask the user to verify the card, because scanned values may
                // be misread.
                title.setText(R.string.add_credit_card_details_verify_card)
                // Each setText fires that field's watcher, so the scanned values reach the view
                // model and any old errors are cleared.
                cardNumberInput.setText(scanResult.cardNumber)
                cvvInput.setText(scanResult.cvv)
                nameInput.setText(scanResult.cardholderName)
                // YearMonth.of throws if the month is outside 1 to 12. For example, month 3 builds
                // a YearMonth for March, which getExpiryFormatter then turns into the text for the
                // expiry field.
                val yearMonth = YearMonth.of(scanResult.expiryYear, scanResult.expiryMonth)
                expDateInput.setText(yearMonth.format(getExpiryFormatter()))
            }
        }
    }

    /**
     * The extras ask card.io to scan the expiry and require the expiry, cardholder name and CVV,
     * which supplies every field that onActivityResult reads. They also turn off the scanner's own
     * manual entry and logo.
     */
    private fun launchCardScanner() {
        val intent = Intent(requireContext(), CardIOActivity::class.java).apply {
            putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
            putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true)
            putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true)
            putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
            putExtra(CardIOActivity.EXTRA_GUIDE_COLOR, Color.GRAY)
            putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
            putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
            putExtra(CardIOActivity.EXTRA_USE_PAYPAL_ACTIONBAR_ICON, false)
        }
        startActivityForResult(intent, 400)
    }

    companion object {
        /**
         * This code only pairs a camera permission request with its answer. It is separate from
         * the 400 used for the scanner activity.
         */
        private const val PERMISSION_REQUEST_CODE = 1

        /**
         * Takes no arguments, because the fields are filled from the view model's stored input
         * when the activity is created.
         */
        fun newInstance(): CardDetailsFragment {
            return CardDetailsFragment()
        }
    }
}
