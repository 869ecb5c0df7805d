/*
 * Collects the email address for a password reset and hands it to ForgottenPasswordViewModel.
 * Typed text is mirrored into viewState, and the continue button calls submitEmail. Four LiveData
 * observers drive the UI: emailError shows a dialog or snackbar, emailState sets the field's error
 * text, emailSent asks ForgottenPasswordActivity to open the code screen, and viewState switches
 * the button between idle and sending.
 */
package com.fentarix.buses.signin.login.forgottenpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.extension.showDialog
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.common.extension.viewProperty
import com.fentarix.buses.common.util.ValidationState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R

class EmailEntryFragment : ViewModelFragment<ForgottenPasswordViewModel>() {
    override val layoutId = R.layout.fragment_reset_password_enter_email
    override val viewModelClass = ForgottenPasswordViewModel::class.java

    private val toolbar by viewProperty<Toolbar>(id = R.id.toolbar)
    private val emailInput by viewProperty<TextInputEditText>(id = R.id.email_input)
    private val emailLayout by viewProperty<TextInputLayout>(id = R.id.email_layout)
    private val continueButton by viewProperty<LinearLayout>(id = R.id.continue_button)
    private val continueText by viewProperty<TextView>(id = R.id.continue_text)
    private val progressBar by viewProperty<ProgressBar>(id = R.id.progress_bar)

    /**
     * Idle look of the continue button: spinner hidden and the plain continue label, applied
     * whenever viewState reports no email request in flight.
     */
    private fun showIdleState() {
        progressBar.hide()
        continueText.text = getString(R.string.common_label_continue)
    }

    private fun showSendingState() {
        progressBar.show()
        continueText.text = getString(R.string.sending_reset_code)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.setNavigationOnClickListener {
            it.hideKeyboard()
            activity?.onBackPressed()
        }

        // The keyboard is hidden first so the dialog or snackbar is not covered by it; an error
        // that yields no message falls back to a generic snackbar.
        viewModel.emailError.observe(viewLifecycleOwner, Observer {
            view?.hideKeyboard()

            val errorMessage = it.getErrorMessage()

            if (errorMessage != null) {
                showDialog(requireContext(), errorMessage)
            } else {
                SnackbarFactory.make(toolbar, R.string.error_text_generic)
                    .also { it.anchorToBottom() }.show()
            }
        })

        viewModel.emailState.observe(viewLifecycleOwner, Observer { state ->
            emailLayout.error = when (state.email) {
                ValidationState.TOO_SHORT,
                ValidationState.INVALID -> getString(R.string.my_information_invalid_email)
                ValidationState.EMPTY -> getString(R.string.my_information_empty_email)
                ValidationState.VALID -> null
            }
        })

        // Only a true value navigates, and the safe cast makes this do nothing if the fragment
        // sits in any other activity.
        viewModel.emailSent.observe(viewLifecycleOwner, Observer { emailSent ->
            if (emailSent) {
                (activity as? ForgottenPasswordActivity)?.showEnterCodeFragment()
            }
        })

        continueButton.setOnClickListener {
            viewModel.submitEmail()
        }

        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            if (state.shouldShowLoadingEmail) {
                showSendingState()
            } else {
                showIdleState()
            }
        })

        // The saved email is restored before the watcher is attached, so this setText does not
        // write back into viewState.
        emailInput.setText(viewModel.viewState.value?.email)
        emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(email: CharSequence?, start: Int, before: Int, count: Int) {
                // copy keeps every other field of the state; if viewState has no value yet, the
                // safe call makes this assign null.
                viewModel.viewState.value = viewModel.viewState.value?.copy(email = email?.toString())
            }

        })

        // Puts the cursor after any restored text, e.g. after all 13 characters of a 13-character
        // address.
        emailInput.setSelection(emailInput.length())

        emailInput.showKeyboard()
    }

    /**
     * Only calls super; the fragment has no teardown of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
