/*
 * Defines the local store for the signed-in user that DatabaseUserStore backs with SQLDelight. It
 * offers a reactive read of the record, one full write, per-field updates keyed by a Long id, a
 * clear and a favourite-recipient insert.
 */
package com.fentarix.data.account.user

import app.di.util.Optional
import com.fentarix.data.common.database.User
import com.fentarix.data.wallet.PersistableConnectedRecipient
import io.reactivex.Completable
import io.reactivex.Observable

interface UserStore {
  fun observeUser(): Observable<Optional<User>>
  fun saveUser(
    email: String,
    name: String,
    surname: String,
    displayName: String?,
    isRegistered: Boolean,
    isLoggedIn: Boolean,
    isTermsAccepted: Boolean,
    isActivated: Boolean,
    isTravelUpdatesAccepted: Boolean,
    isNewsAccepted: Boolean,
    isWalletUpdatesAccepted: Boolean,
    isBlocked: Boolean,
    isOverSixteen: Boolean,
    outdatedNotificationPrompt: Long,
    lastOfflineMessageDate: Long,
    userDeviceId: String,
    customerId: String,
    accountId: Int
  )

  fun setNewsAccepted(id: Long, value: Boolean)
  fun setTravelUpdatesAccepted(id: Long, value: Boolean)
  fun setEmail(id: Long, email: String)
  fun setName(id: Long, firstName: String, lastName: String)
  fun setOverSixteen(id: Long, value: Boolean)
  /**
   * Only this method and observeUser are reactive; the other methods return nothing and do their
   * work when called.
   */
  fun clearUser(): Completable
  fun insertRecipient(recipient: PersistableConnectedRecipient)
}
