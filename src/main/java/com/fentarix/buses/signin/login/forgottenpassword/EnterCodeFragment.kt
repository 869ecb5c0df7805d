/*
 * Reads a four-box reset code and sends it to ForgottenPasswordViewModel for checking. Text
 * watchers on the boxes move focus forward as a box fills and back as it empties. getEnteredCode
 * joins the boxes into one string for submitCode. A global layout listener re-checks keyboard
 * visibility on each layout pass to swap the resend and mail buttons for the continue button.
 * LiveData observers show the resend snackbar, report errors to the user and to analytics, move to
 * the change-password screen once codeVerified is true, and toggle the checking spinner.
 */
package com.fentarix.buses.signin.login.forgottenpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.isKeyboardVisible
import com.fentarix.buses.common.extension.openMailApp
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.extension.showDialog
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.extension.viewProperty
import com.google.android.material.textfield.TextInputEditText
import com.oxford.bus.R

class EnterCodeFragment : ViewModelFragment<ForgottenPasswordViewModel>() {
    override val layoutId = R.layout.fragment_reset_password_enter_code
    override val viewModelClass = ForgottenPasswordViewModel::class.java

    private val rootView by viewProperty<View>(id = R.id.rootView)
    private val toolbar by viewProperty<Toolbar>(id = R.id.toolbar)
    private val openMailAppButton by viewProperty<Button>(id = R.id.open_mail_app_button)
    private val confirmEmailCodeFirst by viewProperty<EditText>(id = R.id.activation_code_first)
    private val confirmEmailCodeSecond by viewProperty<EditText>(id = R.id.activation_code_second)
    private val confirmEmailCodeThird by viewProperty<EditText>(id = R.id.activation_code_third)
    private val confirmEmailCodeFourth by viewProperty<EditText>(id = R.id.activation_code_fourth)
    private val continueButton by viewProperty<LinearLayout>(id = R.id.continue_button)
    private val resendActivationCode by viewProperty<TextView>(id = R.id.resend_code)
    private val emailInput by viewProperty<TextInputEditText>(id = R.id.email_input)
    private val continueText by viewProperty<TextView>(id = R.id.continue_text)
    private val progressBar by viewProperty<ProgressBar>(id = R.id.progress_bar)

    /**
     * Rewritten by globalLayoutListener on every layout pass; it starts false, so the buttons
     * begin in their no-keyboard layout.
     */
    private var keyboardVisible = false

    // Hides the resend/mail buttons and shows the continue button while the keyboard is open
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // When the fragment has no activity, the safe call gives null, which == true turns into
        // false, so the layout falls back to the no-keyboard state.
        keyboardVisible = activity?.isKeyboardVisible(rootView) == true
        resendActivationCode.visibility = (!keyboardVisible).toVisibility()
        openMailAppButton.visibility = (!keyboardVisible).toVisibility()
        continueButton.visibility = keyboardVisible.toVisibility()
    }

    private fun showCheckingState() {
        progressBar.show()
        continueText.text = getString(R.string.checking_reset_code)
    }

    private fun showIdleState() {
        progressBar.hide()
        continueText.text = getString(R.string.common_label_continue)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.setNavigationOnClickListener {
            it.hideKeyboard()
            activity?.onBackPressed()
        }

        // Fills the email field from the email held in viewState, the same field
        // EmailEntryFragment writes as the user types.
        emailInput.setText(viewModel.viewState.value?.email)
        // Focusing the first box starts entry at the left of the code.
        confirmEmailCodeFirst.requestFocus()

        resendActivationCode.setOnClickListener {
            viewModel.resendCode()
        }

        openMailAppButton.setOnClickListener { openMailApp(rootView) }

        // Any emission shows the snackbar; the emitted value is not read.
        viewModel.codeResent.observe(viewLifecycleOwner, Observer {
            SnackbarFactory.make(rootView, R.string.resend_code_success)
                .also { it.anchorToBottom() }.show()
        })

        confirmEmailCodeFirst.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // One character advances focus, e.g. typing 7 moves to the second box. Emptying
                // the first box hides the keyboard, since it has no box before it.
                if (confirmEmailCodeFirst.length() == 1) {
                    confirmEmailCodeSecond.requestFocus()
                }

                if (confirmEmailCodeFirst.length() == 0) {
                    view?.hideKeyboard()
                }
            }

        })

        confirmEmailCodeSecond.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (confirmEmailCodeSecond.length() == 1) {
                    confirmEmailCodeThird.requestFocus()
                }

                // Deleting the second box's character sends focus back to the first box.
                if (confirmEmailCodeSecond.length() == 0) {
                    confirmEmailCodeFirst.requestFocus()
                }
            }

        })

        confirmEmailCodeThird.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (confirmEmailCodeThird.length() == 1) {
                    confirmEmailCodeFourth.requestFocus()
                }

                // Emptying the third box returns focus to the second.
                if (confirmEmailCodeThird.length() == 0) {
                    confirmEmailCodeSecond.requestFocus()
                }
            }

        })

        confirmEmailCodeFourth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The last box has no box after it, so it only steps back to the third when
                // emptied.
                if (confirmEmailCodeFourth.length() == 0) {
                    confirmEmailCodeThird.requestFocus()
                }
            }

        })

        // Hides the keyboard, then shows a dialog with the error message or a generic snackbar if
        // there is none. The same message, which may be null, is logged as a reset-password
        // analytics error.
        viewModel.verifyCodeError.observe(viewLifecycleOwner, Observer {
            view?.hideKeyboard()

            val errorMessage = it.getErrorMessage()

            if (errorMessage != null) {
                showDialog(requireContext(), errorMessage)
            } else {
                SnackbarFactory.make(rootView, R.string.error_text_generic)
                    .also { it.anchorToBottom() }.show()
            }

            AnalyticsLogger.logEventError(
                AnalyticsEvent.LOGIN_RESET_PASSWORD_ERROR,
                errorMessage
            )
        })

        // Only true opens the change-password screen, and only when hosted by
        // ForgottenPasswordActivity.
        viewModel.codeVerified.observe(viewLifecycleOwner, Observer {
            if (it) {
                (activity as? ForgottenPasswordActivity)?.showChangePasswordFragment()
            }
        })

        // shouldShowLoadingCode alone decides between the checking and idle looks of the continue
        // button.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            if (state.shouldShowLoadingCode) {
                showCheckingState()
            } else {
                showIdleState()
            }
        })

        // The listener in globalLayoutListener makes this button visible only while the keyboard
        // is open.
        continueButton.setOnClickListener {
            submitCode()
        }
    }

    /**
     * Reads the four boxes at call time and passes the joined string to the view model for
     * checking.
     */
    fun submitCode() {
        viewModel.submitCode(getEnteredCode())
    }

    /**
     * Boxes are joined in order with no length check, so boxes holding 1, empty, 3 and 4 give
     * "134".
     */
    private fun getEnteredCode(): String {
        return with(StringBuilder()) {
            append(confirmEmailCodeFirst.text.toString())
            append(confirmEmailCodeSecond.text.toString())
            append(confirmEmailCodeThird.text.toString())
            append(confirmEmailCodeFourth.text.toString())
            toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Paired with the registration in onViewCreated. The view is already detached here, so its
        // own observer is a new one; the listener sits in the window's.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here, where the bound views exist, so that each layout pass re-runs
        // globalLayoutListener against rootView.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    companion object
}
