/*
 * Shows one wallet ticket by its wallet item id and lets the user start activation, redrawing the
 * screen from the states that TicketActivationViewModel emits. newInstance stores the id in the
 * arguments, onActivityCreated passes it to the view model and subscribes to state, loading and
 * error streams, and renderState sets text, click handlers and visibility for each ticket status.
 * Activation goes through a single- or multi-activation dialog; the single dialog reports back
 * through onActivateTicket. Screen brightness is raised to full while an activated ticket is
 * drawn, and the value read at creation is restored when the ticket has expired or the view is
 * destroyed.
 */
package com.fentarix.buses.tickets.activation

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bind
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.fentarix.buses.common.extension.showDialog
import com.fentarix.buses.common.extension.fadeIn
import com.fentarix.buses.common.extension.fadeOut
import com.fentarix.buses.common.util.TicketColorView
import com.fentarix.buses.common.util.ThrottledClickListener
import com.fentarix.buses.tickets.activation.singleactivation.TicketSingleActivationFragment
import com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationFragment
import com.fentarix.buses.tickets.activation.state.TicketValidator
import com.fentarix.buses.tickets.purchasedtickets.QrTicketView
import com.fentarix.domain.wallet.detail.TicketColor
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.UserTicket.TicketStatus.ACTIVATED
import com.fentarix.domain.wallet.detail.UserTicket.TicketStatus.AWAITING_ACTIVATION
import com.fentarix.domain.wallet.detail.UserTicket.TicketStatus.EXPIRED
import com.fentarix.domain.wallet.detail.UserTicket.TicketStatus.NO_VALID_QR_CODE
import com.fentarix.domain.wallet.detail.UserTicket.TicketStatus.TIME_NOT_DETERMINED
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.ticket.ui.createGradientBackground
import app.ticket.ui.formatDuration
import app.ticket.ui.statusbarColor
import app.ticket.ui.toMessage
import com.oxford.bus.R
import org.threeten.bp.temporal.ChronoUnit

/**
 * Also implements NfcAdapter.ReaderCallback, whose onTagDiscovered does nothing here.
 */
class TicketActivationFragment : ViewModelFragment<TicketActivationViewModel>(),
    NfcAdapter.ReaderCallback, TicketSingleActivationFragment.ActivationListener {

  /**
   * Brightness read from the window in onActivityCreated; 1f is used only if there is no activity
   * or window to read from.
   */
  private var previousScreenBrightness = 1f

  private val backButton by bind<ViewGroup>(R.id.back_button)
  private val ticketTitle by bind<TextView>(R.id.ticket_title)
  private val ticketSubTitle by bind<TextView>(R.id.ticket_subtitle)
  private val qrCodeLayout by bind<CardView>(R.id.qr_code_layout)
  private val ticketColorView by bind<TicketColorView>(R.id.ticket_color_square)
  private val qrCodeView by bind<QrTicketView>(R.id.qr_ticket_view)
  private val activateLayout by bind<View>(R.id.activate_layout)
  private val activateText by bind<TextView>(R.id.activate_text)
  private val activateTicketButton by bind<View>(R.id.activate_button)
  private val activatedLayout by bind<View>(R.id.activated_layout)
  private val activatedCountDown by bind<TextView>(R.id.activated_count_down)
  private val activatedMultiplePassengersLayout by bind<View>(R.id.activated_multiple_passengers_layout)
  private val passengersText by bind<TextView>(R.id.passengers_text)
  private val activateAnotherButton by bind<View>(R.id.activate_another_button)
  private val expiredText by bind<TextView>(R.id.expired_text)
  private val expiredIcon by bind<View>(R.id.expired_icon)
  private val customerAccountLayout by bind<View>(R.id.customer_account_layout)
  private val refreshQrCodeLayout by bind<ViewGroup>(R.id.refresh_qr_code_layout)
  private val refreshWalletButton by bind<ViewGroup>(R.id.refresh_wallet_button)
  private val refreshWalletLabel by bind<TextView>(R.id.button_label)
  private val refreshWalletProgressBar by bind<ProgressBar>(R.id.button_progress_bar)
  private val accountId by bind<TextView>(R.id.customer_account_id)
  private val ticketIcon by bind<ImageView>(R.id.ticket_icon)
  private val loadingView by bind<View>(R.id.loading_view)
  private val errorView by bind<View>(R.id.error_view)
  private val rootLayout by bind<ViewGroup>(R.id.root_layout)

  override val viewModelClass = TicketActivationViewModel::class.java
  override val layoutId = R.layout.fragment_ticket_activation

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    backButton.setOnClickListener {
      activity?.onBackPressed()
    }

    // A missing "wallet_id" argument, or the -1 that newInstance never writes on its own, turns
    // into null and makes the !! throw, so this screen cannot start without a real id.
    val walletItemId = arguments?.getInt("wallet_id", -1)
        ?.takeIf { it != -1 }!!
    viewModel.selectTicket(walletItemId)

    viewModel.stateLiveData.observe(this, Observer(::renderState))
    // Each loading change animates the label and spinner swap, and makes the refresh button
    // unclickable while a refresh runs so it cannot be started twice.
    viewModel.loadingLiveData.observe(this, Observer {
      TransitionManager.beginDelayedTransition(rootLayout)

      refreshWalletLabel.text = if (it.isLoading) {
        getString(R.string.ticket_activation_label_refresh_wallet_progress)
      } else {
        getString(R.string.ticket_activation_label_refresh_wallet)
      }

      refreshWalletProgressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
      refreshWalletButton.isClickable = !it.isLoading
      refreshWalletButton.setOnClickListener {
        viewModel.refreshWallet()
      }
    })
    // Activation errors get a localized dialog and an analytics event. Other errors show their own
    // message if they have one, and otherwise a generic snackbar.
    viewModel.errorEvents.observe(this, Observer<Throwable> {
      if (it is TicketValidator.ActivationError) {
        val message = it.toMessage(requireContext())
        showDialog(requireContext(), message)
        AnalyticsLogger.logEventError(AnalyticsEvent.WALLET_ACTIVATE_TICKET_ERROR, message)
      } else {
        val message = it.getErrorMessage()
        if (message != null) {
          showDialog(requireContext(), message)
        } else {
          SnackbarFactory.make(rootLayout, R.string.error_text_generic).show()
        }
      }
    })

    // Saved after the observers are registered and used later by onDestroyView and by the EXPIRED
    // branch to undo the full brightness set for an activated ticket.
    previousScreenBrightness = activity?.window?.attributes?.screenBrightness ?: 1f
  }

  /**
   * Releases the QR view and puts the window brightness back, so leaving the screen does not keep
   * the display at full brightness.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    qrCodeView.dispose()

    setScreenBrightness(previousScreenBrightness)
  }

  override fun onStart() {
    super.onStart()
    (fragmentManager?.findFragmentByTag("TicketSingleActivationDialogFragment.tag") as? TicketSingleActivationFragment)?.listener = this
  }

  /**
   * Called by the single-activation dialog and passed straight to the view model, whose result
   * comes back through stateLiveData or errorEvents.
   */
  override fun onActivateTicket(walletItemId: Int) {
    viewModel.activateTicket(walletItemId)
  }

  override fun onTagDiscovered(tag: Tag?) {
  }

  /**
   * Called for every emitted state. Loading and Error only switch the two overlay views, and only
   * Success touches the ticket views.
   */
  private fun renderState(state: TicketActivationViewModel.ActivationState) {
    val isLoading = state == TicketActivationViewModel.ActivationState.Loading
    loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    errorView.visibility = if (state is TicketActivationViewModel.ActivationState.Error) View.VISIBLE else View.GONE

    if (state is TicketActivationViewModel.ActivationState.Success) {
      ticketTitle.text = state.productName
      ticketSubTitle.text = getString(R.string.ticket_activation_label_sub_title, state.passengerType.label, state.validityLabel)
      // A null id falls back to "Unknown ID", which is 10 characters and so is shortened too, to
      // "Unkn n ID".
      val accountIdStringLong = state.accountId ?: "Unknown ID"
      // Longer ids are shortened to their first and last four characters
      accountId.text = if (accountIdStringLong.length > 8) {
        accountIdStringLong.take(4) + ' ' + accountIdStringLong.takeLast(4)
      } else {
        accountIdStringLong
      }

      // A single handler is built on each render so it captures the latest state, and it is shared
      // by the activate and activate-another buttons. A multi-activation carnet opens the dialog
      // by ticket id, any other multi-activation ticket opens it by wallet item id, and everything
      // else opens the single dialog wired back to this fragment.
      val onActivateHandler = ThrottledClickListener(onCLick = {
        if (state.carnetId != null && state.isMultiActivation) {
          val dialog = TicketMultiActivationFragment.newInstanceForTicket(state.ticketId)
          dialog.show(fragmentManager!!, "TicketMultiActivationDialogFragment.tag")
        } else if (state.isMultiActivation) {
          val dialog = TicketMultiActivationFragment.newInstanceForWalletItem(state.walletItemId)
          dialog.show(fragmentManager!!, "TicketMultiActivationDialogFragment.tag")
        } else {
          val dialog = TicketSingleActivationFragment.newInstance(state.walletItemId)
          dialog.listener = this
          dialog.show(fragmentManager!!, "TicketSingleActivationDialogFragment.tag")
        }
      })
      activateTicketButton.setOnClickListener(onActivateHandler)
      activateAnotherButton.setOnClickListener(onActivateHandler)

      when (state.ticketState) {
        AWAITING_ACTIVATION -> {
          refreshQrCodeLayout.visibility = View.GONE
        }
        ACTIVATED -> {
          refreshQrCodeLayout.visibility = View.GONE
          state.time?.let { dateTime ->
            val countDownSeconds = dateTime.until(state.expiryDate, ChronoUnit.SECONDS)
            activatedCountDown.text = formatDuration(countDownSeconds)
            setScreenBrightness(1f)
            state.qrCode?.let { qrCodeView.setQrCode(it) }
          }
        }
        // Brightness goes back to the saved value, and a transition is started so the switch from
        // activated to expired views animates.
        EXPIRED -> {
          refreshQrCodeLayout.visibility = View.GONE
          setScreenBrightness(previousScreenBrightness)
          TransitionManager.beginDelayedTransition(rootLayout)
        }
        // Only these two statuses show the refresh layout, whose button calls refreshWallet.
        TIME_NOT_DETERMINED, NO_VALID_QR_CODE -> {
          refreshQrCodeLayout.visibility = View.VISIBLE
        }
        else -> Unit
      }

      updateTicketTheme(state.ticketColor, state.ticketState)

      // More than one ticket ready uses the counted message, so 3 shows the multiple-ticket text
      // with 3. A count of 1 or 0 uses the plain text.
      activateText.text = if (state.availableTicketsForActivation > 1) {
        getString(R.string.ticket_activation_text_multiple_ready_to_activate, state.availableTicketsForActivation)
      } else {
        getString(R.string.ticket_activation_text_ready_to_activate)
      }
      activatedMultiplePassengersLayout.visibility =
          if (state.ticketState == ACTIVATED && state.isMultiActivation) View.VISIBLE else View.GONE
      // Activate-another appears only for an activated multi-activation carnet that still has at
      // least one ticket left.
      activateAnotherButton.visibility =
          if (state.ticketState == ACTIVATED && state.carnetId != null && state.isMultiActivation && state.availableTicketsForActivation > 0) View.VISIBLE else View.GONE
      // The passenger count is both the plural selector and the format argument.
      passengersText.text = resources.getQuantityString(R.plurals.ticket_activation_passengers, state.passengersForPrimaryTicket, state.passengersForPrimaryTicket)

      customerAccountLayout.visibility = if (state.ticketState != AWAITING_ACTIVATION) View.VISIBLE else View.GONE
      ticketIcon.visibility = if (state.ticketState == AWAITING_ACTIVATION) View.VISIBLE else View.GONE
      activateLayout.visibility = if (state.ticketState == AWAITING_ACTIVATION) View.VISIBLE else View.GONE
      qrCodeView.visibility = if (state.ticketState == ACTIVATED) View.VISIBLE else View.GONE
      activatedLayout.visibility = if (state.ticketState == ACTIVATED && state.qrCode != null) View.VISIBLE else View.GONE
      expiredText.visibility = if (state.ticketState == EXPIRED) View.VISIBLE else View.GONE
      // && binds tighter than ||, so the icon shows when the ticket has expired, or when it is
      // activated but has no QR code.
      expiredIcon.visibility =
          if (state.ticketState == EXPIRED || state.ticketState == ACTIVATED && state.qrCode == null) View.VISIBLE else View.GONE
    }
  }

  /**
   * Changing the screenBrightness field alone has no effect. Assigning attributes back to the
   * window is what applies the new value.
   */
  private fun setScreenBrightness(brightness: Float) {
    activity?.window?.run {
      attributes?.screenBrightness = brightness
      attributes = attributes
    }
  }

  /**
   * The white background and navigation colours are applied first, then the status may override
   * them. AWAITING_ACTIVATION clears the background again, and other statuses keep the white.
   */
  private fun updateTicketTheme(ticketColor: TicketColor, ticketStatus: UserTicket.TicketStatus) {
    activity?.apply { setTransparentNavigation(
        R.color.white,
        R.color.white) }
    rootLayout.setBackgroundResource(R.color.white)

    val fullAlpha = ContextCompat.getColor(requireContext(), R.color.inactiveColorDark)
    // Alpha 51 on the 0–255 scale gives the inactive colour at about a fifth opacity, used for the
    // expired background and status bar.
    val fadedColor = ColorUtils.setAlphaComponent(fullAlpha, 51)

    when (ticketStatus) {
      UserTicket.TicketStatus.AWAITING_ACTIVATION -> {
        rootLayout.background = null
        ticketColorView.setTicketColor(ticketColor)
        ticketColorView.fadeIn()
      }
      ACTIVATED -> {
        rootLayout.background = ticketColor.createGradientBackground(requireContext())
        activity?.window?.statusBarColor = ticketColor.statusbarColor(requireContext())
        ticketColorView.setTicketColor(ticketColor)
        ticketColorView.fadeIn()
      }
      EXPIRED -> {
        rootLayout.setBackgroundColor(fadedColor)
        qrCodeLayout.setCardBackgroundColor(fullAlpha)
        activity?.window?.statusBarColor = fadedColor
        ticketColorView.fadeOut()
      }
      else -> {
        // Ignored
      }
    }
  }

  companion object {
    /**
     * Writes the id under "wallet_id", the key onActivityCreated reads. Passing -1 would make that
     * read fail.
     */
    fun newInstance(walletItemId: Int): TicketActivationFragment {
      val fragment = TicketActivationFragment()
      val args = Bundle()
      args.putInt("wallet_id", walletItemId)
      fragment.arguments = args
      return fragment
    }
  }
}
