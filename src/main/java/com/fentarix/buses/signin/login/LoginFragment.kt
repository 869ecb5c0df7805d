/*
 * Drives the email and password sign-in screen: each keystroke is copied into LoginViewModel, and
 * login starts from the Continue button or the password field's Done action. The view model
 * answers through observed LiveData: per-field validation errors, a loading flag that swaps the
 * button between idle and busy states, a success flag that closes the host activity with
 * RESULT_OK, and typed login errors shown as a dialog or snackbar. A help dialog offers a support
 * email or the forgotten password screen. An activation flow started under request code 1 also
 * finishes the host when it returns RESULT_OK.
 */
package com.fentarix.buses.signin.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.common.util.EmailHelper
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.buses.signin.login.activateaccount.ActivateAccountActivity
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

class LoginFragment : ViewModelFragment<LoginViewModel>() {

    private val root by bindView<ViewGroup>(R.id.root)
    private val emailInput by bindView<TextInputEditText>(R.id.email_input)
    private val emailLayout by bindView<TextInputLayout>(R.id.email_layout)
    private val passwordInput by bindView<TextInputEditText>(R.id.password_input)
    private val passwordLayout by bindView<TextInputLayout>(R.id.password_layout)
    private val helpButton by bindView<Button>(R.id.help_button)
    private val continueButton by bindView<View>(R.id.continue_button)
    private val continueText by bindView<TextView>(R.id.continue_text)
    private val progressBar by bindView<ProgressBar>(R.id.progress_bar)

    override val viewModelClass = LoginViewModel::class.java

    override val layoutId = R.layout.fragment_login

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Fields are restored from the view model before the watchers are attached further down,
        // so these setText calls do not feed back into email or password; only the email field
        // gets the cursor and the keyboard.
        emailInput.setText(viewModel.email.value)
        passwordInput.setText(viewModel.password.value)
        emailInput.setSelection(emailInput.length())
        emailInput.showKeyboard()

        // VALID clears the error, INVALID and TOO_SHORT share one message, EMPTY has its own, and
        // any other state leaves the current error as it is; the password block follows the same
        // pattern.
        viewModel.formState.observe(this, Observer { state ->
            when(state.emailValid) {
                ValidationState.VALID -> emailLayout.error = null
                ValidationState.INVALID -> emailLayout.error = getString(R.string.login_error_invalid_email)
                ValidationState.EMPTY -> emailLayout.error = getString(R.string.login_error_empty_email)
                ValidationState.TOO_SHORT -> emailLayout.error = getString(R.string.login_error_invalid_email)
                else -> { }
            }

            when (state.passwordValid) {
                ValidationState.VALID -> passwordLayout.error = null
                ValidationState.INVALID -> passwordLayout.error = getString(R.string.login_error_invalid_password)
                ValidationState.EMPTY -> passwordLayout.error = getString(R.string.login_error_empty_password)
                ValidationState.TOO_SHORT -> passwordLayout.error = getString(R.string.login_error_invalid_password)
                else -> { }
            }
        })

        // Each emission swaps the button between states: true shows the progress bar and the
        // logging-in label, false shows the Continue label.
        viewModel.loading.observe(this, Observer {
            if (it) {
                showLoadingState()
            } else {
                showIdleState()
            }
        })

        // A false value is ignored; only true ends the screen.
        viewModel.loginSuccess.observe(this, Observer {
            if (it) {
                finishWithResult()
            }
        })

        viewModel.loginError.observe(this, Observer {
            when(it) {
                is LoginViewModel.LoginError.ServerError -> {
                    // Server errors use the shared dismiss listener, so the OK button only closes
                    // the dialog.
                    AlertDialog.Builder(requireContext())
                            .setTitle(R.string.common_label_error)
                            .setMessage(it.message)
                            .setPositiveButton(getString(R.string.common_label_ok), DismissClickListener.instance)
                            .show()
                }
                is LoginViewModel.LoginError.ActivationRequiredError -> {
                    // Here the positive button opens the activation screen, whose result comes
                    // back under request code 1.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.common_label_error)
                        .setMessage(it.message)
                        .setPositiveButton(getString(R.string.login_error_activate_account), object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                openActivateAccount()
                            }
                        })
                        .show()
                }
                is LoginViewModel.LoginError.UnknownLoginError -> {
                    // Unknown errors show a generic snackbar anchored to the root view instead of
                    // a dialog.
                    SnackbarFactory.make(root, R.string.error_text_generic).show()
                }
            }
            // Runs after the branch for every error type, so each shown error is also logged with
            // its message.
            AnalyticsLogger.logEventError(AnalyticsEvent.LOGIN_ERROR, it.message)
        })

        emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.email.value = s?.toString()
            }
        })

        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.password.value = s?.toString()
            }
        })

        helpButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The order of this array fixes the indexes handled below: 0 sends the support
                // email and 1 opens password reset.
                val items = arrayOf(getString(R.string.login_label_help_email), getString(R.string.login_label_help_reset_password))
                AnalyticsLogger.logEvent(AnalyticsEvent.LOGIN_HELP_SHOW)
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.need_help_log_in))
                    .setItems(items, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            when(which) {
                                0 -> sendSupportEmail()
                                1 -> {
                                    val intent = Intent(requireContext(), ForgottenPasswordActivity::class.java).apply {
                                        // Passes the password-changed string under the
                                        // loading_label key.
                                        putExtra("loading_label", getString(R.string.password_changed_text))
                                    }
                                    startActivity(intent)

                                    AnalyticsLogger.logEvent(AnalyticsEvent.LOGIN_RESET_PASSWORD)
                                }
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show()
            }
        })

        continueButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.login()
            }
        })

        passwordInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only Done is handled: the keyboard is hidden before login starts, and any other
                // action returns false so the default handling runs.
                val didHandleAction = actionId == EditorInfo.IME_ACTION_DONE
                if (didHandleAction) {
                    v.hideKeyboard()
                    viewModel.login()
                }
                return didHandleAction
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            1 -> {
                // Request 1 is the activation screen opened by openActivateAccount; a cancelled or
                // failed activation leaves the login screen open.
                if (resultCode == Activity.RESULT_OK) {
                    finishWithResult()
                }
            }
        }
    }

    private fun sendSupportEmail() {
        // The view model's remoteConfig and the root view are passed along with the subject; the
        // support email option is logged as an analytics event after the call.
        EmailHelper.sendEmail(requireContext(), getString(R.string.login_need_help_email_subject), viewModel.remoteConfig, root)
        AnalyticsLogger.logEvent(AnalyticsEvent.LOGIN_EMAIL_SUPPORT_SHOW)
    }

    /**
     * Shared by a successful login and a successful activation, so both hand RESULT_OK to the host
     * activity.
     */
    private fun finishWithResult() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun showIdleState() {
        progressBar.hide()
        continueText.text = getString(R.string.common_label_continue)
        // Restores clicks that showLoadingState turned off, so Continue can start another login
        // once loading ends.
        continueButton.isClickable = true
    }

    private fun showLoadingState() {
        progressBar.show()
        continueText.text = getString(R.string.logging_in)
        // While loading, the Continue button ignores taps, so it cannot start a second login.
        continueButton.isClickable = false
    }

    private fun openActivateAccount() {
        val intent = Intent(requireContext(), ActivateAccountActivity::class.java).apply {
            putExtra("loading_label", getString(R.string.loading_account_created))
            // The email is read from the view model at the moment the dialog button is tapped.
            putExtra("KEY_EMAIL", viewModel.email.value)
        }
        startActivityForResult(intent, 1)
    }

    /**
     * Dismisses the dialog it belongs to; the single instance in the companion is reused as the
     * server error dialog's OK button.
     */
    private class DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {
            val instance = DismissClickListener()
        }
    }
}
