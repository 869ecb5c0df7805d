/*
 * Represents a stored user account: identity and name fields, a display name that may be null,
 * nine status and consent flags, two further Long values, and install, customer and account ids.
 * The Impl class makes rows comparable by value over all nineteen fields. Since toString, equals
 * and hashCode each walk every field, a field added to the constructor must be added to all three.
 */
package com.fentarix.data.common.database

public interface User {
  public val id: Long

  public val email: String

  public val firstName: String

  public val surname: String

  public val displayName: String?

  public val isBlocked: Boolean

  public val isLoggedIn: Boolean

  public val isRegistered: Boolean

  public val isActivated: Boolean

  public val isTermsAccepted: Boolean

  public val isNewsAccepted: Boolean

  public val isTravelUpdatesAccepted: Boolean

  public val isWalletUpdatesAccepted: Boolean

  public val isOverSixteen: Boolean

  public val notificationPrompt: Long

  public val lastOfflineDate: Long

  public val installId: String

  public val customerId: String

  public val accountId: Int

  /**
   * All fields are vals, so a changed user means building a new instance, and only displayName may
   * be null.
   */
  public class UserImpl(
    public override val id: Long,
    public override val email: String,
    public override val firstName: String,
    public override val surname: String,
    public override val displayName: String?,
    public override val isBlocked: Boolean,
    public override val isLoggedIn: Boolean,
    public override val isRegistered: Boolean,
    public override val isActivated: Boolean,
    public override val isTermsAccepted: Boolean,
    public override val isNewsAccepted: Boolean,
    public override val isTravelUpdatesAccepted: Boolean,
    public override val isWalletUpdatesAccepted: Boolean,
    public override val isOverSixteen: Boolean,
    public override val notificationPrompt: Long,
    public override val lastOfflineDate: Long,
    public override val installId: String,
    public override val customerId: String,
    public override val accountId: Int,
  ) : User {
    /**
     * Every field is printed, including email, names and customerId, so logging this object writes
     * those values out.
     */
    public override fun toString(): String = """
        |User.Impl [
        |  id: $id
        |  email: $email
        |  firstName: $firstName
        |  surname: $surname
        |  displayName: $displayName
        |  isBlocked: $isBlocked
        |  isLoggedIn: $isLoggedIn
        |  isRegistered: $isRegistered
        |  isActivated: $isActivated
        |  isTermsAccepted: $isTermsAccepted
        |  isNewsAccepted: $isNewsAccepted
        |  isTravelUpdatesAccepted: $isTravelUpdatesAccepted
        |  isWalletUpdatesAccepted: $isWalletUpdatesAccepted
        |  isOverSixteen: $isOverSixteen
        |  notificationPrompt: $notificationPrompt
        |  lastOfflineDate: $lastOfflineDate
        |  installId: $installId
        |  customerId: $customerId
        |  accountId: $accountId
        |]
        """.trimMargin()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only a UserImpl can match, so a user from another User implementation with identical
      // values compares unequal.
      if (other !is UserImpl) return false
      // Comparison returns at the first differing field, starting with id.
      if (id != other.id) return false
      if (email != other.email) return false
      if (firstName != other.firstName) return false
      if (surname != other.surname) return false
      if (displayName != other.displayName) return false
      if (isBlocked != other.isBlocked) return false
      if (isLoggedIn != other.isLoggedIn) return false
      if (isRegistered != other.isRegistered) return false
      if (isActivated != other.isActivated) return false
      if (isTermsAccepted != other.isTermsAccepted) return false
      if (isNewsAccepted != other.isNewsAccepted) return false
      if (isTravelUpdatesAccepted != other.isTravelUpdatesAccepted) return false
      if (isWalletUpdatesAccepted != other.isWalletUpdatesAccepted) return false
      if (isOverSixteen != other.isOverSixteen) return false
      if (notificationPrompt != other.notificationPrompt) return false
      if (lastOfflineDate != other.lastOfflineDate) return false
      if (installId != other.installId) return false
      if (customerId != other.customerId) return false
      if (accountId != other.accountId) return false
      return true
    }

    public override fun hashCode(): Int {
      // Long.hashCode XORs the upper and lower 32 bits, so an id of 5 hashes to 5.
      var result = id.hashCode()
      result = 31 * result + email.hashCode()
      result = 31 * result + firstName.hashCode()
      result = 31 * result + surname.hashCode()
      result = 31 * result + (displayName?.hashCode() ?: 0)
      // Each flag adds 1 when true and 0 when false. The nine flags are spread apart by successive
      // multiplications by 31, so swapping two flag values usually changes the hash.
      result = 31 * result + (if (isBlocked) 1 else 0)
      result = 31 * result + (if (isLoggedIn) 1 else 0)
      result = 31 * result + (if (isRegistered) 1 else 0)
      result = 31 * result + (if (isActivated) 1 else 0)
      result = 31 * result + (if (isTermsAccepted) 1 else 0)
      result = 31 * result + (if (isNewsAccepted) 1 else 0)
      result = 31 * result + (if (isTravelUpdatesAccepted) 1 else 0)
      result = 31 * result + (if (isWalletUpdatesAccepted) 1 else 0)
      result = 31 * result + (if (isOverSixteen) 1 else 0)
      // These Long values also go through Long.hashCode, which folds the high half into the low.
      // For example, 4294967297, which is 2 to the 32 plus 1, hashes to 0.
      result = 31 * result + notificationPrompt.hashCode()
      result = 31 * result + lastOfflineDate.hashCode()
      result = 31 * result + installId.hashCode()
      result = 31 * result + customerId.hashCode()
      // Int arithmetic wraps on overflow without error, so the final value may be negative. Only
      // consistency with equals is kept.
      result = 31 * result + accountId
      return result
    }
  }
}
