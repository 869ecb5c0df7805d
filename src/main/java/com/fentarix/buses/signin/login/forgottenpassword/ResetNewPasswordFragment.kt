/*
 * Collects a new password in the forgotten-password flow and reflects ForgottenPasswordViewModel
 * state back onto the screen. All wiring happens once in onActivityCreated. Each keystroke is
 * copied into viewModel.viewState, and the continue button calls submitPassword. Four LiveData
 * observers tied to viewLifecycleOwner turn validation results, the loading flag, completion and
 * errors into field errors, button text, a dialog or snackbar, or finishing the host activity.
 * Because the observers follow the view lifecycle, they stop delivering once the view is
 * destroyed.
 */
package com.fentarix.buses.signin.login.forgottenpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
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

class ResetNewPasswordFragment : ViewModelFragment<ForgottenPasswordViewModel>() {

    override val layoutId = R.layout.fragment_reset_new_password

    override val viewModelClass = ForgottenPasswordViewModel::class.java

    private val continueText: TextView by viewProperty(R.id.continue_text)
    private val progressBar: ProgressBar by viewProperty(R.id.progress_bar)
    private val newPasswordLayout: TextInputLayout by viewProperty(R.id.new_password_layout)
    private val newPasswordInput: TextInputEditText by viewProperty(R.id.new_password_input)
    private val continueButton: LinearLayout by viewProperty(R.id.continue_button)
    private val toolbar: Toolbar by viewProperty(R.id.toolbar)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Puts the cursor after any text already in the field, then raises the keyboard so the
        // user can type straight away.
        newPasswordInput.setSelection(newPasswordInput.length())
        newPasswordInput.showKeyboard()
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Hides the keyboard before navigating back so it does not stay open over the
                // previous screen.
                v.hideKeyboard()
                activity?.onBackPressed()
            }

        })
        // Maps the validation result to the field's error text. A null result shows the same
        // message as INVALID, TOO_SHORT shows the recommended-length text, and only VALID clears
        // the error.
        viewModel.passwordState.observe(viewLifecycleOwner, object : Observer<ForgottenPasswordViewModel.StatePassword> {
            override fun onChanged(passwordState: ForgottenPasswordViewModel.StatePassword) {
                when (passwordState.newPassword) {
                    ValidationState.EMPTY -> newPasswordLayout.error = getString(R.string.choose_password_error_empty_password)
                    ValidationState.INVALID -> newPasswordLayout.error = getString(R.string.choose_password_error_invalid_password)
                    ValidationState.TOO_SHORT -> newPasswordLayout.error = getString(R.string.choose_password_text_recommended_length)
                    ValidationState.VALID -> newPasswordLayout.error = null
                    null -> newPasswordLayout.error = getString(R.string.choose_password_error_invalid_password)
                }
            }

        })
        continueButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Validation and the reset request happen in the view model; their outcome comes
                // back through the passwordState, viewState, passwordResetComplete and
                // resetPasswordError observers.
                viewModel.submitPassword()
            }

        })
        viewModel.viewState.observe(viewLifecycleOwner, object : Observer<ForgottenPasswordViewModel.ViewState> {
            override fun onChanged(state: ForgottenPasswordViewModel.ViewState) {
                // Only an explicit true shows the progress state; false falls through to the
                // continue state. This observer also fires on every keystroke, because the text
                // watcher below writes viewState.
                when (state.shouldShowLoadingPassword) {
                    true -> showResettingState()
                    else -> showContinueState()
                }
            }

        })

        viewModel.passwordResetComplete.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(state: Boolean) {
                // Only true finishes the flow. The cast requires the host activity to be a
                // ForgottenPasswordActivity and throws otherwise.
                if (state)
                (activity as ForgottenPasswordActivity).finishWithSuccess()
            }

        })

        viewModel.resetPasswordError.observe(viewLifecycleOwner, object : Observer<Throwable> {
            override fun onChanged(error: Throwable) {
                // A readable message gets a dialog; otherwise a generic snackbar is anchored to
                // the toolbar. The analytics error is logged in both cases, with a null message
                // when none was found.
                val errorMessage = error.getErrorMessage()
                if (errorMessage != null) {
                    showDialog(requireContext(), errorMessage)
                }else {
                    SnackbarFactory.make(toolbar, R.string.error_text_generic)
                            .show()
                }
                AnalyticsLogger.logEventError(AnalyticsEvent.LOGIN_CHANGE_PASSWORD_ERROR, errorMessage)
            }

        })
        newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Copies the current text into viewState with copy, so the other fields are kept
                // and submitPassword can read the latest password.
                viewModel.viewState.setValue(
                        viewModel.viewState.value?.copy(
                                newPassword = s.toString()
                        )
                )
            }
        })
    }

    private fun showContinueState() {
        progressBar.hide()
        continueText.text = getString(R.string.common_label_continue)
    }

    private fun showResettingState() {
        progressBar.show()
        continueText.text = getString(R.string.resetting_password)
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

}
