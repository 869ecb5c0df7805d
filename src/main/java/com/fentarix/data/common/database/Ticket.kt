/*
 * Describes a ticket row and provides a concrete class with value equality, plus the column
 * adapters that store its non-primitive fields as strings. TicketImpl adds two activation
 * date-times that the interface does not expose. Both appear in toString, equals and hashCode.
 * equals checks every constructor property in declaration order, and hashCode folds the same
 * properties in the same order, so equal instances hash alike.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.LocalDateTime

interface Ticket {
  val id: Int
  val passengerTypeId: Int
  val groupingId: Int
  val productId: Int
  val name: String?
  val label: String?
  val price: Double
  val availableFrom: String?
  val availableTo: String?
  val expiry: Long
  val isPurchasable: Boolean
  val isPromoted: Boolean
  val isMultiActivation: Boolean
  val restricted: Boolean?
  val restrictedMessage: String?
  val ticketTypeIdentifier: String?
  val colors: List<String>
  val colorAngle: Int?

  class TicketImpl(
      override val id: Int,
      override val passengerTypeId: Int,
      override val groupingId: Int,
      override val productId: Int,
      override val name: String?,
      override val label: String?,
      override val price: Double,
      override val availableFrom: String?,
      override val availableTo: String?,
      val activateFrom: LocalDateTime?,
      val activateTo: LocalDateTime?,
      override val expiry: Long,
      override val isPurchasable: Boolean,
      override val isPromoted: Boolean,
      override val isMultiActivation: Boolean,
      override val restricted: Boolean?,
      override val restrictedMessage: String?,
      override val ticketTypeIdentifier: String?,
      override val colors: List<String>,
      override val colorAngle: Int?
  ) : Ticket {
    // Most labels match the property names, but isPurchasable and isPromoted print as purchasable
    // and promoted.
    override fun toString(): String {
      return """
        |Ticket.Impl [
        |  id: $id
        |  passengerTypeId: $passengerTypeId
        |  groupingId: $groupingId
        |  productId: $productId
        |  name: $name
        |  label: $label
        |  price: $price
        |  availableFrom: $availableFrom
        |  availableTo: $availableTo
        |  activateFrom: $activateFrom
        |  activateTo: $activateTo
        |  expiry: $expiry
        |  purchasable: $isPurchasable
        |  promoted: $isPromoted
        |  isMultiActivation: $isMultiActivation
        |  restricted: $restricted
        |  restrictedMessage: $restrictedMessage
        |  ticketTypeIdentifier: $ticketTypeIdentifier
        |  colors: $colors
        |  colorAngle: $colorAngle
        |]
        """.trimMargin()
    }

    // Only another TicketImpl can be equal; any other Ticket implementation fails the type check
    // even with matching values.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TicketImpl) return false
      if (id != other.id) return false
      if (passengerTypeId != other.passengerTypeId) return false
      if (groupingId != other.groupingId) return false
      if (productId != other.productId) return false
      if (name != other.name) return false
      if (label != other.label) return false
      // price uses compareTo, so NaN matches NaN and 0.0 differs from -0.0, in line with the bit
      // pattern hashed for price below.
      if (price.compareTo(other.price) != 0) return false
      if (availableFrom != other.availableFrom) return false
      if (availableTo != other.availableTo) return false
      // Nullable LocalDateTime values compare with ==, so two nulls are equal and a null never equals a
      // non-null.
      if (activateFrom != other.activateFrom) return false
      if (activateTo != other.activateTo) return false
      if (expiry != other.expiry) return false
      if (isPurchasable != other.isPurchasable) return false
      if (isPromoted != other.isPromoted) return false
      if (isMultiActivation != other.isMultiActivation) return false
      if (restricted != other.restricted) return false
      if (restrictedMessage != other.restrictedMessage) return false
      if (ticketTypeIdentifier != other.ticketTypeIdentifier) return false
      // List equality is element by element in order, so the same colors in a different order make
      // two tickets unequal.
      if (colors != other.colors) return false
      if (colorAngle != other.colorAngle) return false
      return true
    }

    override fun hashCode(): Int {
      // Int fields are added directly as their own hash.
      var result = id
      result = 31 * result + passengerTypeId
      result = 31 * result + groupingId
      result = 31 * result + productId
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (label?.hashCode() ?: 0)
      // The Double is folded by XORing the high half of its bit pattern into the low half, the
      // same way as the coordinates in Address2.
      val priceBits = java.lang.Double.doubleToLongBits(price)
      result = 31 * result + (priceBits xor (priceBits ushr 32)).toInt()
      result = 31 * result + (availableFrom?.hashCode() ?: 0)
      result = 31 * result + (availableTo?.hashCode() ?: 0)
      result = 31 * result + (activateFrom?.hashCode() ?: 0)
      result = 31 * result + (activateTo?.hashCode() ?: 0)
      // The Long expiry is folded the same way; for example, expiry 0x100000005 gives 0x100000004
      // after the XOR and contributes 4.
      result = 31 * result + (expiry xor (expiry ushr 32)).toInt()
      // Non-null booleans add 1 or 0, while the nullable restricted goes through Boolean.hashCode,
      // which gives 1231 for true and 1237 for false, with 0 for null.
      result = 31 * result + if (isPurchasable) 1 else 0
      result = 31 * result + if (isPromoted) 1 else 0
      result = 31 * result + if (isMultiActivation) 1 else 0
      result = 31 * result + (restricted?.hashCode() ?: 0)
      result = 31 * result + (restrictedMessage?.hashCode() ?: 0)
      result = 31 * result + (ticketTypeIdentifier?.hashCode() ?: 0)
      // The list hash depends on element order, consistent with the ordered comparison in equals.
      result = 31 * result + colors.hashCode()
      result = 31 * result + (colorAngle?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Converts the two LocalDateTime columns and the list of colors to and from single String columns.
   */
  class TicketColumnAdapters(
      val activateFromAdapter: ColumnAdapter<LocalDateTime, String>,
      val activateToAdapter: ColumnAdapter<LocalDateTime, String>,
      val colorsAdapter: ColumnAdapter<List<String>, String>
  )
}
