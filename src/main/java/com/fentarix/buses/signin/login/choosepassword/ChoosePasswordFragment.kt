/*
 * Binds the password field to ChoosePasswordViewModel, which validates on submit from either the
 * continue button or the keyboard's done action. The posted validation result sets or clears the
 * field's error label. A passing result fires passwordChosen, which launches
 * EmailPreferencesActivity for result with the password and the three extras this activity was
 * started with. A RESULT_OK from there finishes this activity with RESULT_OK as well.
 */
package com.fentarix.buses.signin.login.choosepassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.buses.signin.login.chooseemailpreferences.EmailPreferencesActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R

/**
 * Password step of creating an account. A valid password moves on to the e-mail preferences.
 */
class ChoosePasswordFragment : ViewModelFragment<ChoosePasswordViewModel>() {

    override val layoutId = R.layout.fragment_choose_password
    override val viewModelClass = ChoosePasswordViewModel::class.java

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val passwordInput: TextInputEditText by bindView(R.id.password_input)
    private val passwordLayout: TextInputLayout by bindView(R.id.password_layout)
    private val continueButton: View by bindView(R.id.continue_button)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val intent = requireActivity().intent

        toolbar.setNavigationOnClickListener {
            it.hideKeyboard()
            requireActivity().onBackPressed()
        }

        // TOO_SHORT shows the recommended-length text as the error, and any value not listed
        // leaves the label as it is.
        viewModel.passwordState.observe(this, Observer {
            when (it) {
                ValidationState.INVALID -> passwordLayout.error = getString(R.string.choose_password_error_invalid_password)
                ValidationState.EMPTY -> passwordLayout.error = getString(R.string.choose_password_error_empty_password)
                ValidationState.TOO_SHORT -> passwordLayout.error = getString(R.string.choose_password_text_recommended_length)
                ValidationState.VALID -> passwordLayout.error = null
                else -> { }
            }
        })

        // Each of the three extras must be present, as !! throws on a missing one. The password is
        // passed exactly as typed, without trimming, and request code 1 matches onActivityResult.
        viewModel.passwordChosen.observe(this, Observer {
            startActivityForResult(EmailPreferencesActivity.createIntent(
                    requireContext(),
                    intent.getStringExtra(ChoosePasswordActivity.KEY_EMAIL)!!,
                    viewModel.password.value!!,
                    intent.getStringExtra(ChoosePasswordActivity.KEY_FIRST_NAME)!!,
                    intent.getStringExtra(ChoosePasswordActivity.KEY_LAST_NAME)!!), 1)
        })

        // Restores the view model's password after a recreation. This runs before the watcher is
        // attached, so it does not write back, and a null value leaves the field empty.
        passwordInput.setText(viewModel.password.value)
        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.password.value = s?.toString()
            }
        })
        // Returning true for the done action consumes it after submitting. Other actions return
        // false and keep their default handling.
        passwordInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
                EditorInfo.IME_ACTION_DONE -> true.also { viewModel.submit() }
                else -> false
            }
        })

        continueButton.setOnClickListener { viewModel.submit() }

        // Puts the cursor after any restored text before the keyboard opens.
        passwordInput.setSelection(passwordInput.length())
        passwordInput.showKeyboard()

        AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_PASSWORD_INPUT)
    }

    /**
     * A successful result from the later steps closes this one with RESULT_OK, as they close themselves.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }
}
