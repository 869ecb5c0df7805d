/*
 * Groups the profile edits (name, password and email) behind one use case. Each method passes its
 * arguments straight to the account manager without validation or transformation. It returns the
 * manager's Single, so errors and threading are whatever the manager's stream defines.
 */
package com.fentarix.domain.account

import com.fentarix.data.account.changemyinformation.ChangeEmailEntity
import com.fentarix.data.account.changemyinformation.ChangeNameEntity
import com.fentarix.data.account.changemyinformation.ChangePasswordEntity
import io.reactivex.Single

class ChangeMyInformationUseCase(
        private val accountRepository: AccountManager) {

    fun changeName(firstName: String, lastName: String): Single<ChangeNameEntity> {
        return accountRepository.changeName(firstName, lastName)
    }

    fun changePassword(currentPassword: String, newPassword: String): Single<ChangePasswordEntity> {
        return accountRepository.changePassword(currentPassword, newPassword)
    }

    fun changeEmail(newEmail: String): Single<ChangeEmailEntity> {
        return accountRepository.changeEmail(newEmail)
    }
}
