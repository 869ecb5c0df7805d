/*
 * Collects a recipient email for gifting one or more wallet items and hands the chosen recipient
 * to the hosting activity. onViewCreated sets the title and wires the email input and button.
 * onActivityCreated passes the wallet item ids to the view model and observes three LiveData
 * streams: ticket state drives the loading, error and content visibility; validation state sets or
 * clears the email error; recipient state forwards a found recipient or shows a snackbar. The text
 * watcher is added in onViewCreated and removed in onDestroyView. The ids come from the argument
 * bundle that newInstance builds.
 */
package com.fentarix.buses.giftticket.addgiftrecipient

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.appendWithBullet
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.util.TicketIconView
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.buses.giftticket.ParcelableRecipient
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R

class AddGiftRecipientFragment : ViewModelFragment<AddGiftRecipientViewModel>() {
  private val root by bindView<View>(R.id.root)
  private val loadingView by bindView<View>(R.id.loading_view)
  private val errorView by bindView<View>(R.id.error_view)
  private val collapsingToolbar by bindView<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
  private val toolbar by bindView<Toolbar>(R.id.toolbar)
  private val ticketIcon by bindView<TicketIconView>(R.id.ticket_icon)
  private val zone by bindView<TextView>(R.id.zone)
  private val description by bindView<TextView>(R.id.description)
  private val recipientDisclaimer by bindView<TextView>(R.id.recipient_disclaimer)
  private val emailLayout by bindView<TextInputLayout>(R.id.email_layout)
  private val email by bindView<EditText>(R.id.email_input)
  private val continueButton by bindView<TextView>(R.id.continue_button)
  private val continueButtonLoading by bindView<View>(R.id.continue_button_loading)

  /**
   * Read once, on first access, from the arguments bundle; both !! throw if the fragment was
   * created without that bundle or key.
   */
  val walletItemIds: List<Int> by lazy { arguments!!.getIntArray(ARG_WALLET_ITEMS)!!.toList() }

  override val viewModelClass: Class<AddGiftRecipientViewModel>
    get() = AddGiftRecipientViewModel::class.java

  override val layoutId: Int
    get() = R.layout.fragment_add_gift_recipient

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The ids are submitted before any observer attaches.
    viewModel.submitWalletItemIds(walletItemIds)
    // Bound to viewLifecycleOwner, so updates stop arriving once the view is destroyed.
    viewModel.ticketStateLiveData.observe(viewLifecycleOwner, Observer {
      @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
      when (it) {
        is AddGiftRecipientViewModel.TicketState.IdleTicketState -> {
          // While idle, only the loading view shows; the continue button and its spinner stay
          // hidden.
          loadingView.visibility = View.VISIBLE
          errorView.visibility = View.GONE
          continueButton.visibility = View.GONE
          continueButtonLoading.visibility = View.GONE
        }
        is AddGiftRecipientViewModel.TicketState.TicketFound -> {
          ticketIcon.showTicketColor(it.walletItem.ticketColor)
          ticketIcon.showTicketIcon()
          zone.setText(it.walletItem.product.name)
          description.text = SpannableStringBuilder().apply {
            appendWithBullet(it.walletItem.passengerType.label)
            appendWithBullet(it.walletItem.product.description)
          }

          loadingView.visibility = View.GONE
          errorView.visibility = View.GONE

          recipientDisclaimer.setText(R.string.gift_ticket_multiple_recipient_email_disclaimer)

          continueButton.visibility = View.VISIBLE
          // While the recipient is loading, the button stays visible but is unclickable and blank,
          // and the spinner shows over it, so repeat taps do nothing.
          continueButton.isClickable = !it.isLoadingRecipient
          continueButton.text = if (!it.isLoadingRecipient) {
            getString(R.string.common_label_continue)
          } else {
            ""
          }

          continueButtonLoading.visibility = if (it.isLoadingRecipient) {
            View.VISIBLE
          } else {
            View.GONE
          }
        }
        is AddGiftRecipientViewModel.TicketState.TicketError -> {
          loadingView.visibility = View.GONE
          errorView.visibility = View.VISIBLE

          continueButton.visibility = View.GONE
          continueButtonLoading.visibility = View.GONE
        }
      }
    })

    viewModel.validationLiveData.observe(viewLifecycleOwner, Observer {
      // Exhaustive over the four ValidationState values; VALID maps to null, which clears any
      // error shown on the layout.
      val errorText = when (it) {
        ValidationState.VALID -> null
        ValidationState.EMPTY -> getString(R.string.gift_ticket_empty_email)
        ValidationState.INVALID -> getString(R.string.gift_ticket_invalid_email)
        ValidationState.TOO_SHORT -> getString(R.string.add_name_error_too_short)
      }
      emailLayout.error = errorText
      // The keyboard is hidden only after valid input, so the user can keep editing after an
      // error.
      if (it == ValidationState.VALID) {
        emailLayout.hideKeyboard()
      }
    })

    viewModel.recipientStateLiveData.observe(viewLifecycleOwner, Observer {
      @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
      when (it) {
        is AddGiftRecipientViewModel.RecipientState.Success ->
          dispatchRecipient(it.recipient)
        is AddGiftRecipientViewModel.RecipientState.RecipientEmpty ->
          SnackbarFactory.make(root,
            R.string.gift_ticket_recipient_not_found).also { snackbar -> snackbar.anchorToBottom() }.show()
        is AddGiftRecipientViewModel.RecipientState.Error -> {
          // Falls back to a generic bad-request message when the exception yields no message of
          // its own.
          val errorMessage = it.e.getErrorMessage() ?: getString(
              R.string.error_text_bad_request)
          SnackbarFactory.make(root, errorMessage).also { snackbar -> snackbar.anchorToBottom() }.show()
        }
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    email.removeTextChangedListener(textWatcher)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With three ids, the title is the plural string formatted with 3; with one id, or an empty
    // list, it is the singular title.
    collapsingToolbar.title = if (walletItemIds.size > 1) {
      getString(R.string.gift_tickets_multiple, walletItemIds.size)
    } else {
      getString(R.string.gift_ticket)
    }

    toolbar.setNavigationOnClickListener {
      activity?.onBackPressed()
    }

    email.addTextChangedListener(textWatcher)
    // The ticket state observer can override this visibility later, for example hiding the button
    // while idle or on error.
    continueButton.visibility = View.VISIBLE
    continueButton.setOnClickListener {
      // The result arrives through validationLiveData rather than as a return value.
      viewModel.validateRecipientEmail(email.text.toString())
    }
  }

  private fun dispatchRecipient(recipient: ParcelableRecipient) {
    // The safe cast yields null if the activity does not implement the listener, and the recipient
    // is then dropped without notice.
    val listener = activity as? RecipientSelectionListener
    listener?.onRecipientSelected(recipient)
  }

  /**
   * Implemented by the hosting activity to receive the recipient once the lookup succeeds.
   */
  interface RecipientSelectionListener {
    fun onRecipientSelected(recipient: ParcelableRecipient)
  }

  /**
   * Held in a field so that onDestroyView removes the same instance that onViewCreated added.
   */
  private val textWatcher = object : TextWatcher {
    override fun onTextChanged(s: CharSequence?,
                               start: Int,
                               before: Int,
                               count: Int) {
      // Clears the error on the input layout on every keystroke.
      emailLayout.error = null
    }

    // Only onTextChanged does any work; the other two callbacks are no-ops.
    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?,
                                   start: Int,
                                   count: Int,
                                   after: Int) = Unit
  }

  companion object {
    private const val ARG_WALLET_ITEMS = "walletItemIds"

    //  Named constructor
    fun newInstance(walletItemIds: List<Int>) = AddGiftRecipientFragment().apply {
      arguments = Bundle().apply {
        putIntArray(ARG_WALLET_ITEMS, walletItemIds.toIntArray())
      }
    }
  }
}
