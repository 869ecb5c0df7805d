/*
 * Wraps the three forgotten-password calls: requesting a reset, verifying the code and setting the
 * new password. Nothing here enforces their order or carries state between them, so callers must
 * resupply email and code each time.
 */
package com.fentarix.domain.account

import com.fentarix.data.account.forgottenpassword.ForgottenPasswordEntity
import io.reactivex.Single

class ForgottenPasswordUseCase(
        private val accountRepository: AccountManager) {

    fun requestReset(email: String): Single<ForgottenPasswordEntity> {
        return accountRepository.requestForgottenPassword(email)
    }

    fun verifyResetCode(email: String, code: String): Single<ForgottenPasswordEntity> {
        return accountRepository.verifyForgottenPasswordCode(email, code)
    }

    fun resetPassword(email: String, code: String, password: String): Single<ForgottenPasswordEntity> {
        return accountRepository.completeForgottenPassword(email, code, password)
    }
}
