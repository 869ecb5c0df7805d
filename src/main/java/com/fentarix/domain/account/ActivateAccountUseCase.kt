/*
 * Forwards an activation code to the account manager and returns its Completable unchanged.
 */
package com.fentarix.domain.account

import io.reactivex.Completable

class ActivateAccountUseCase(
        private val accountRepository: AccountManager) {

    fun activateAccount(activationCode: String): Completable {
        return accountRepository.signUpActivate(activationCode)
    }
}
