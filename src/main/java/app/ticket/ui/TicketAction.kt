/*
 * Either show the ticket with a wallet item id, or do nothing.
 */
package app.ticket.ui

sealed class TicketAction {
    data class ShowTicket(val walletItemId: Int) : TicketAction()
    object NoAction : TicketAction()
}
