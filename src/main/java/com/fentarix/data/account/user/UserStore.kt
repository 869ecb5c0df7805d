package com.fentarix.data.account.user

import app.di.util.Optional
import com.fentarix.data.common.database.User
import com.fentarix.data.wallet.PersistableConnectedRecipient
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Local persistence of the user and related rows. The setters address an existing row by id, while
 * saveUser inserts a new row and takes no id.
 */
interface UserStore {
  fun observeUser(): Observable<Optional<User>>
  fun saveUser(
    email: String,
    firstName: String,
    surname: String,
    displayName: String?,
    activated: Boolean,
    loggedIn: Boolean,
    passwordSet: Boolean,
    blocked: Boolean,
    isCorporateScheme: Boolean,
    isCorporateUser: Boolean,
    hasSeenScheme: Boolean,
    marketingNotifications: Boolean,
    overSixteen: Boolean,
    createdAt: Long,
    yearOfBirth: Long,
    installId: String,
    customerId: String,
    gender: Int
  )

  fun setActivated(id: Long, value: Boolean)
  fun setBlocked(id: Long, value: Boolean)
  fun setEmail(id: Long, email: String)
  fun setName(id: Long, firstName: String, lastName: String)
  fun setNotificationFlag(id: Long, value: Boolean)
  /**
   * Returns a Completable so the deletion can be scheduled and composed, rather than running at
   * call time.
   */
  fun clearAll(): Completable
  fun insertRecipient(recipient: PersistableConnectedRecipient)
}
