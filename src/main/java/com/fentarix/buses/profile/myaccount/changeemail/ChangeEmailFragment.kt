/*
 * Collects a new email address and submits it through ChangeEmailViewModel, then mirrors the view
 * model's LiveData back into the screen. Each keystroke is written into viewModel.email, and the
 * continue button or the keyboard Done action calls submit. The state observer sets the field
 * error, and loading swaps the button between a spinner and text. errorEvent shows a snackbar, and
 * successEvent asks the hosting ChangeEmailActivity to move to the confirm step with the trimmed
 * address.
 */
package com.fentarix.buses.profile.myaccount.changeemail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.common.util.ValidationState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R

class ChangeEmailFragment : ViewModelFragment<ChangeEmailViewModel>() {

  override val layoutId = R.layout.fragment_change_email
  override val viewModelClass = ChangeEmailViewModel::class.java

  private val root by bindView<View>(R.id.root)
  private val toolbar by bindView<Toolbar>(R.id.toolbar)
  private val emailInput by bindView<TextInputEditText>(R.id.email_input)
  private val emailLayout by bindView<TextInputLayout>(R.id.email_layout)
  private val continueButton by bindView<LinearLayout>(R.id.continue_button)
  private val progressBar by bindView<ProgressBar>(R.id.progress_bar)
  private val continueText by bindView<TextView>(R.id.continue_text)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    toolbar.setNavigationOnClickListener {
      it.hideKeyboard()
      requireActivity().onBackPressed()
    }

    // Uses the generic error text when getErrorMessage returns null for the throwable.
    viewModel.errorEvent.observe(this, Observer {
      val snackbar = SnackbarFactory.make(root, it.getErrorMessage() ?: getString(R.string.error_text_generic))
      snackbar.anchorToBottom()
      snackbar.show()
    })

    // The when is an expression, so it must cover every ValidationState. INVALID and TOO_SHORT
    // share one message, and VALID clears the error.
    viewModel.state.observe(this, Observer {state ->
      emailLayout.error = when(state.email) {
        ValidationState.VALID -> null
        ValidationState.EMPTY -> getString(R.string.my_information_empty_email)
        ValidationState.INVALID, ValidationState.TOO_SHORT ->
          getString(R.string.my_information_invalid_email)
      }
    })

    // The address is read from the view model when the event fires. The safe cast skips navigation
    // if the host is not ChangeEmailActivity.
    viewModel.successEvent.observe(this, Observer {
      (activity as? ChangeEmailActivity)?.showConfirmEmail(viewModel.email.value?.trim().toString())
    })

    continueButton.setOnClickListener { viewModel.submit() }
    viewModel.loading.observe(this, Observer {
      if (it) showSending() else showContinue()
    })

    // Set up email input field.
    emailInput.setText(viewModel.email.value)
    // The text is restored before the watcher is attached, so setText does not echo back into the
    // view model. After that, every change copies the whole text into viewModel.email.
    emailInput.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.email.value = s?.toString()
      }
    })
    // Puts the cursor after any restored text before the keyboard opens.
    emailInput.setSelection(emailInput.length())
    emailInput.showKeyboard()
    // Only IME_ACTION_DONE is consumed. Returning false for other actions leaves them to the
    // default editor handling.
    emailInput.setOnEditorActionListener { _, actionId, _ ->
      return@setOnEditorActionListener when(actionId) {
        EditorInfo.IME_ACTION_DONE -> {
          viewModel.submit()
          true
        }
        else -> false
      }
    }
  }

  private fun showContinue() {
    progressBar.hide()
    continueText.text = getString(R.string.common_label_continue)
  }

  /**
   * Shown while loading is true, so the button reads as sending a code for as long as the request
   * runs.
   */
  private fun showSending() {
    progressBar.show()
    continueText.text = getString(R.string.change_email_sending_code)
  }

  companion object
}
