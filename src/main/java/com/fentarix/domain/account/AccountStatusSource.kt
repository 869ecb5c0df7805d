package com.fentarix.domain.account

import app.di.util.Optional
import app.auth.state.UserStateProvider
import app.auth.state.UserStateProvider.UserState
import app.user.model.User
import d.a.b0.l
import d.a.b_2
import d.a.n

class AccountStatusSource(
        private val accountRepository: AccountManager
) : UserStateProvider {

    override fun userState(): n<UserState> {
        return accountRepository.getUserObservable().f(AccountStatusMapper)
    }

    override fun stateChanges(): b_2 {
        return accountRepository.persistLoggedInUser()
    }

    private object AccountStatusMapper : l<Optional<User>, UserState> {
        /**
         * An empty Optional or a null flag maps to false, so a missing user reads as logged out
         * and not blocked.
         */
        override fun apply(it: Optional<User>): UserState {
            return UserState(
                    loggedIn = it.value?.isLoggedIn ?: false,
                    blocked = it.value?.isBlocked ?: false
            )
        }
    }
}
