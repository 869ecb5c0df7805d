/*
 * Shows the first-name and surname fields of account creation and keeps AddNameViewModel's two
 * name values in step with them. It also shows one error label per field from the validation state
 * the view model posts on submit. A prefilled name comes from the view model when it already holds
 * one, otherwise from the activity's extras. A valid submit fires nameAdded, which launches
 * ChoosePasswordActivity for result, and a RESULT_OK from there finishes this activity with the
 * same result.
 */
package com.fentarix.buses.signin.login.addname

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.buses.signin.login.choosepassword.ChoosePasswordActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R

/**
 * Name step of creating an account. A valid name moves on to choosing a password.
 */
class AddNameFragment : ViewModelFragment<AddNameViewModel>() {

    override val layoutId = R.layout.fragment_add_name
    override val viewModelClass = AddNameViewModel::class.java

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val firstNameInput: TextInputEditText by bindView(R.id.first_name_input)
    private val firstNameLayout: TextInputLayout by bindView(R.id.first_name_layout)
    private val surnameInput: TextInputEditText by bindView(R.id.surname_input)
    private val surnameLayout: TextInputLayout by bindView(R.id.surname_layout)
    private val continueButton: View by bindView(R.id.continue_button)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val intent = requireActivity().intent

        // The keyboard is hidden before the back press that leaves this screen.
        toolbar.setNavigationOnClickListener {
            it.hideKeyboard()
            requireActivity().onBackPressed()
        }

        // Each field's error label follows its own validation result. VALID clears the label, and
        // both fields share the same too-short message.
        viewModel.validationState.observe(this, Observer { state ->
            when (state.firstNameState) {
                ValidationState.INVALID -> firstNameLayout.error = getString(R.string.add_name_error_invalid_first_name)
                ValidationState.EMPTY -> firstNameLayout.error = getString(R.string.add_name_error_empty_first_name)
                ValidationState.VALID -> firstNameLayout.error = null
                ValidationState.TOO_SHORT -> firstNameLayout.error = getString(R.string.add_name_error_too_short)
            }
            when (state.surnameState) {
                ValidationState.INVALID -> surnameLayout.error = getString(R.string.add_name_error_invalid_surname)
                ValidationState.EMPTY -> surnameLayout.error = getString(R.string.add_name_error_empty_surname)
                ValidationState.VALID -> surnameLayout.error = null
                ValidationState.TOO_SHORT -> surnameLayout.error = getString(R.string.add_name_error_too_short)
            }
        })

        // The e-mail extra must be present, since !! throws when it is missing. The names are read
        // from the view model rather than the fields and are trimmed again before being passed on.
        // Request code 1 is the one onActivityResult checks for.
        viewModel.nameAdded.observe(this, Observer {
            startActivityForResult(ChoosePasswordActivity.createIntent(
                    requireContext(),
                    intent.getStringExtra(AddNameActivity.KEY_EMAIL)!!,
                    viewModel.firstName.value!!.trim(),
                    viewModel.surname.value!!.trim()), 1)
        })

        // Suggested names from the intent are used only until the user has typed.
        firstNameInput.setText(viewModel.firstName.value ?: intent.getStringExtra(AddNameActivity.KEY_FIRST_NAME))
        surnameInput.setText(viewModel.surname.value ?: intent.getStringExtra(AddNameActivity.KEY_LAST_NAME))
        // Copies the prefilled text into the view model, because setText above runs before the
        // watchers are attached and so never reaches them. Without this, submit would see no
        // value. When neither source has a name, the field is empty and the value becomes an empty
        // string, not null.
        viewModel.firstName.value = firstNameInput.text?.toString()
        viewModel.surname.value = surnameInput.text?.toString()

        // Every keystroke updates the view model, so after a recreation the view model's value
        // takes precedence over the intent's suggestion in the setText above.
        firstNameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.firstName.value = s?.toString()
            }
        })
        surnameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.surname.value = s?.toString()
            }
        })

        continueButton.setOnClickListener { viewModel.submit() }

        // Places the cursor after any prefilled first name before opening the keyboard on that
        // field.
        firstNameInput.setSelection(firstNameInput.length())
        firstNameInput.showKeyboard()

        AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_NAME_INPUT)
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
