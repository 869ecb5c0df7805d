/*
 * Exposes the account manager's user stream as the UserStateProvider's login and block state, and
 * forwards state persistence to the manager. Each emitted Optional<User> becomes one UserState, so
 * subscribers see a new state whenever the manager emits.
 */
package com.fentarix.domain.account

import app.di.util.Optional
import app.auth.state.UserStateProvider
import app.auth.state.UserStateProvider.UserState
import app.user.model.User
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

class AccountStatusSource(
        private val accountRepository: AccountManager
) : UserStateProvider {

    override fun userState(): Observable<UserState> {
        return accountRepository.getUserObservable().map(AccountStatusMapper)
    }

    override fun stateChanges(): Completable {
        return accountRepository.persistLoggedInUser()
    }

    /**
     * A missing user or null flag reads as false, so an empty Optional yields UserState(isLoggedIn
     * = false, isBlocked = false).
     */
    private object AccountStatusMapper : Function<Optional<User>, UserState> {
        override fun apply(it: Optional<User>): UserState {
            return UserState(
                    isLoggedIn = it.value?.isLoggedIn ?: false,
                    isBlocked = it.value?.isBlocked ?: false
            )
        }
    }
}
