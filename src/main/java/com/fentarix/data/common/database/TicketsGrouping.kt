/*
 * Describes a ticket grouping row that belongs to a category through categoryId. It has an
 * optional label, description, area map, area description and icon, and a required position. The
 * Impl class compares and hashes all eight fields in declaration order.
 */
package com.fentarix.data.common.database

public interface TicketsGrouping {
  public val groupingId: Int

  public val categoryId: Int

  public val label: String?

  public val description: String?

  public val areaMap: String?

  public val areaDescription: String?

  public val icon: String?

  public val position: Int

  public class TicketsGroupingImpl(
    public override val groupingId: Int,
    public override val categoryId: Int,
    public override val label: String?,
    public override val description: String?,
    public override val areaMap: String?,
    public override val areaDescription: String?,
    public override val icon: String?,
    public override val position: Int,
  ) : TicketsGrouping {
    /**
     * The printed name position_ differs from the property position, so a text search for
     * "position:" will not find it.
     */
    public override fun toString(): String = """
        |Tickets_grouping.Impl [
        |  groupingId: $groupingId
        |  categoryId: $categoryId
        |  label: $label
        |  description: $description
        |  areaMap: $areaMap
        |  areaDescription: $areaDescription
        |  icon: $icon
        |  position_: $position
        |]
        """.trimMargin()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Matching is by exact class, so a grouping from another TicketsGrouping implementation
      // never equals this one.
      if (other !is TicketsGroupingImpl) return false
      if (groupingId != other.groupingId) return false
      if (categoryId != other.categoryId) return false
      if (label != other.label) return false
      if (description != other.description) return false
      if (areaMap != other.areaMap) return false
      if (areaDescription != other.areaDescription) return false
      if (icon != other.icon) return false
      if (position != other.position) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = groupingId
      // Both Int ids fold in directly: groupingId 2 and categoryId 5 give 31 * 2 + 5 = 67 before
      // the text fields are added.
      result = 31 * result + categoryId
      result = 31 * result + (label?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (areaMap?.hashCode() ?: 0)
      result = 31 * result + (areaDescription?.hashCode() ?: 0)
      result = 31 * result + (icon?.hashCode() ?: 0)
      result = 31 * result + position
      return result
    }
  }
}
