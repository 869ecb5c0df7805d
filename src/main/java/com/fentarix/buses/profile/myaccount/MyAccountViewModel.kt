/*
 * Saves one marketing preference at a time and reports failures through a single-shot event. Each
 * public setter fills one argument of the private save method and leaves the other two null. The
 * use case then runs on the io scheduler, and its result is delivered on postExecutionThread.
 * Success is ignored; an error is both posted to marketingErrors and passed to onError. Every
 * subscription is registered through addDisposable.
 */
package com.fentarix.buses.profile.myaccount

import com.fentarix.buses.common.base.BaseUserViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.data.account.marketingpreferences.MarketingEntity
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.account.MarketingPreferencesUseCase
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MyAccountViewModel(
    accountRepository: AccountManager,
    private val saveMarketingPreferencesUseCase: MarketingPreferencesUseCase
) : BaseUserViewModel(accountRepository) {

    private val marketingErrors = SingleLiveEvent<Throwable>()

    fun setEmailMarketing(value: Boolean) = saveMarketingPreferences(emailMarketing = value)

    fun setSmsMarketing(value: Boolean) = saveMarketingPreferences(smsMarketing = value)

    fun setPostMarketing(value: Boolean) = saveMarketingPreferences(postMarketing = value)

    private fun saveMarketingPreferences(
        emailMarketing: Boolean? = null,
        smsMarketing: Boolean? = null,
        postMarketing: Boolean? = null
    ) {
        // As an example, setSmsMarketing(true) calls updateMarketingPreferences(null, true, null).
        // subscribeOn applies to the whole chain wherever it sits, so placing it after observeOn
        // still moves the work to io.
        val disposable = saveMarketingPreferencesUseCase.updateMarketingPreferences(emailMarketing, smsMarketing, postMarketing)
            .observeOn(postExecutionThread.scheduler)
            .subscribeOn(Schedulers.io())
            .subscribe(EmptyMarketingConsumer) {
                // postValue can be called from any thread, so the error is published to observers
                // whatever scheduler delivers it.
                marketingErrors.postValue(it)
                onError(it)
            }
        addDisposable(disposable)
    }

    // A successful save needs no handling; only failures are reported.
    private object EmptyMarketingConsumer: Consumer<MarketingEntity> {
        override fun accept(marketingEntity: MarketingEntity?) { }
    }

    /**
     * This returns the event object itself, which a caller can observe and could also post to.
     */
    fun getMarketingErrors(): SingleLiveEvent<Throwable> =
        marketingErrors

    companion object
}
