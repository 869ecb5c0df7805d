/*
 * Shows editable first-name and surname fields and mirrors them into ChangeNameViewModel: text
 * watchers push every edit into firstName and surname, while firstNameText and surnameText fill
 * the fields from the view model. Continue, or the keyboard Done action on the surname field,
 * calls submit. The resulting validationState sets or clears each field's error, finishEvent
 * closes the activity, and errorEvent shows a snackbar. All wiring happens in onActivityCreated,
 * with observers tied to the fragment's own lifecycle.
 */
package com.fentarix.buses.profile.myaccount.changename

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.common.util.ValidationState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R

class ChangeNameFragment : ViewModelFragment<ChangeNameViewModel>() {

    override val layoutId = R.layout.fragment_change_name
    override val viewModelClass = ChangeNameViewModel::class.java

    private val root: View by bindView(R.id.root)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val firstNameInput: TextInputEditText by bindView(R.id.first_name_input)
    private val firstNameLayout: TextInputLayout by bindView(R.id.first_name_layout)
    private val surnameLayout: TextInputLayout by bindView(R.id.surname_layout)
    private val surnameInput: TextInputEditText by bindView(R.id.surname_input)
    private val continueButton: Button by bindView(R.id.continue_button)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.setNavigationOnClickListener {
            it.hideKeyboard()
            requireActivity().onBackPressed()
        }

        // Each field's ValidationState maps to one error message. VALID passes null, which clears
        // a previously shown error, and TOO_SHORT uses one shared string for both fields.
        viewModel.validationState.observe(this, Observer { state ->
            when (state.firstNameState) {
                ValidationState.INVALID -> firstNameLayout.setError(getString(R.string.add_name_error_invalid_first_name))
                ValidationState.EMPTY -> firstNameLayout.setError(getString(R.string.add_name_error_empty_first_name))
                ValidationState.VALID -> firstNameLayout.setError(null)
                ValidationState.TOO_SHORT -> firstNameLayout.setError(getString(R.string.add_name_error_too_short))
            }
            when (state.surnameState) {
                ValidationState.INVALID -> surnameLayout.setError(getString(R.string.add_name_error_invalid_surname))
                ValidationState.EMPTY -> surnameLayout.setError(getString(R.string.add_name_error_empty_surname))
                ValidationState.VALID -> surnameLayout.setError(null)
                ValidationState.TOO_SHORT -> surnameLayout.setError(getString(R.string.add_name_error_too_short))
            }
        })

        // This fires only once the fragment is started, after the watchers below are attached, so
        // setText here also writes the value into viewModel.firstName through onTextChanged.
        viewModel.firstNameText.observe(this, Observer { text ->
            firstNameInput.setText(text)
            // The cursor goes after the last character. For example, "Anna" (length 4) puts it at
            // index 4. Empty text is left as set.
            if (text.length > 0) {
                firstNameInput.setSelection(text.length)
            }
        })
        // Unlike the first-name field, the cursor is not moved here; the surname watcher likewise
        // copies this text into viewModel.surname.
        viewModel.surnameText.observe(this, Observer { name ->
            surnameInput.setText(name)
        })

        // A false value is ignored. True hides the keyboard from the fragment's view, if that view
        // still exists, and finishes the hosting activity.
        viewModel.finishEvent.observe(this, Observer { shouldStart ->
            if (shouldStart) {
                this.view?.let { view -> view.hideKeyboard() }
                activity?.finish()
            }
        })

        continueButton.setOnClickListener {
            viewModel.submit()
        }

        // This is set before the watcher is attached, so the initial text does not echo back into
        // firstName.
        firstNameInput.setText(viewModel.firstName.value)
        firstNameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change replaces the view model value, and a null CharSequence stores null.
                viewModel.firstName.setValue(s?.toString())
            }
        })

        surnameInput.setText(viewModel.surname.value)
        surnameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.surname.setValue(s?.toString())
            }
        })
        // Only IME_ACTION_DONE is consumed, and it submits like the Continue button; returning
        // false for other actions leaves them to the default handling.
        surnameInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        viewModel.submit()
                        true
                    }
                    else -> false
                }
            }
        })

        // Moves the cursor to the end of the initial first-name text, for example to index 5 for
        // "Maria".
        firstNameInput.setSelection(firstNameInput.length())

        firstNameInput.showKeyboard()


        // Uses the throwable's own message and falls back to the generic error string when
        // getErrorMessage gives null. The snackbar is attached to root and anchored to the bottom.
        viewModel.errorEvent.observe(this, Observer { t ->
            val msg = t.getErrorMessage() ?: getString(R.string.error_text_generic)
            val snack = SnackbarFactory.make(root, msg)
            snack.anchorToBottom()
            snack.show()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores both names under the same key strings the activity uses for its intent extras;
         * null names are stored as null entries.
         */
        fun newInstance(firstName: String?, lastName: String?): Fragment {
            val fragment = ChangeNameFragment()
            val args = Bundle()
            args.putString("extra_first_name", firstName)
            args.putString("extra_last_name", lastName)
            fragment.arguments = args
            return fragment
        }
    }
}
