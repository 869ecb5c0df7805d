/*
 * Holds one database row, split between the interface and its Impl. The interface exposes seven
 * category properties to callers typed against it. Impl carries those plus the rest of the row,
 * which only code holding Impl can read. As a data class, Impl compares and hashes on every
 * constructor property, not just the interface ones.
 */
package com.fentarix.data.common.database

import org.threeten.bp.LocalDateTime

interface SelectCategoryFromTicketId {
    /**
     * Non-null here, whereas the similarly named categoryId_ in Impl is nullable, so only this one
     * can be relied on to hold a value.
     */
    val categoryId: Int
    /**
     * The text members are all nullable, so consumers must handle a missing label, description,
     * area map, area description or icon.
     */
    val label: String?
    val description: String?
    val areaMap: String?
    val areaDescription: String?
    val icon: String?
    val position_: Int

    /**
     * Names ending in one or two underscores are separate values that share a base name, so label,
     * label_ and label__ can all differ; read a field by its exact name.
     */
    data class Impl(
        override val categoryId: kotlin.Int,
        override val label: String?,
        override val description: String?,
        override val areaMap: String?,
        override val areaDescription: String?,
        override val icon: String?,
        override val position_: kotlin.Int,
        val groupingId: kotlin.Int?,
        val categoryId_: kotlin.Int?,
        val label_: String?,
        val description_: String?,
        val areaMap_: String?,
        val areaDescription_: String?,
        val icon_: String?,
        val position__: kotlin.Int?,
        val id: kotlin.Int?,
        val passengerTypeId: kotlin.Int?,
        val groupingId_: kotlin.Int?,
        val productId: kotlin.Int?,
        val name: String?,
        val label__: String?,
        val price: kotlin.Double?,
        val availableFrom: String?,
        val availableTo: String?,
        val activateFrom: LocalDateTime?,
        val activateTo: LocalDateTime?,
        val expiry: Long?,
        val purchasable: Boolean?,
        val promoted: Boolean?,
        val isMultiActivation: Boolean?,
        val restricted: Boolean?,
        val restrictedMessage: String?,
        val ticketTypeIdentifier: String?,
        val colors: List<String>?,
        val colorAngle: kotlin.Int?
    ) : SelectCategoryFromTicketId {
        /**
         * trimMargin strips each line's leading spaces up to and including the pipe and drops the
         * blank first and last lines, so a line reads "  label: null" when label is null; a new
         * constructor property must be added here by hand or it is left out of the output.
         */
        override fun toString(): String = """
        |SelectCategoryFromTicketId.Impl [
        |  categoryId: $categoryId
        |  label: $label
        |  description: $description
        |  areaMap: $areaMap
        |  areaDescription: $areaDescription
        |  icon: $icon
        |  position_: $position_
        |  groupingId: $groupingId
        |  categoryId_: $categoryId_
        |  label_: $label_
        |  description_: $description_
        |  areaMap_: $areaMap_
        |  areaDescription_: $areaDescription_
        |  icon_: $icon_
        |  position__: $position__
        |  id: $id
        |  passengerTypeId: $passengerTypeId
        |  groupingId_: $groupingId_
        |  productId: $productId
        |  name: $name
        |  label__: $label__
        |  price: $price
        |  availableFrom: $availableFrom
        |  availableTo: $availableTo
        |  activateFrom: $activateFrom
        |  activateTo: $activateTo
        |  expiry: $expiry
        |  purchasable: $purchasable
        |  promoted: $promoted
        |  isMultiActivation: $isMultiActivation
        |  restricted: $restricted
        |  restrictedMessage: $restrictedMessage
        |  ticketTypeIdentifier: $ticketTypeIdentifier
        |  colors: $colors
        |  colorAngle: $colorAngle
        |]
        """.trimMargin()
    }
}
