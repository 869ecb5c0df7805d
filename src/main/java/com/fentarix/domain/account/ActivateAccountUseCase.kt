package com.fentarix.domain.account

import d.a.b_2

class ActivateAccountUseCase(
        private val accountRepository: AccountManager) {

    /**
     * The activation code is forwarded unchanged, with no format check here.
     */
    fun activateAccount(activationCode: String): b_2 {
        return accountRepository.signUpActivate(activationCode)
    }
}
