/*
 * Keeps the signed-in user's local record in the SQLDelight database reached through
 * AddressDatabase. observeUser streams that record reactively, while saveUser and the set methods
 * write to it. clearUser wipes it together with planned journeys and cart items, and
 * insertRecipient stores a favourite recipient. The write methods run synchronously on the
 * caller's thread, and writes made through userQueries make observeUser query again and emit.
 */
package com.fentarix.data.account.user

import app.data.address.AddressDatabase
import app.di.util.Optional
import com.fentarix.data.common.database.User
import com.fentarix.data.wallet.PersistableConnectedRecipient
import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList
import io.reactivex.Completable
import io.reactivex.Observable

class DatabaseUserStore(
  private val database: AddressDatabase
) : UserStore {

  // Emits the first stored user, or an empty optional when none is stored.
  override fun observeUser(): Observable<Optional<User>> = database.userQueries.selectAny()
      .asObservable()
      .mapToList()
      .map {
        val first = it.firstOrNull()
        if (first == null) Optional.Empty else Optional.Present(first)
      }

  override fun saveUser(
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
  ) {
    // Arguments are positional and follow insertUser's parameter order, not this method's:
    // isBlocked comes right after displayName and isRegistered after isLoggedIn. Adding a column
    // therefore means checking both lists.
    database.userQueries.insertUser(email, name, surname, displayName, isBlocked,
        isLoggedIn, isRegistered, isActivated, isTermsAccepted, isNewsAccepted, isTravelUpdatesAccepted,
        isWalletUpdatesAccepted, isOverSixteen, outdatedNotificationPrompt, lastOfflineMessageDate, userDeviceId, customerId, accountId)
  }

  override fun setNewsAccepted(
    id: Long,
    value: Boolean
  ) {
    // The new value comes before the id here and in every setter below, matching the parameter
    // order of each update query.
    database.userQueries.updateNewsAccepted(value, id)
  }

  override fun setTravelUpdatesAccepted(
    id: Long,
    value: Boolean
  ) {
    database.userQueries.updateTravelUpdatesAccepted(value, id)
  }

  override fun setEmail(
    id: Long,
    email: String
  ) {
    database.userQueries.updateEmail(email, id)
  }

  override fun setName(
    id: Long,
    firstName: String,
    lastName: String
  ) {
    database.userQueries.updateName(firstName, lastName, id)
  }

  override fun setOverSixteen(
    id: Long,
    value: Boolean
  ) {
    database.userQueries.updateOverSixteen(value, id)
  }

  override fun clearUser(): Completable {
    // fromAction defers the three deletes until subscription, and they then run in order on the
    // subscribing thread. An exception in one delete skips the rest and fails the Completable.
    return Completable.fromAction {
      database.plannedJourneyQueries.clear()
      database.cartItemQueries.clear()
      database.userQueries.clear()
    }
  }

  override fun insertRecipient(recipient: PersistableConnectedRecipient) {
    database.favouriteQueries.insert(
        recipient.accountId,
        recipient.firstName,
        recipient.lastName,
        recipient.email,
        recipient.recipientId
    )
  }
}
