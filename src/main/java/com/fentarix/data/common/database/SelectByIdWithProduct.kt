/*
 * Describes a ticket row joined with its product, grouping and passenger labels, as an interface
 * and a data class implementing it with a custom multi-line toString.
 */
package com.fentarix.data.common.database

interface SelectByIdWithProduct {
    val ticketId: Int
    val productId: Int
    val groupingId: Int
    /**
     * ticketPrice and ticketColor are non-null here, unlike price and colors in
     * SelectAllWithTicket, so the colour list may be empty but never absent.
     */
    val ticketPrice: Double
    val productLabel: String?
    val productDescription: String?
    val whenCanITravel: String?
    val passengerLabel: String?
    val ticketColor: List<String>
    val ticketColorAngle: Int?

    data class SelectByIdWithProductImpl(
        override val ticketId: Int,
        override val productId: Int,
        override val groupingId: Int,
        override val ticketPrice: Double,
        override val productLabel: String?,
        override val productDescription: String?,
        override val whenCanITravel: String?,
        override val passengerLabel: String?,
        val groupingIconPath: String?,
        override val ticketColor: List<String>,
        override val ticketColorAngle: Int?
    ) : SelectByIdWithProduct {
        // groupingIconPath is declared only on the data class, so code holding the interface type
        // cannot read it, yet it still takes part in equals, hashCode, copy and this dump.
        override fun toString(): String {
            return """
        |SelectByIdWithProduct.Impl [
        |  ticketId: $ticketId
        |  productId: $productId
        |  groupingId: $groupingId
        |  ticketPrice: $ticketPrice
        |  productLabel: $productLabel
        |  productDescription: $productDescription
        |  whenCanITravel: $whenCanITravel
        |  passengerLabel: $passengerLabel
        |  groupingIconPath: $groupingIconPath
        |  ticketColor: $ticketColor
        |  ticketColorAngle: $ticketColorAngle
        |]
        """.trimMargin()
        }
    }
}
