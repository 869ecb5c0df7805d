/*
 * Delegates login with email and password to the account manager unchanged.
 */
package com.fentarix.domain.account

import io.reactivex.Completable

class LoginUseCase(
        private val accountRepository: AccountManager) {

    fun login(email: String, password: String): Completable {
        return accountRepository.login(email, password)
    }
}
