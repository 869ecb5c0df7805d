/*
 * Domain copy of a ticket grouping row, linked to its category through categoryId.
 */
package app.ticket.product

data class TicketsGrouping(
    val groupingId: Int,
    val categoryId: Int,
    val label: String?,
    val groupingDescription: String?,
    val areaMap: String?,
    val areaDescription: String?,
    val icon: String?,
    val position: Int
)
