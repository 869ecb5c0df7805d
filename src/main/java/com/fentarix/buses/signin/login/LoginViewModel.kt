/*
 * Runs the login form. It first validates the email and password, then calls the login use case,
 * then waits for the stored user. The result goes out as one of two one-shot events: success, or a
 * typed error. Loading is true from the moment the call is subscribed until it ends in any way.
 */
package com.fentarix.buses.signin.login

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.di.util.Optional
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.validateEmail
import com.fentarix.buses.common.extension.validatePassword
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.account.LoginUseCase
import com.fentarix.domain.common.InitDataPreferences
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class LoginViewModel(
        private val accountRepository: AccountManager,
        private val loginUseCase: LoginUseCase,
        private val initDataPreferences: InitDataPreferences
) : BaseViewModel() {

    val email = MutableLiveData<String?>()
    val password = MutableLiveData<String?>()
    val formState = MutableLiveData<FormState>()
    /**
     * Set to true in doOnSubscribe and back to false in doFinally. So it is cleared after success,
     * after an error, and after disposal.
     */
    val loading = MutableLiveData<Boolean>()
    val loginSuccess = SingleLiveEvent<Boolean>()
    /**
     * Carries a one-shot event, so a screen that is re-created does not show the same error again.
     */
    val loginError = SingleLiveEvent<LoginError>()

    /**
     * The support address from the remote configuration; null when none was sent.
     */
    val remoteConfig: String?
        get() = initDataPreferences.customerSupportEmail

    fun login() {
        // Only the email is trimmed; the password is checked and sent exactly as typed. The form
        // state is published before the validity check, so the field errors show even when the
        // call never starts.
        val state = FormState(validateEmail(email.value?.trim()), validatePassword(password.value))
        formState.value = state
        // An invalid form returns here without making any network call.
        if (!state.isValid) {
            return
        }

        AnalyticsLogger.logEvent(AnalyticsEvent.LOGIN_ATTEMPT)
        // A stored user that is not activated yet must enter the code from the activation e-mail.
        // The user stream replays its last value, which is still "no user" while another screen
        // observes it, so the check waits for the user that the login stored.
        val disposable = loginUseCase.login(email.value!!.trim(), password.value!!)
                .andThen(accountRepository.userObservable.filter { it is Optional.Present }.firstOrError())
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.uiScheduler())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe({
                    // Only a user who is not activated gets the activation error. An activated
                    // user takes the success branch.
                    if (it is Optional.Present && !it.value.isActivated) {
                        loginError.setEvent(LoginError.ActivationRequiredError("Your account is not activated yet. Enter the code we e-mailed you to activate it."))
                    } else {
                        AnalyticsLogger.logEvent(AnalyticsEvent.LOGIN_SUCCESS)
                        loginSuccess.setEvent(true)
                    }
                }, {
                    // A 4xx answer carries the server's message; anything else is unknown.
                    loginError.setEvent(if (it is HttpException && it.code() in 400..499) {
                        LoginError.ServerError(it.getErrorMessage())
                    } else {
                        LoginError.UnknownLoginError(it.message)
                    })
                })
        addDisposable(disposable)
    }

    data class FormState(val emailValid: ValidationState?, val passwordValid: ValidationState?) {
        /**
         * Both fields must be VALID. A null state, meaning the field was not yet validated, counts
         * as invalid.
         */
        val isValid = emailValid == ValidationState.VALID && passwordValid == ValidationState.VALID
    }

    /**
     * The message is nullable, because UnknownLoginError passes on the throwable's message
     * unchanged.
     */
    sealed class LoginError(val message: String?) {
        class ServerError(message: String?) : LoginError(message)
        class ActivationRequiredError(message: String?) : LoginError(message)
        class UnknownLoginError(message: String?) : LoginError(message)
    }
}
