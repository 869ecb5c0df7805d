/*
 * Backs the terms-and-conditions step of sign-up. The UI sets hasCheckedTermsAndConditions and
 * then calls signUp, which first publishes that flag through termsState and only sends the sign-up
 * request when it is true. While the request runs, loading stays true from subscription until the
 * stream ends. Success fires signUpSucceeded and logs analytics, and failures are passed to
 * errorEvents. The subscription is registered with addDisposable from BaseViewModel. Three
 * read-only accessors pass values through from InitDataPreferences.
 */
package com.fentarix.buses.signin.login.termsandconditions

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.domain.account.SignUpUseCase
import com.fentarix.domain.common.InitDataPreferences
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class TermsAndConditionsViewModel constructor(
        private val signUpUseCase: SignUpUseCase,
        private val remotePreferences: InitDataPreferences
) : BaseViewModel() {

    private val _signUpSucceeded = MutableLiveData<Boolean>()
    private val _signUpSuccessEvent = SingleLiveEvent<Boolean>()
    private val _errorEvent = SingleLiveEvent<Throwable>()
    private val _termsState = MutableLiveData<State>()
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Set by the UI when the checkbox changes; signUp reads it at call time.
     */
    var hasCheckedTermsAndConditions = false
    val signUpSucceeded: SingleLiveEvent<Boolean>
        get() = _signUpSuccessEvent
    val errorEvents: SingleLiveEvent<Throwable>
        get() = _errorEvent
    val termsState: MutableLiveData<State>
        get() = _termsState
    val loading: MutableLiveData<Boolean>
        get() = _loading

    fun signUp(
            email: String,
            password: String,
            firstName: String,
            lastName: String,
            communication: Boolean,
            personalised: Boolean,
            over16: Boolean
    ) {
        val state = State(hasCheckedTermsAndConditions)
        // termsState is emitted even when the box is unchecked, so the UI can react to a refused
        // attempt; in that case no request is made.
        _termsState.setValue(state)
        if (state.hasCheckedTermsAndConditions) {
            val disposable = signUpUseCase.signUp(
                    email,
                    password,
                    firstName,
                    lastName,
                    communication,
                    personalised,
                    over16
            )
                    .observeOn(postExecutionThread.uiScheduler())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        // doOnSubscribe sits downstream of subscribeOn, so this runs on the thread
                        // that calls signUp; setValue there requires that to be the main thread.
                        loading.setValue(true)
                        AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_ATTEMPT)
                    }
                    .doFinally(Action { loading.setValue(false) })
                    .subscribe({
                        signUpSucceeded.setEvent(true)
                        AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_SUCCESS)
                    }, {
                        // Failures only reach errorEvents; unlike the attempt and success paths,
                        // no analytics event is logged here.
                        errorEvents.setValue(it)
                    })
            addDisposable(disposable)
        }
    }

    val termsUrl : String? get() {
        // Returns the preferences' privacyPolicy value, not termsAndConditions.
        return remotePreferences.privacyPolicy
    }

    fun getMarketingUrl() : String? {
        // Reads the preferences' termsAndConditions value despite the accessor's name.
        return remotePreferences.termsAndConditions
    }

    val privacyPolicyUrl : String? get() {
        return remotePreferences.privacyPolicyUrl
    }

    data class State(
            val hasCheckedTermsAndConditions: Boolean = false
    )
}
