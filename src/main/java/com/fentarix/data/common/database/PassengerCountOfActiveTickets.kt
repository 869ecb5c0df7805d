/*
 * Holds a row that pairs a nullable passenger count with nullable activation details wrapped in
 * Encryptable. The Impl class gives it value semantics: equals and hashCode read the same two
 * fields in the same order, so any field added must go into both.
 */
package com.fentarix.data.common.database

import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.wallet.ActivationDetails

public interface PassengerCountOfActiveTickets {
  public val passengerCount: Int?

  public val activationDetails: Encryptable<ActivationDetails>?

  public class PassengerCountOfActiveTicketsImpl(
    public override val passengerCount: Int?,
    public override val activationDetails: Encryptable<ActivationDetails>?,
  ) : PassengerCountOfActiveTickets {
    public override fun toString(): String = """
        |PassengerCountOfActiveTickets.Impl [
        |  passengerCount: $passengerCount
        |  activationDetails: $activationDetails
        |]
        """.trimMargin()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PassengerCountOfActiveTicketsImpl) return false
      if (passengerCount != other.passengerCount) return false
      if (activationDetails != other.activationDetails) return false
      return true
    }

    public override fun hashCode(): Int {
      // A null count contributes 0. With passengerCount 2 and no activation details, the result is
      // 31 * 2 + 0 = 62.
      var result = passengerCount ?: 0
      result = 31 * result + (activationDetails?.hashCode() ?: 0)
      return result
    }
  }
}
