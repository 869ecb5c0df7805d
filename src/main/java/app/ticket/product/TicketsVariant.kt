/*
 * Variant record with a required duration and a nullable label, duration type and timestamps.
 */
package app.ticket.product

data class TicketsVariant(
    val variantId: Int,
    val label: String?,
    val duration: Int,
    val durationType: String?,
    val createdAt: String?,
    val updatedAt: String?,
)
