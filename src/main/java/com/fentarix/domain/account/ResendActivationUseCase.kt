package com.fentarix.domain.account

import com.fentarix.data.account.signupresend.SignUpResendActivationEntity
import d.a.u

class ResendActivationUseCase(
        private val accountRepository: AccountManager) {

    /**
     * Takes no arguments, so the target account is not chosen in this class.
     */
    fun resendActivation(): u<SignUpResendActivationEntity> {
        return accountRepository.resendActivation()
    }
}
