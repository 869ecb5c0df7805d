/*
 * Shows a confirmation screen for gifting one or more wallet tickets to a chosen recipient, built
 * from the wallet item ids and recipient passed in its arguments. Once the activity is created it
 * hands the ids to the view model. It then renders the view model's Loading, TicketFound and
 * TicketError states and reacts to its Success and Error events. Pressing send asks the view model
 * to gift to the recipient. Back presses and toolbar navigation, like a successful gift, go to the
 * host activity through Callback.
 */
package com.fentarix.buses.giftticket.confirmgiftrecipient

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.appendWithBullet
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.util.TicketIconView
import com.fentarix.buses.giftticket.ParcelableRecipient
import com.oxford.bus.R

internal class ConfirmGiftRecipientFragment :
    ViewModelFragment<ConfirmGiftRecipientViewModel>() {

  /**
   * The host activity is reached with a safe cast, so a host that does not implement this receives
   * neither confirmations nor back navigation.
   */
  interface Callback {
    fun onRecipientConfirmed(recipient: ParcelableRecipient, walletItemCount: Int)
    fun onNavigateBack()
  }

  /**
   * Read lazily from arguments and throws if either is absent, so instances must come from
   * newInstance.
   */
  private val recipient: ParcelableRecipient by lazy {
    arguments!!.getParcelable<ParcelableRecipient>(KEY_RECIPIENT)!!
  }

  private val root by bindView<View>(R.id.root)
  private val loadingView by bindView<View>(R.id.loading_view)
  private val errorView by bindView<View>(R.id.error_view)
  private val toolbar by bindView<Toolbar>(R.id.toolbar)
  private val ticketIcon by bindView<TicketIconView>(R.id.ticket_icon)
  private val zone by bindView<TextView>(R.id.zone)
  private val description by bindView<TextView>(R.id.description)
  private val recipientName by bindView<TextView>(R.id.recipient_name)
  private val recipientEmail by bindView<TextView>(R.id.recipient_email)
  private val ticketsDisclaimer by bindView<TextView>(R.id.disclaimer_multiple_tickets)
  private val sendButton by bindView<TextView>(R.id.send_button)
  private val sendButtonLoading by bindView<View>(R.id.send_button_loading)

  companion object {
    private const val KEY_WALLET_ITEM_IDS = "walletItemIds"
    private const val KEY_RECIPIENT = "recipient"

    // Stores the ids as an int array next to the parcelable recipient; both keys are read back
    // with non-null assertions.
    fun newInstance(
        walletItemIds: List<Int>,
        recipient: ParcelableRecipient
    ): ConfirmGiftRecipientFragment {
      return ConfirmGiftRecipientFragment().apply {
        arguments = Bundle().apply {
          putIntArray(KEY_WALLET_ITEM_IDS, walletItemIds.toIntArray())
          putParcelable(KEY_RECIPIENT, recipient)
        }
      }
    }
  }

  override val viewModelClass: Class<ConfirmGiftRecipientViewModel>
    get() = ConfirmGiftRecipientViewModel::class.java

  override val layoutId: Int
    get() = R.layout.fragment_confirm_gift_recipient

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The ids are submitted before the observers are attached, and the same list later supplies
    // the count shown in the disclaimer and passed on success.
    val walletItemIds = arguments!!.getIntArray(KEY_WALLET_ITEM_IDS)!!.toList()
    viewModel.submitWalletItemIds(walletItemIds)

    // Bound to the view lifecycle so updates stop once the view is destroyed.
    viewModel.state.observe(viewLifecycleOwner, Observer {
      when (it) {
        is ConfirmGiftRecipientViewModel.UiState.TicketFound -> {
          ticketIcon.showTicketColor(it.walletItem.ticketColor)
          ticketIcon.showTicketIcon()
          zone.text = it.walletItem.product.name
          description.text = SpannableStringBuilder().apply {
            appendWithBullet(it.walletItem.passengerType.label)
            appendWithBullet(it.walletItem.product.description)
          }

          loadingView.visibility = View.GONE
          errorView.visibility = View.GONE
          // Shown only for more than one ticket, for example quantity 3, while the text counts the
          // submitted ids rather than quantity.
          ticketsDisclaimer.visibility = when (it.quantity > 1) {
            true -> View.VISIBLE
            false -> View.GONE
          }
          ticketsDisclaimer.text =
              getString(R.string.gift_ticket_all_tickets_disclaimer, walletItemIds.size)
          sendButton.visibility = View.VISIBLE
          // While a gift is in flight the button ignores taps and shows no label, and the spinner
          // takes its place.
          sendButton.isClickable = !it.isGiftingTicket
          sendButton.text = when (it.isGiftingTicket) {
            false -> getString(R.string.gift_ticket_ticket_send)
            true -> ""
          }
          sendButtonLoading.visibility = when (it.isGiftingTicket) {
            true -> View.VISIBLE
            false -> View.GONE
          }
        }
        is ConfirmGiftRecipientViewModel.UiState.Loading -> {
          // Loading and TicketError both hide the send button and its spinner, overriding the
          // visibility set in onViewCreated.
          loadingView.visibility = View.VISIBLE
          errorView.visibility = View.GONE
          sendButton.visibility = View.GONE
          sendButtonLoading.visibility = View.GONE
        }
        is ConfirmGiftRecipientViewModel.UiState.TicketError -> {
          loadingView.visibility = View.GONE
          errorView.visibility = View.VISIBLE
          sendButton.visibility = View.GONE
          sendButtonLoading.visibility = View.GONE
        }
      }
    })

    // Success reports the recipient and the number of submitted ids to the host; Error shows a
    // generic snackbar anchored to the bottom.
    viewModel.events.observe(viewLifecycleOwner, Observer {
      when (it) {
        is ConfirmGiftRecipientViewModel.ViewEvent.Success -> {
          (activity as? Callback)?.onRecipientConfirmed(recipient, walletItemIds.size)
        }
        is ConfirmGiftRecipientViewModel.ViewEvent.Error -> {
          SnackbarFactory.make(root, R.string.error_text_generic).apply {
            anchorToBottom()
            show()
          }
        }
      }
    })
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The callback field is already initialised at construction, even though it is declared lower
    // in the class.
    activity?.onBackPressedDispatcher?.addCallback(backPressCallback)
  }

  override fun onDetach() {
    super.onDetach()
    // Unregistering here stops a detached fragment from intercepting back presses.
    backPressCallback.remove()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    toolbar.setNavigationOnClickListener {
      (activity as? Callback)?.onNavigateBack()
    }

    sendButton.run {
      visibility = View.VISIBLE
      setOnClickListener {
        viewModel.giftTicket(recipient)
      }
    }

    // The recipient comes straight from the arguments, so these fields are filled even while the
    // ticket is loading.
    recipientName.text = recipient.fullName
    recipientEmail.text = recipient.email
  }

  // Hands back navigation to the hosting activity and always consumes the event.
  private val backPressCallback = object : OnBackPressedCallback(true) {
    // Uses the same navigation path as the toolbar's navigation button.
    override fun handleOnBackPressed() {
      (activity as? Callback)?.onNavigateBack()
    }
  }
}
