package com.fentarix.domain.account

import d.a.b_2

class LoginUseCase(
        private val accountRepository: AccountManager) {

    /**
     * Credentials are forwarded as given. Nothing is trimmed or validated here.
     */
    fun login(email: String, password: String): b_2 {
        return accountRepository.login(email, password)
    }
}
