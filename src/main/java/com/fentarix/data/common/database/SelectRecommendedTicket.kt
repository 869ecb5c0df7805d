/*
 * Defines a read-only view of a recommended ticket row. The row combines a grouping, a product and
 * a passenger type with display details. A value class implements the view and carries two extra
 * availability strings that the interface does not expose. Callers read through the interface.
 * Impl sets equality, hashing and text output over every constructor value, including both
 * availability strings. So two Impls that differ only in availableFrom or availableTo are unequal
 * and usually hash differently.
 */
package com.fentarix.data.common.database

public interface SelectRecommendedTicket {
  public val ticketId: Int

  public val productId: Int

  public val groupingId: Int

  public val groupingLabel: String?

  public val price: Double

  public val passengerTypeId: Int

  public val passengerTypeLabel: String?

  public val passengerDescription: String?

  public val label: String?

  public val icon: String?

  public val colors: List<String>

  public val colorAngle: Int?

  public val groupingPosition: Int?

  public val productPosition: Int?

  public val passengerTypePosition: Int?

  public data class Impl(
    public override val ticketId: Int,
    public override val productId: Int,
    public override val groupingId: Int,
    public override val groupingLabel: String?,
    public override val price: Double,
    public override val passengerTypeId: Int,
    public val availableFrom: String?,
    public val availableTo: String?,
    public override val passengerTypeLabel: String?,
    public override val passengerDescription: String?,
    public override val label: String?,
    public override val icon: String?,
    public override val colors: List<String>,
    public override val colorAngle: Int?,
    public override val groupingPosition: Int?,
    public override val productPosition: Int?,
    public override val passengerTypePosition: Int?,
  ) : SelectRecommendedTicket {
    // Renders each constructor value on its own line. trimMargin strips everything up to and
    // including each leading bar, so the output starts at the class name and the fields are
    // indented by two spaces.
    public override fun toString(): String = """
        |SelectRecommendedTicket.Impl [
        |  ticketId: $ticketId
        |  productId: $productId
        |  groupingId: $groupingId
        |  groupingLabel: $groupingLabel
        |  price: $price
        |  passengerTypeId: $passengerTypeId
        |  availableFrom: $availableFrom
        |  availableTo: $availableTo
        |  passengerTypeLabel: $passengerTypeLabel
        |  passengerDescription: $passengerDescription
        |  label: $label
        |  icon: $icon
        |  colors: $colors
        |  colorAngle: $colorAngle
        |  groupingPosition: $groupingPosition
        |  productPosition: $productPosition
        |  passengerTypePosition: $passengerTypePosition
        |]
        """.trimMargin()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only another Impl can be equal. An object of any other SelectRecommendedTicket
      // implementation returns false here, even if its values are identical.
      if (other is SelectRecommendedTicket.Impl) {
        val ticket = other
        // price goes through Double.compareTo rather than ==. This makes NaN equal to NaN and 0.0
        // different from -0.0, which matches how Double.hashCode treats those values below.
        return (ticketId == ticket.ticketId &&
            productId == ticket.productId &&
            groupingId == ticket.groupingId &&
            groupingLabel == ticket.groupingLabel &&
            price.compareTo(other.price) == 0 &&
            passengerTypeId == ticket.passengerTypeId &&
            availableFrom == ticket.availableFrom &&
            availableTo == ticket.availableTo &&
            passengerTypeLabel == ticket.passengerTypeLabel &&
            passengerDescription == ticket.passengerDescription &&
            label == ticket.label &&
            icon == ticket.icon &&
            colors == ticket.colors &&
            colorAngle == ticket.colorAngle &&
            groupingPosition == ticket.groupingPosition &&
            productPosition == ticket.productPosition &&
            passengerTypePosition == ticket.passengerTypePosition)
      } else {
        return false
      }
    }

    // Folds every value into result in the same order that equals checks them. Each step
    // multiplies the running value by 31 and adds the next hash, wrapping silently on Int
    // overflow. For example, with ticketId 1, productId 2 and groupingId 3, result goes to 1, then
    // 2 + 31 * 1 = 33, then 3 + 31 * 33 = 1026.
    public override fun hashCode(): Int {
      var result = ticketId
      result = productId + 31 * result
      result = groupingId + 31 * result
      // Nullable values use Kotlin's Any?.hashCode, which returns 0 for null, so a null label or
      // position adds nothing instead of throwing.
      result = groupingLabel.hashCode() + 31 * result
      result = price.hashCode() + 31 * result
      result = passengerTypeId + 31 * result
      result = availableFrom.hashCode() + 31 * result
      result = availableTo.hashCode() + 31 * result
      result = passengerTypeLabel.hashCode() + 31 * result
      result = passengerDescription.hashCode() + 31 * result
      result = label.hashCode() + 31 * result
      result = icon.hashCode() + 31 * result
      result = colors.hashCode() + 31 * result
      result = colorAngle.hashCode() + 31 * result
      result = groupingPosition.hashCode() + 31 * result
      result = productPosition.hashCode() + 31 * result
      result = passengerTypePosition.hashCode() + 31 * result
      return result
    }
  }
}
