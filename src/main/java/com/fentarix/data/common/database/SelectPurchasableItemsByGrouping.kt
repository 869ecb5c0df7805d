/*
 * Declares a read-only view of a purchasable item within a grouping, and a data class implementing
 * it with the same fifteen properties. Unlike the promoted record, it has no grouping label and
 * carries a single position plus a passenger position. Data-class equality and hashing cover all
 * fields.
 */
package com.fentarix.data.common.database

public interface SelectPurchasableItemsByGrouping {
  public val ticketId: Int

  public val productId: Int

  public val groupingId: Int

  /**
   * price and the ids are non-null, while the availability strings, labels and both positions may
   * be null.
   */
  public val price: Double

  public val passengerTypeId: Int

  public val availableFrom: String?

  public val availableTo: String?

  public val passengerTypeLabel: String?

  public val passengerDescription: String?

  public val passengerPosition: Int?

  public val label: String?

  public val position: Int?

  public val icon: String?

  public val colors: List<String>

  /**
   * colors is never null but may be empty, and this angle may be null independently of it.
   */
  public val colorAngle: Int?

  public data class SelectPurchasableItemsByGroupingImpl(
    public override val ticketId: Int,
    public override val productId: Int,
    public override val groupingId: Int,
    public override val price: Double,
    public override val passengerTypeId: Int,
    public override val availableFrom: String?,
    public override val availableTo: String?,
    public override val passengerTypeLabel: String?,
    public override val passengerDescription: String?,
    public override val passengerPosition: Int?,
    public override val label: String?,
    public override val position: Int?,
    public override val icon: String?,
    public override val colors: List<String>,
    public override val colorAngle: Int?,
  ) : SelectPurchasableItemsByGrouping {
    // Prints every property under its own name behind the SelectPurchasableItemsByGrouping.Impl
    // header. trimMargin strips the indentation and bar from each line.
    override fun toString(): String = """
        |SelectPurchasableItemsByGrouping.Impl [
        |  ticketId: $ticketId
        |  productId: $productId
        |  groupingId: $groupingId
        |  price: $price
        |  passengerTypeId: $passengerTypeId
        |  availableFrom: $availableFrom
        |  availableTo: $availableTo
        |  passengerTypeLabel: $passengerTypeLabel
        |  passengerDescription: $passengerDescription
        |  passengerPosition: $passengerPosition
        |  label: $label
        |  position: $position
        |  icon: $icon
        |  colors: $colors
        |  colorAngle: $colorAngle
        |]
        """.trimMargin()
  }
}
