/*
 * Fetches support details from the account manager with no caching or mapping at this level.
 */
package com.fentarix.domain.account

import com.fentarix.data.account.contactus.SupportDetailsEntity
import io.reactivex.Single

class GetSupportDetailsUseCase(
        private val accountRepository: AccountManager) {

    fun getSupportDetails(): Single<SupportDetailsEntity> {
        return accountRepository.getSupportDetails()
    }
}
