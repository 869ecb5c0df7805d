/*
 * Asks the account manager to resend the activation message and returns its result entity
 * directly.
 */
package com.fentarix.domain.account

import com.fentarix.data.account.signupresend.SignUpResendActivationEntity
import io.reactivex.Single

class ResendActivationUseCase(
        private val accountRepository: AccountManager) {

    fun resendActivation(): Single<SignUpResendActivationEntity> {
        return accountRepository.resendActivation()
    }
}
