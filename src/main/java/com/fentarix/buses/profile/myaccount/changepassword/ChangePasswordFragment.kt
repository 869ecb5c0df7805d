/*
 * Binds the change-password form to ChangePasswordViewModel. Every edit in the two inputs is
 * copied into the view model's LiveData, and both the continue button and the keyboard's done
 * action call submit. Validation results come back through state and become field errors. The
 * one-off loading, success and return-to-form events are passed on to ChangePasswordActivity, and
 * error events are shown as a snackbar. All wiring happens in onActivityCreated, when the bound
 * views already exist.
 */
package com.fentarix.buses.profile.myaccount.changepassword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R

class ChangePasswordFragment: ViewModelFragment<ChangePasswordViewModel>() {

    override val viewModelClass = ChangePasswordViewModel::class.java

    override val layoutId = R.layout.fragment_change_password

    /**
     * Parent view used to anchor the error snackbar.
     */
    private val root: View by bindView(R.id.root)

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val currentPasswordLayout: TextInputLayout by bindView(R.id.current_password_layout)
    private val currentPasswordInput: TextInputEditText by bindView(R.id.current_password_input)
    private val newPasswordLayout: TextInputLayout by bindView(R.id.new_password_layout)
    private val newPasswordInput: TextInputEditText by bindView(R.id.new_password_input)
    private val continueButton: Button by bindView(R.id.continue_button)
    private val forgotPasswordButton: View by bindView(R.id.forgot_password_button)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Places the cursor after any text already in the field before the keyboard is opened.
        currentPasswordInput.setSelection(currentPasswordInput.length())
        currentPasswordInput.showKeyboard()

        // Closes the keyboard through the clicked view, then hands back navigation to the host
        // activity.
        toolbar.setNavigationOnClickListener { view -> view.hideKeyboard(); requireActivity().onBackPressed() }

        // Each State field sets the error on its own layout, and VALID clears it. TOO_SHORT reuses
        // the invalid-password message. A null field means its input has fired no text change yet,
        // so its error is left as it is.
        viewModel.state.observe(this, Observer {
            when (it.currentPassword) {
                ValidationState.INVALID -> currentPasswordLayout.error = getString(R.string.choose_password_error_invalid_password)
                ValidationState.EMPTY -> currentPasswordLayout.error = getString(R.string.choose_password_error_empty_password)
                ValidationState.VALID -> currentPasswordLayout.error = null
                ValidationState.TOO_SHORT -> currentPasswordLayout.error = getString(R.string.choose_password_error_invalid_password)
                null -> {}
            }

            when (it.newPassword) {
                ValidationState.INVALID -> newPasswordLayout.error = getString(R.string.choose_password_error_invalid_password)
                ValidationState.EMPTY -> newPasswordLayout.error = getString(R.string.choose_password_error_empty_password)
                ValidationState.VALID -> newPasswordLayout.error = null
                ValidationState.TOO_SHORT -> newPasswordLayout.error = getString(R.string.choose_password_error_invalid_password)
                null -> {}
            }
        })

        continueButton.setOnClickListener {
            viewModel.submit()
        }

        // Uses the generic error text when getErrorMessage yields nothing for the throwable.
        viewModel.errorEvent.observe(this, Observer { error ->
            val text = error.getErrorMessage() ?: getString(R.string.error_text_generic)
            SnackbarFactory.make(root, text)
                    .anchorToBottom()
                    .show()
        })

        // Only a true event acts: the keyboard is closed and the activity swaps in the loading
        // fragment. The as? cast turns this into a no-op if the host is some other activity.
        viewModel.loadingEvent.observe(this, Observer { showLoading ->
            when (showLoading) {
                true -> {
                    view?.hideKeyboard()
                    (activity as? ChangePasswordActivity)?.showLoading()
                }
                else -> {}
            }
        })

        // A true event hands off to the activity, which opens the success screen and finishes when
        // it returns.
        viewModel.successEvent.observe(this, Observer { success ->
            when (success) {
                true -> {
                    (activity as? ChangePasswordActivity)?.startSuccessActivity()
                }
                else -> {}
            }
        })

        // After a failed request, the keyboard is closed and the form is shown again in place of
        // the loading fragment.
        viewModel.returnToFormEvent.observe(this, Observer { success ->
            when (success) {
                true -> {
                    view?.hideKeyboard()
                    (activity as? ChangePasswordActivity)?.showChangePasswordForm()
                }
                else -> {}
            }
        })

        // Sends the whole field text on every change, so submit always validates the latest
        // contents. Clearing the field sets an empty string, not null.
        currentPasswordInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.currentPassword.value = s?.toString()
            }
        })

        newPasswordInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.newPassword.value = s?.toString()
            }
        })

        // Done on the new-password keyboard submits exactly like the continue button and returns
        // true to consume the action. Every other action returns false and keeps its default
        // handling.
        newPasswordInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.submit()
                    true
                }
                else -> false
            }
        }

        // Opens ForgottenPasswordActivity on top of this screen without finishing it.
        forgotPasswordButton.setOnClickListener {
            Intent(requireContext(), ForgottenPasswordActivity::class.java).let {
                startActivity(it)
            }
        }
    }
}
