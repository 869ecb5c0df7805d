/*
 * Immutable validity record; rollover and timestamps are kept as raw strings.
 */
package app.ticket.product

data class TicketsValidity(
    val validityId: Int,
    val label: String?,
    val dayRollover: String?,
    val createdAt: String?,
    val updatedAt: String?,
)
