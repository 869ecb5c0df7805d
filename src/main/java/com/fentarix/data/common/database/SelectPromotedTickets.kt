/*
 * Declares a read-only view of a promoted ticket record and a data class that implements it with
 * exactly the same seventeen properties. Each record pairs ticket, product, grouping and
 * passenger-type ids with display text, colors and three position values. The data class supplies
 * equality over all fields, and its override changes only how a record prints.
 */
package com.fentarix.data.common.database

public interface SelectPromotedTickets {
  public val ticketId: Int

  public val productId: Int

  public val groupingId: Int

  public val groupingLabel: String?

  public val price: Double

  /**
   * price and all four ids are non-null, so every record has them, while the label and description
   * fields may be null.
   */
  public val passengerTypeId: Int

  /**
   * Both availability bounds are kept as plain strings, and nothing here parses or compares them
   * as times.
   */
  public val availableFrom: String?

  public val availableTo: String?

  public val passengerTypeLabel: String?

  public val passengerDescription: String?

  public val label: String?

  public val icon: String?

  public val colors: List<String>

  /**
   * colors is a non-null list that may still be empty, while this angle may be null on its own.
   */
  public val colorAngle: Int?

  public val groupingPosition: Int?

  public val productPosition: Int?

  public val passengerTypePosition: Int?

  public data class SelectPromotedTicketsImpl(
    public override val ticketId: Int,
    public override val productId: Int,
    public override val groupingId: Int,
    public override val groupingLabel: String?,
    public override val price: Double,
    public override val passengerTypeId: Int,
    public override val availableFrom: String?,
    public override val availableTo: String?,
    public override val passengerTypeLabel: String?,
    public override val passengerDescription: String?,
    public override val label: String?,
    public override val icon: String?,
    public override val colors: List<String>,
    public override val colorAngle: Int?,
    public override val groupingPosition: Int?,
    public override val productPosition: Int?,
    public override val passengerTypePosition: Int?,
  ) : SelectPromotedTickets {
    // Prints each property under its own name, one per line, behind the SelectPromotedTickets.Impl
    // header. trimMargin cuts each line up to its leading bar.
    override fun toString(): String = """
        |SelectPromotedTickets.Impl [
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
  }
}
