/*
 * Drives a four-box activation-code form. Focus moves from box to box as characters are typed or
 * deleted, and either the keyboard's done action or the continue button joins the four boxes into
 * one code and hands it to ActivateAccountViewModel. The fragment observes the view model's error,
 * loading, resend and success streams: errors become a dialog or snackbar, loading toggles an
 * overlay, and success calls back into ActivateAccountActivity. A global layout listener, added in
 * onViewCreated and removed in onDestroyView, swaps which buttons show depending on whether the
 * keyboard is up.
 */
package com.fentarix.buses.signin.login.activateaccount

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.isKeyboardVisible
import com.fentarix.buses.common.extension.openMailApp
import com.fentarix.buses.common.extension.toVisibility
import com.oxford.bus.R
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

/**
 * [ActivateAccountViewModel]'s Fragment
 */
class ActivateAccountFragment : ViewModelFragment<ActivateAccountViewModel>() {
  override val layoutId = R.layout.fragment_activate_account
  override val viewModelClass = ActivateAccountViewModel::class.java
  private var keyboardVisible: Boolean = false
  /**
   * Read from the host activity's intent on first use; if the extra is missing or the fragment has
   * no activity, the !! throws.
   */
  private val email: String by lazy { activity?.intent?.getStringExtra("KEY_EMAIL")!! }
  /**
   * Runs on every layout pass of the tree; while the keyboard is open only the continue button
   * shows, and while it is closed the resend link and open-mail button show instead.
   */
  private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    keyboardVisible = activity?.isKeyboardVisible(rootView) == true
    resendActivationCode.visibility = (!keyboardVisible).toVisibility()
    openMailAppButton.visibility = (!keyboardVisible).toVisibility()
    continueButton.visibility = keyboardVisible.toVisibility()
  }
  private val rootView: View by bindView(R.id.rootView)
  private val openMailAppButton: Button by bindView(R.id.open_mail_app_button)
  private val confirmEmailCodeFirst: AppCompatEditText by bindView(R.id.activation_code_first)
  private val confirmEmailCodeSecond: AppCompatEditText by bindView(R.id.activation_code_second)
  private val confirmEmailCodeThird: AppCompatEditText by bindView(R.id.activation_code_third)
  private val confirmEmailCodeFourth: AppCompatEditText by bindView(R.id.activation_code_fourth)
  private val continueButton: AppCompatButton by bindView(R.id.continue_button)
  private val resendActivationCode: TextView by bindView(R.id.resend_code)
  private val sentEmailText: TextView by bindView(R.id.link_text)
  private val toolbar: Toolbar by bindView(R.id.toolbar)
  private val loadingView: View by bindView(R.id.loading_view)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with the registration in onViewCreated so the listener is not left attached once this
    // view is gone.
    rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    confirmEmailCodeFirst.requestFocus()
    resendActivationCode.setOnClickListener { viewModel.resendActivationCode() }
    openMailAppButton.setOnClickListener { openMailApp(rootView) }

    viewModel.resendSuccessEvent.observe(this) {
      SnackbarFactory.make(
          rootView, R.string.resend_code_success).show()
    }

    // Each box holds one character: reaching length 1 moves focus on, and emptying a box moves
    // focus back; the first box has no earlier box, so emptying it hides the keyboard instead.
    confirmEmailCodeFirst.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (confirmEmailCodeFirst.length() == 1) { confirmEmailCodeSecond.requestFocus() }
        if (confirmEmailCodeFirst.length() == 0) { view?.hideKeyboard() }
      }
    })

    confirmEmailCodeSecond.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (confirmEmailCodeSecond.length() == 1) { confirmEmailCodeThird.requestFocus() }
        if (confirmEmailCodeSecond.length() == 0) { confirmEmailCodeFirst.requestFocus() }
      }
    })

    confirmEmailCodeThird.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (confirmEmailCodeThird.length() == 1) { confirmEmailCodeFourth.requestFocus() }
        if (confirmEmailCodeThird.length() == 0) { confirmEmailCodeSecond.requestFocus() }
      }
    })

    confirmEmailCodeFourth.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The last box never moves focus forward; the code is submitted from here through the done
        // action or the continue button.
        if (confirmEmailCodeFourth.length() == 0) { confirmEmailCodeThird.requestFocus() }
      }
    })

    // Returning true consumes the done action; any other action returns false and is left to the
    // default handling.
    confirmEmailCodeFourth.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        submitActivationCode()
        true
      } else {
        false
      }
    }

    viewModel.errorEvent.observe(this) { error ->
      view?.hideKeyboard()
      val message = error.getErrorMessage()
      // Show the server message in a dialog, otherwise fall back to a generic snackbar
      message?.let {
        AlertDialog.Builder(requireContext()).setMessage(it)
            .setPositiveButton(
                getString(R.string.common_label_ok), DialogDismissListener).show()
      } ?: SnackbarFactory.make(rootView, R.string.error_text_generic).apply { anchorToBottom() }.show()
      // The error is logged in both branches, with message null when the generic snackbar was
      // shown.
      AnalyticsLogger.logEventError(AnalyticsEvent.CREATE_ACCOUNT_VERIFY_ACCOUNT_ERROR, message)
    }

    viewModel.loadingState.observe(this) { showLoading ->
      loadingView.isVisible = showLoading
    }

    // Only a true value starts the success screen, and only when the host is
    // ActivateAccountActivity; otherwise the as? cast yields null and nothing happens.
    viewModel.activateSuccessEvent.observe(this) { success ->
      if (success) {
        (activity as? ActivateAccountActivity)
            ?.startSuccessActivity()
      }
    }

    val inputEmailString = getString(R.string.activate_account_confirm_account_label,
        email)
    val sb = SpannableString(inputEmailString)
    // The red span runs from the email's first index in the label to that index plus its length;
    // for example, an email found at index 20 with 13 characters colours 20 to 33.
    sb.setSpan(
        ForegroundColorSpan(Color.RED), inputEmailString.indexOf(email),
        inputEmailString.indexOf(email) + email.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    sentEmailText.text = sb

    continueButton.setOnClickListener {
      submitActivationCode()
    }

    AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_VERIFY_ACCOUNT)
  }

  fun submitActivationCode() {
    viewModel.activateAccount(buildActivationCode())
  }

  /**
   * Joins the boxes in order with no check on their contents; empty boxes add nothing, so "4", "",
   * "7", "1" gives "471".
   */
  private fun buildActivationCode(): String =
      "${confirmEmailCodeFirst.text}" +
      "${confirmEmailCodeSecond.text}" +
      "${confirmEmailCodeThird.text}" +
      "${confirmEmailCodeFourth.text}"

  /**
   * One stateless instance serves every error dialog; its OK button only dismisses.
   */
  private object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) { di.dismiss() }
  }
}
