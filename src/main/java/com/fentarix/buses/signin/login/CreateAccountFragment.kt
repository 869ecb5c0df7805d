/*
 * Collects an email address for account creation, copying each keystroke into
 * CreateAccountViewModel.email and showing the view model's validation result as an error on the
 * input layout. The keyboard Done action and the Continue button both call submit. When the view
 * model publishes a nameResult, the fragment opens AddNameActivity with the typed email and the
 * suggested first name and surname. Whatever that activity returns under request code 1, the host
 * activity is given result code 10 and finished.
 */
package com.fentarix.buses.signin.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.buses.signin.login.addname.AddNameActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R

class CreateAccountFragment : ViewModelFragment<CreateAccountViewModel>() {

    private val emailInput by bindView<TextInputEditText>(R.id.email_input)
    private val emailLayout by bindView<TextInputLayout>(R.id.email_layout)
    private val continueButton by bindView<View>(R.id.continue_button)

    override val viewModelClass = CreateAccountViewModel::class.java

    override val layoutId = R.layout.fragment_create_account

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The field is filled from the view model before the text watcher below is attached, so
        // this setText does not write back into email; the cursor is then placed after the
        // restored text.
        emailInput.setText(viewModel.email.value)
        emailInput.setSelection(emailInput.length())
        emailInput.showKeyboard()

        viewModel.state.observe(this, Observer {
            // VALID clears the error, INVALID and TOO_SHORT share one message, EMPTY has its own,
            // and any other state leaves the current error unchanged.
            when (it.email) {
                ValidationState.VALID -> emailLayout.error = null
                ValidationState.INVALID -> emailLayout.error = getString(R.string.create_account_error_invalid_email)
                ValidationState.EMPTY -> emailLayout.error = getString(R.string.create_account_error_empty_email)
                ValidationState.TOO_SHORT -> emailLayout.error = getString(R.string.create_account_error_invalid_email)
                else -> { }
                }
        })

        viewModel.nameResult.observe(this, Observer {
            // The email passed on is read from the field's current text rather than from the view
            // model.
            launchAddName(emailInput.text?.toString()!!, it.firstName, it.surname)
        })

        emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.email.value = s?.toString()
            }
        })

        emailInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
                // Only the Done action is consumed, after calling submit; returning false for any
                // other action leaves it to the default handling.
                EditorInfo.IME_ACTION_DONE -> true.also { viewModel.submit() }
                else -> false
            }
        })

        continueButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) = viewModel.submit()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            1 -> {
                // The result code from AddNameActivity is not checked, so any return under request
                // 1 sets result 10 and closes the host.
                activity?.setResult(10)
                activity?.finish()
            }
        }
    }

    private fun launchAddName(email: String, firstName: String, surname: String) = AddNameActivity.createIntent(requireContext(), email, firstName, surname).let {
        startActivityForResult(it, 1)
    }
}
