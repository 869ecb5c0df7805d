/*
 * Turns each ticket ActivationError case into its localized message text, read from string
 * resources through the given Context.
 */
package app.ticket.ui

import android.content.Context
import com.fentarix.buses.tickets.activation.state.TicketValidator.ActivationError
import com.oxford.bus.R

fun ActivationError.toMessage(context: Context) = when (this) {
    ActivationError.CantActivateNow -> context.getString(R.string.ticket_activation_text_error_cant_activate_now)
    ActivationError.CantTravelNow -> context.getString(R.string.ticket_activation_text_error_cant_travel_now)
    // Resource names do not follow the case names here: UserNotLoggedIn shows the user-not-found
    // text and UserSuspended the user-blocked text.
    ActivationError.UserNotLoggedIn -> context.getString(R.string.ticket_activation_text_error_user_not_found)
    ActivationError.UserSuspended -> context.getString(R.string.ticket_activation_text_error_user_blocked)
    ActivationError.TicketTypeAlreadyActivated -> context.getString(R.string.ticket_activation_text_error_ticket_type_activated)
    ActivationError.TicketNotFound -> context.getString(R.string.ticket_activation_text_error_no_ticket_found)
    ActivationError.UserOfflineTooLong -> context.getString(R.string.ticket_activation_text_error_offline_too_long)
}
