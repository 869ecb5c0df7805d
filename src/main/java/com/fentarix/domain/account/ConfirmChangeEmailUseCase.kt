/*
 * Passes the new email and its confirmation code unchanged to the account manager and returns the
 * result entity from there.
 */
package com.fentarix.domain.account

import com.fentarix.data.account.changemyinformation.ConfirmChangeEmailEntity
import io.reactivex.Single

class ConfirmChangeEmailUseCase(
        private val accountRepository: AccountManager) {

    fun confirmChangeEmail(newEmail: String, confirmEmailCode: String): Single<ConfirmChangeEmailEntity> {
        return accountRepository.confirmChangeEmail(newEmail, confirmEmailCode)
    }
}
