/*
 * Declares a read-only view of one grouping record, plus a data-class holder that implements it
 * and also carries many more nullable fields. Code typed against the interface sees only the eight
 * grouping properties, while code holding the concrete class can also read the extra fields.
 * Equality, hashing and copy come from the data class and cover every constructor field, not only
 * the interface ones.
 */
package com.fentarix.data.common.database

import org.threeten.bp.LocalDateTime

public interface SelectGroupingFromTicketId {
  public val groupingId: Int

  public val categoryId: Int

  public val label: String?

  public val description: String?

  public val areaMap: String?

  public val areaDescription: String?

  public val icon: String?

  public val position: Int

  /**
   * Every field after position is nullable with no default, so each construction must pass all of
   * them, using null where a value is absent. activateFrom and activateTo are threetenbp
   * LocalDateTime values, while availableFrom and availableTo stay plain strings.
   */
  public data class SelectGroupingFromTicketIdImpl(
    public override val groupingId: Int,
    public override val categoryId: Int,
    public override val label: String?,
    public override val description: String?,
    public override val areaMap: String?,
    public override val areaDescription: String?,
    public override val icon: String?,
    public override val position: Int,
    public val id: Int?,
    public val passengerTypeId: Int?,
    public val secondaryGroupingId: Int?,
    public val productId: Int?,
    public val name: String?,
    public val labelAlt: String?,
    public val price: Double?,
    public val availableFrom: String?,
    public val availableTo: String?,
    public val activateFrom: LocalDateTime?,
    public val activateTo: LocalDateTime?,
    public val expiry: Long?,
    public val purchasable: Boolean?,
    public val promoted: Boolean?,
    public val multiActivation: Boolean?,
    public val restricted: Boolean?,
    public val restrictedMessage: String?,
    public val ticketTypeIdentifier: String?,
    public val colors: List<String>?,
    public val colorAngle: Int?,
  ) : SelectGroupingFromTicketId {
    /**
     * Several printed labels differ from the property names: position prints as position_,
     * secondaryGroupingId as groupingId_, labelAlt as label_ and multiActivation as
     * isMultiActivation. Log searches must use those labels.
     */
    override fun toString(): String = """
        |SelectGroupingFromTicketId.Impl [
        |  groupingId: $groupingId
        |  categoryId: $categoryId
        |  label: $label
        |  description: $description
        |  areaMap: $areaMap
        |  areaDescription: $areaDescription
        |  icon: $icon
        |  position_: $position
        |  id: $id
        |  passengerTypeId: $passengerTypeId
        |  groupingId_: $secondaryGroupingId
        |  productId: $productId
        |  name: $name
        |  label_: $labelAlt
        |  price: $price
        |  availableFrom: $availableFrom
        |  availableTo: $availableTo
        |  activateFrom: $activateFrom
        |  activateTo: $activateTo
        |  expiry: $expiry
        |  purchasable: $purchasable
        |  promoted: $promoted
        |  isMultiActivation: $multiActivation
        |  restricted: $restricted
        |  restrictedMessage: $restrictedMessage
        |  ticketTypeIdentifier: $ticketTypeIdentifier
        |  colors: $colors
        |  colorAngle: $colorAngle
        |]
        """.trimMargin()
  }
}
