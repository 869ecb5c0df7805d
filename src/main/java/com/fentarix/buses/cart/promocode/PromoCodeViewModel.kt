/*
 * Applies a promo code to the cart and reports the result to PromoCodeFragment through live data.
 * onStart keeps promoCodeLiveData in step with the current promotion until stop. applyPromoCode
 * runs the cart request on the io scheduler and delivers results on postExecutionThread. It then
 * turns a present promotion, an absent one or a failure into a dismiss event or an error event,
 * each logged to analytics.
 */
package com.fentarix.buses.cart.promocode

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.cart2.CartRepository
import app.cart2.PromotionRepository
import app.di.util.Optional
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import io.reactivex.schedulers.Schedulers

class PromoCodeViewModel(
    private val cartRepository: CartRepository,
    private val promoCodeRepository: PromotionRepository
) : BaseViewModel() {

    val stateLiveData = SingleLiveEvent<ApplyState>()
    val dismissLiveData = SingleLiveEvent<Boolean>()
    val promoCodeLiveData = MutableLiveData<String>()
    /**
     * True from subscription until the result or the error arrives; the fragment maps it to
     * isCancelable.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    sealed class ApplyState {
        data class Error(val errorMessage: String) : ApplyState()
        object GenericError : ApplyState()
    }

    override fun onStart() {
        super.onStart()

        // distinctUntilChanged skips repeated equal promotions, so the input is not reset for
        // them, and an absent promotion leaves the last code in place.
        promoCodeRepository.observePromotion()
            .distinctUntilChanged()
            .observeOn(postExecutionThread.scheduler)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { optState ->
                    optState?.value?.code?.let {
                        promoCodeLiveData.value = it
                    }
                },
                ::onError
            )
            .disposeOnStop()
    }

    /**
     * Unlike the onStart subscription, this one is disposed only when the view model is cleared,
     * so the request keeps running after the fragment stops.
     */
    fun applyPromoCode(promoCode: String) {
        // Once applyPromotion completes, the first promotion emission decides the outcome, so a
        // completed apply with no current promotion still counts as a failure.
        cartRepository.applyPromotion(promoCode)
            .andThen(promoCodeRepository.observePromotion().take(1))
            .doOnSubscribe {
                // Runs before subscribeOn, so the value is posted rather than set
                loadingLiveData.postValue(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(
                { optState ->
                    loadingLiveData.value = false

                    // Present means a promotion now exists, so the dialog closes; any other value
                    // shows the generic error.
                    when (optState) {
                        is Optional.Present -> {
                            dismissLiveData.setEvent(true)
                            AnalyticsLogger.logPromoCode(AnalyticsEvent.BASKET_APPLY_PROMO_SUCCESS, promoCode)
                        }
                        else -> {
                            stateLiveData.setEvent(ApplyState.GenericError)
                            AnalyticsLogger.logPromoCode(AnalyticsEvent.BASKET_APPLY_PROMO_ERROR, promoCode)
                        }
                    }
                },
                { e ->
                    loadingLiveData.value = false
                    // An exception with the message "Code expired" becomes Error("Code expired")
                    // under the input, while a null message falls back to GenericError.
                    stateLiveData.setEvent(e.message?.let { ApplyState.Error(it) } ?: ApplyState.GenericError)
                    RxErrorHandler.reportError(e)
                    AnalyticsLogger.logPromoCode(AnalyticsEvent.BASKET_APPLY_PROMO_ERROR, promoCode)
                }
            ).disposeOnCleared()
    }
}
