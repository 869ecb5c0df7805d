/*
 * Passes every sign-up field, including the three consent flags, straight to the account manager
 * in the same order. This use case adds no checks of its own.
 */
package com.fentarix.domain.account

import com.fentarix.data.account.signup.SignUpEntity
import io.reactivex.Single

class SignUpUseCase(
        private val accountRepository: AccountManager) {

    fun signUp(email: String, password: String, firstName: String, lastName: String, newsAccepted: Boolean, travelUpdatesAccepted: Boolean, overSixteen: Boolean): Single<SignUpEntity> {
        return accountRepository.signUp(email, password, firstName, lastName, newsAccepted, travelUpdatesAccepted, overSixteen)
    }
}
