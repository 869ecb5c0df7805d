/*
 * Describes a row that joins ticket, passenger and product values behind one interface. Impl
 * supplies every interface member and also keeps ticketLabel, the two availability strings and a
 * second price, ticketPrice_, which only Impl callers can read. The price, expiry, the two flags,
 * the colour list and groupingId are non-null. Every passenger and product field may be null, so
 * readers must handle a row with ticket data but no passenger or product data.
 */
package com.fentarix.data.common.database

import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.ticket.PersistableVariantAndValidity

interface SelectForActivation {
    val ticketName: String?
    val ticketPrice: Double
    /**
     * Always present, unlike the nullable ticketName and ticketTypeIdentifier.
     */
    val ticketExpiry: Long
    val ticketIsMultiActivation: Boolean
    val purchasable: Boolean
    /**
     * Non-null list while ticketColorAngle is nullable, so a row can hold colours with no angle;
     * the list itself may still be empty.
     */
    val ticketColors: List<String>
    val ticketColorAngle: Int?
    val ticketTypeIdentifier: String?
    val groupingId: Int
    /**
     * Nullable even though groupingId is not, so a passenger id cannot be assumed for every row
     * that has a grouping.
     */
    val passengerId: Int?
    val passengerLabel: String?
    val passengerDescription: String?
    val passengerPosition: Int?
    val productVariantAndValidity: Encryptable<PersistableVariantAndValidity>?
    val productLabel: String?
    val productDescription: String?
    val productWhenCanITravel: String?
    val productQuantity: Int?
    val productPassengerCount: Int?

    data class Impl(
        override val ticketName: kotlin.String?,
        val ticketLabel: String?,
        override val ticketPrice: kotlin.Double,
        val ticketAvailableFrom: String?,
        val ticketAvailableTo: String?,
        override val ticketExpiry: Long,
        override val ticketIsMultiActivation: Boolean,
        override val purchasable: Boolean,
        override val ticketColors: List<String>,
        override val ticketColorAngle: kotlin.Int?,
        override val ticketTypeIdentifier: String?,
        override val groupingId: kotlin.Int,
        val ticketPrice_: kotlin.Double,
        override val passengerId: kotlin.Int?,
        override val passengerLabel: String?,
        override val passengerDescription: String?,
        override val passengerPosition: kotlin.Int?,
        override val productVariantAndValidity: Encryptable<PersistableVariantAndValidity>?,
        override val productLabel: String?,
        override val productDescription: String?,
        override val productWhenCanITravel: String?,
        override val productQuantity: kotlin.Int?,
        override val productPassengerCount: kotlin.Int?
    ) : SelectForActivation {
        // Replaces the data class default layout with one property per line. ticketPrice and
        // ticketPrice_ print on separate labelled lines, so the two prices can be told apart.
        // productVariantAndValidity prints through its own toString.
        override fun toString(): String = """
        |SelectForActivation.Impl [
        |  ticketName: $ticketName
        |  ticketLabel: $ticketLabel
        |  ticketPrice: $ticketPrice
        |  ticketAvailableFrom: $ticketAvailableFrom
        |  ticketAvailableTo: $ticketAvailableTo
        |  ticketExpiry: $ticketExpiry
        |  ticketIsMultiActivation: $ticketIsMultiActivation
        |  purchasable: $purchasable
        |  ticketColors: $ticketColors
        |  ticketColorAngle: $ticketColorAngle
        |  ticketTypeIdentifier: $ticketTypeIdentifier
        |  groupingId: $groupingId
        |  ticketPrice_: $ticketPrice_
        |  passengerId: $passengerId
        |  passengerLabel: $passengerLabel
        |  passengerDescription: $passengerDescription
        |  passengerPosition: $passengerPosition
        |  productVariantAndValidity: $productVariantAndValidity
        |  productLabel: $productLabel
        |  productDescription: $productDescription
        |  productWhenCanITravel: $productWhenCanITravel
        |  productQuantity: $productQuantity
        |  productPassengerCount: $productPassengerCount
        |]
        """.trimMargin()
    }
}
