/*
 * Collects a four-character confirmation code, one character per field, and sends it to
 * ConfirmEmailViewModel, then reacts to the view model's events. The new address comes from the
 * fragment arguments set by newInstance. It is pushed into the view model and shown in red inside
 * the label text. Text watchers move focus forward when a field gets a character and back when it
 * empties. A layout listener swaps the resend and mail-app controls for the continue button as the
 * keyboard shows or hides, and loading, success and failure events go to the host when it is a
 * ChangeEmailActivity.
 */
package com.fentarix.buses.profile.myaccount.changeemail

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.isKeyboardVisible
import com.fentarix.buses.common.extension.openMailApp
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.fentarix.buses.common.extension.toVisibility
import com.oxford.bus.R

class ConfirmEmailFragment : ViewModelFragment<ConfirmEmailViewModel>() {

  override val viewModelClass = ConfirmEmailViewModel::class.java
  override val layoutId = R.layout.fragment_confirm_email

  private val codeFirstView: AppCompatEditText by bindView(R.id.activation_code_first)
  private val codeSecondView: AppCompatEditText by bindView(R.id.activation_code_second)
  private val codeThirdView: AppCompatEditText by bindView(R.id.activation_code_third)
  private val codeFourthView: AppCompatEditText by bindView(R.id.activation_code_fourth)

  private val rootView: View by bindView(R.id.rootView)
  private val continueButton: Button by bindView(R.id.continue_button)
  private val openMailAppButton: Button by bindView(R.id.open_mail_app_button)
  private val resendText: TextView by bindView(R.id.resend_code)
  private val toolbar: Toolbar by bindView(R.id.toolbar)
  private val sentEmailText: TextView by bindView(R.id.link_text)

  /**
   * Rebuilt from the four fields in order on every read; empty fields add nothing, so "1", "",
   * "3", "4" gives "134".
   */
  private val enteredCode: String
    get() = "${codeFirstView.text}${codeSecondView.text}${codeThirdView.text}${codeFourthView.text}"

  /**
   * Assigned in onActivityCreated from the arguments; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var newEmail: String

  private var loading = false

  private var keyboardVisible = false

  /**
   * Runs on every layout pass of the root view. With the keyboard up only the continue button
   * shows; with it down, resend and open-mail show and continue hides. It is added in
   * onViewCreated and removed in onDestroyView, so it never outlives the view it touches.
   */
  private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
    keyboardVisible = activity?.isKeyboardVisible(rootView) == true

    resendText.visibility = (!keyboardVisible).toVisibility()
    openMailAppButton.visibility = (!keyboardVisible).toVisibility()

    continueButton.visibility = keyboardVisible.toVisibility()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The double-bang means the fragment must be built through newInstance or otherwise carry
    // NewEmailKey; a missing argument throws NullPointerException here.
    newEmail = arguments?.getString(NewEmailKey)!!

    viewModel.newEmail.value = newEmail

    openMailAppButton.setOnClickListener { openMailApp(rootView) }

    continueButton.setOnClickListener {
      submitCode()
    }

    resendText.setOnClickListener {
      viewModel.resendCode()
    }

    codeFirstView.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // empty
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // empty
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each field is meant to hold a single character, so filling the first hands focus to the
        // second.
        if (codeFirstView.length() == 1) {
          codeSecondView.requestFocus()
        }

        // The first field has no earlier field to step back to, so clearing it hides the keyboard
        // instead.
        if (codeFirstView.length() == 0) {
          view?.hideKeyboard()
        }
      }
    })

    codeSecondView.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // empty
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // empty
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (codeSecondView.length() == 1) {
          codeThirdView.requestFocus()
        }

        // Deleting moves focus back one field, so repeated backspace walks from the fourth field
        // to the first.
        if (codeSecondView.length() == 0) {
          codeFirstView.requestFocus()
        }
      }
    })

    codeThirdView.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // empty
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // empty
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (codeThirdView.length() == 1) {
          codeFourthView.requestFocus()
        }

        if (codeThirdView.length() == 0) {
          codeSecondView.requestFocus()
        }
      }
    })

    codeFourthView.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // empty
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // empty
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The last field only steps back; filling it keeps focus there so the code can be sent
        // with the keyboard action.
        if (codeFourthView.length() == 0) {
          codeThirdView.requestFocus()
        }
      }
    })

    // Both Done and Next on the last field submit; returning true consumes the action, and any
    // other action is left to default handling.
    codeFourthView.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
        submitCode()
        true
      } else {
        false
      }
    }

    val labelText = getString(R.string.activate_account_confirm_account_label, newEmail)
    val caBanks = SpannableString(labelText).apply {
      setSpan(
          ForegroundColorSpan(Color.RED),
          labelText.indexOf(newEmail),
          labelText.indexOf(newEmail) + newEmail.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    sentEmailText.text = caBanks

    viewModel.errorEvent.observe(this, Observer { throwable ->
      view?.hideKeyboard()

      // A null message falls back to the generic snackbar; otherwise the message is shown in a
      // dialog closed by DismissClickListener.
      val obtainedMessage = throwable.getErrorMessage()
      if (obtainedMessage == null) {
        SnackbarFactory.make(rootView, R.string.error_text_generic)
            .anchorToBottom()
            .show()
      } else {
        AlertDialog.Builder(requireContext())
            .setMessage(obtainedMessage)
            .setPositiveButton(
                getString(R.string.common_label_ok),
                DismissClickListener
            )
            .show()
            ?: SnackbarFactory.make(rootView, R.string.error_text_generic)
                .anchorToBottom()
                .show()
      }
    })

    // Only a true value is acted on; false is ignored by this observer.
    viewModel.loadingEvent.observe(this, Observer { shouldStart ->
      if (shouldStart) {
        loading = true
        (activity as? ChangeEmailActivity)?.showLoading()
      }
    })

    viewModel.successEvent.observe(this, Observer { shouldStart ->
      if (shouldStart) {
        (activity as? ChangeEmailActivity)?.navigateToSuccess()
      }
    })

    // A true value sends the host back to its confirm-again state and clears the loading flag set
    // by the loading event.
    viewModel.failureEvent.observe(this, Observer { shouldStart ->
      if (shouldStart) {
        (activity as? ChangeEmailActivity)?.showConfirmEmailAgain()
        loading = false
      }
    })

    viewModel.resendEvent.observe(this, Observer {
      SnackbarFactory.make(rootView, R.string.resend_code_success)
          .show()
    })
  }

  /**
   * Sends whatever the fields hold, even fewer than four characters; any checking is left to
   * confirmEmail in the view model.
   */
  fun submitCode() {
    viewModel.confirmEmail(enteredCode)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
  }

  override fun onResume() {
    super.onResume()
    // Applied on every resume, so the white navigation styling is set again each time the fragment
    // comes back to the foreground.
    activity?.setTransparentNavigation(R.color.white, R.color.white)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

    // The keyboard is hidden before going back so it does not stay open over the previous screen.
    toolbar.setNavigationOnClickListener {
      it.hideKeyboard()

      (activity as? ChangeEmailActivity)?.onBackPressed()
    }
  }

  /**
   * Holds no state, so one shared object serves every error dialog.
   */
  object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
      di.dismiss()
    }
  }

  companion object {
    internal const val NewEmailKey = "NewEmail.key"

    /**
     * Stores the address under NewEmailKey, which onActivityCreated requires.
     */
    fun newInstance(newEmail: String): ConfirmEmailFragment {
      return ConfirmEmailFragment().apply {
        arguments = Bundle().apply {
          putString(NewEmailKey, newEmail)
        }
      }
    }
  }
}
