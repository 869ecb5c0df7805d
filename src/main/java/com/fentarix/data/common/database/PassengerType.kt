/*
 * Describes a passenger type row with an id, an optional label, description and position, and a
 * primary flag. The Impl class compares and hashes all five fields in declaration order.
 */
package com.fentarix.data.common.database

public interface PassengerType {
  public val passengerTypeId: Int

  public val label: String?

  public val description: String?

  public val isPrimary: Boolean

  public val position: Int?

  public class PassengerTypeImpl(
    public override val passengerTypeId: Int,
    public override val label: String?,
    public override val description: String?,
    public override val isPrimary: Boolean,
    public override val position: Int?,
  ) : PassengerType {
    public override fun toString(): String = """
        |Tickets_passenger_type.Impl [
        |  passengerTypeId: $passengerTypeId
        |  label: $label
        |  description: $description
        |  isPrimary: $isPrimary
        |  position: $position
        |]
        """.trimMargin()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only another PassengerTypeImpl can be equal, so a different implementation of
      // PassengerType holding the same values returns false.
      if (other !is PassengerTypeImpl) return false
      if (passengerTypeId != other.passengerTypeId) return false
      if (label != other.label) return false
      if (description != other.description) return false
      if (isPrimary != other.isPrimary) return false
      if (position != other.position) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = passengerTypeId
      result = 31 * result + (label?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      // The flag folds in as 1 or 0. Because the position step multiplies by 31 once more, two
      // types that differ only in isPrimary end up with hashes 31 apart.
      result = 31 * result + (if (isPrimary) 1 else 0)
      result = 31 * result + (position?.hashCode() ?: 0)
      return result
    }
  }
}
