/*
 * Describes a ticket product row with optional text, quantity, passenger count and position, a
 * subscription flag, and a variant-and-validity value that is never null and is wrapped in
 * Encryptable. The adapter class carries the mapping between that wrapped value and a String
 * column. The Impl class gives rows value equality over all nine fields.
 */
package com.fentarix.data.common.database

import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.ticket.PersistableVariantAndValidity
import com.squareup.sqldelight.ColumnAdapter

public interface Product {
  public val productId: Int

  public val label: String?

  public val description: String?

  public val quantity: Int?

  public val isSubscription: Boolean

  public val whenCanITravel: String?

  public val passengerCount: Int?

  public val variantAndValidity: Encryptable<PersistableVariantAndValidity>

  public val position: Int?

  public class ProductVariantAndValidityAdapter(
    public val variantAndValidityAdapter: ColumnAdapter<Encryptable<PersistableVariantAndValidity>, String>,
  )

  public class ProductImpl(
    public override val productId: Int,
    public override val label: String?,
    public override val description: String?,
    public override val quantity: Int?,
    public override val isSubscription: Boolean,
    public override val whenCanITravel: String?,
    public override val passengerCount: Int?,
    public override val variantAndValidity: Encryptable<PersistableVariantAndValidity>,
    public override val position: Int?,
  ) : Product {
    // The header reads Tickets_product.Impl and the flag is printed as subscription, so log output
    // does not match the Kotlin names.
    public override fun toString(): String = """
        |Tickets_product.Impl [
        |  productId: $productId
        |  label: $label
        |  description: $description
        |  quantity: $quantity
        |  subscription: $isSubscription
        |  whenCanITravel: $whenCanITravel
        |  passengerCount: $passengerCount
        |  variantAndValidity: $variantAndValidity
        |  position: $position
        |]
        """.trimMargin()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductImpl) return false
      if (productId != other.productId) return false
      if (label != other.label) return false
      if (description != other.description) return false
      if (quantity != other.quantity) return false
      if (isSubscription != other.isSubscription) return false
      if (whenCanITravel != other.whenCanITravel) return false
      if (passengerCount != other.passengerCount) return false
      // This comparison defers to the equals of Encryptable, so whatever that class compares
      // decides whether two products match here.
      if (variantAndValidity != other.variantAndValidity) return false
      if (position != other.position) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = productId
      result = 31 * result + (label?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (quantity?.hashCode() ?: 0)
      // Example: productId 3 with label, description and quantity all null gives 93, then 2883,
      // then 89373. A subscription then yields 31 * 89373 + 1 = 2770564.
      result = 31 * result + (if (isSubscription) 1 else 0)
      result = 31 * result + (whenCanITravel?.hashCode() ?: 0)
      result = 31 * result + (passengerCount?.hashCode() ?: 0)
      // No null fallback is needed here because variantAndValidity is non-nullable, while each
      // nullable field contributes 0 when absent.
      result = 31 * result + variantAndValidity.hashCode()
      result = 31 * result + (position?.hashCode() ?: 0)
      return result
    }
  }
}
