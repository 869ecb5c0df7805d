package com.fentarix.buses.signin.login.termsandconditions

import androidx.lifecycle.q
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.domain.account.SignUpUseCase
import com.fentarix.domain.common.InitDataPreferences
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * Runs sign-up from the terms step, and only once the terms have been accepted.
 */
class TermsAndConditionsViewModel constructor(
        private val signUpUseCase: SignUpUseCase,
        private val remotePreferences: InitDataPreferences
) : BaseViewModel() {

    private val _signUpSucceeded = q<Boolean>()
    private val _signUpSuccessEvent = SingleLiveEvent<Boolean>()
    private val _errorEvent = SingleLiveEvent<Throwable>()
    private val _termsState = q<State>()
    private val _loading = q<Boolean>()
    /**
     * Read when signUp is called, so it must be set before that call.
     */
    var hasCheckedTermsAndConditions = false
    val signUpSucceeded: SingleLiveEvent<Boolean>
        get() = _signUpSuccessEvent
    val errorEvents: SingleLiveEvent<Throwable>
        get() = _errorEvent
    val termsState: q<State>
        get() = _termsState
    val loading: q<Boolean>
        get() = _signUpSucceeded

    fun signUp(
            email: String,
            password: String,
            firstName: String,
            lastName: String,
            communication: Boolean,
            personalised: Boolean,
            over16: Boolean
    ) {
        _loading.b(true)
        // The state is published on every call, checked or not, so the view can react to an
        // unticked box.
        val state = State(hasCheckedTermsAndConditions)
        _termsState.b(state)
        // When unchecked, no request is made and no sign-up analytics are logged.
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
                    .a(postExecutionThread.scheduler)
                    .b(Schedulers.b())
                    .doOnSubscribe {
                        // The attempt is logged when the request is subscribed to, not when signUp
                        // is called.
                        loading.b(true)
                        AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_ATTEMPT)
                    }
                    .a(Action { loading.b(false) })
                    .subscribe({
                        signUpSucceeded.setEvent(true)
                        AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_SUCCESS)
                    }, {
                        // Failures only go to errorEvents, and no error analytics are logged here.
                        errorEvents.b(it)
                    })
            // Registered with the base view model so it can be disposed along with its other
            // subscriptions.
            addDisposable(disposable)
        }
    }

    fun getTermsUrl() : String {
        return remotePreferences.privacyPolicy
    }

    fun getMarketingUrl() : String {
        return remotePreferences.termsAndConditions
    }

    fun getPrivacyPolicyUrl() : String {
        return remotePreferences.privacyPolicyUrl
    }

    data class State(
            val hasCheckedTermsAndConditions: Boolean = false
    )
}
