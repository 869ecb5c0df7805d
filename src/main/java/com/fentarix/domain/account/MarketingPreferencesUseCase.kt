/*
 * Forwards marketing consent flags to the account manager. Each flag is nullable and passed
 * through as is, so null is not replaced by a default here.
 */
package com.fentarix.domain.account

import com.fentarix.data.account.marketingpreferences.MarketingEntity
import io.reactivex.Single

class MarketingPreferencesUseCase(
        private val accountRepository: AccountManager) {

    fun updateMarketingPreferences(newsAccepted: Boolean?, travelUpdatesAccepted: Boolean?, overSixteen: Boolean?): Single<MarketingEntity> {
        return accountRepository.updateMarketingPreferences(newsAccepted, travelUpdatesAccepted, overSixteen)
    }
}
