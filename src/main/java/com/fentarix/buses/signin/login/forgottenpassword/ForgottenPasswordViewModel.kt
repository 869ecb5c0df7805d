/*
 * Keeps the reset form in viewState and drives three use-case calls in order: request a reset
 * email, verify the emailed code, then set the new password. Each submit method validates locally
 * first and publishes the result to emailState or passwordState. It only calls the use case when
 * the input is valid. Every call runs on the io scheduler, delivers on the UI scheduler, raises a
 * per-step loading flag while it runs, and reports its outcome through one-shot events. The code
 * saved by a successful verification is what resetPassword later sends, so verification must
 * succeed before a password submit.
 */
package com.fentarix.buses.signin.login.forgottenpassword

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.validateEmail
import com.fentarix.buses.common.extension.validatePassword
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.domain.account.ForgottenPasswordUseCase
import io.reactivex.schedulers.Schedulers

class ForgottenPasswordViewModel(private val forgottenPasswordUseCase: ForgottenPasswordUseCase) : BaseViewModel() {

    /*-------------------------------------------------
         Data Classes
        -------------------------------------------------*/


    data class ViewState(
        val email: String? = "",
        val code: String = "",
        val newPassword: String = "",
        val shouldShowLoadingEmail: Boolean = false,
        val shouldShowLoadingCode: Boolean = false,
        val shouldShowLoadingPassword: Boolean = false
    )

    /**
     * The default is INVALID, so a state built without a result is never valid.
     */
    data class StateEmail(
        val email: ValidationState = ValidationState.INVALID
    ) {
        /**
         * Computed once when the object is built, from the validation result passed in.
         */
        val isValid = email == ValidationState.VALID
    }

    data class StatePassword(
        val newPassword: ValidationState? = ValidationState.INVALID
    ) {
        /**
         * A null result counts as invalid, the same as INVALID.
         */
        val isValid = newPassword == ValidationState.VALID
    }


    /*-------------------------------------------------
         Live Data
        -------------------------------------------------*/


    val viewState = MutableLiveData<ViewState>()
    /**
     * Set on every submit, valid or not, so the screen can both show and clear field errors.
     */
    val emailState = MutableLiveData<StateEmail>()
    val passwordState = MutableLiveData<StatePassword>()

    /**
     * Receives failures from both sendEmail and resendCode.
     */
    val emailError = SingleLiveEvent<Throwable>()
    val verifyCodeError = SingleLiveEvent<Throwable>()
    val resetPasswordError = SingleLiveEvent<Throwable>()
    val codeResent = SingleLiveEvent<Boolean>()
    val passwordResetComplete = SingleLiveEvent<Boolean>()
    val emailSent = SingleLiveEvent<Boolean>()
    val codeVerified = SingleLiveEvent<Boolean>()

    /*-------------------------------------------------
        UI Update Methods
    -------------------------------------------------*/

    override fun initSubscriptions(){
        super.initSubscriptions()
        // Must run before any submit, because every update copies viewState.value with ?. and a
        // null state would stay null.
        viewState.value = ViewState()
    }

    fun submitEmail() {
        val email = StateEmail(validateEmail(viewState.value?.email))
        emailState.value = (email)
        if (email.isValid) {
            sendEmail()
        }
    }

    fun submitCode(code: String) {
        // Validates the stored email rather than the code; the code goes to verifyCode as given.
        val email = StateEmail(validateEmail(viewState.value?.email))
        emailState.value = (email)
        if (email.isValid) {
            verifyCode(code)
        }
    }

    fun submitPassword() {
        val password = StatePassword(validatePassword(viewState.value?.newPassword))
        passwordState.value = (password)
        if (password.isValid) {
            resetPassword()
        }
    }

    fun resendCode() {
        // Unlike sendEmail, this sets no loading flag and runs no validation. Success fires
        // codeResent instead of emailSent.
        val email = viewState.value?.email.toString().trim()
        val disposable = forgottenPasswordUseCase.requestReset(email)
            .observeOn(postExecutionThread.uiScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe({
                codeResent.setEvent(true)}, {emailError.value = it})
        addDisposable(disposable)
    }


    private fun verifyCode(code: String){
        val email = viewState.value?.email.toString().trim()
        val disposable = forgottenPasswordUseCase.verifyResetCode(email, code)
            .observeOn(postExecutionThread.uiScheduler())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Placed below subscribeOn, so it runs on the thread that calls subscribe rather
                // than on io.
                viewState.value = viewState.value?.copy(shouldShowLoadingCode = true)
                AnalyticsLogger.logEvent(AnalyticsEvent.LOGIN_RESET_PASSWORD_ATTEMPT)
            }
            .doFinally { viewState.value= viewState.value?.copy(shouldShowLoadingCode = false)}
            .subscribe({
                // Stored only after the server accepts it. For example, verifying "123456" saves
                // it, and resetPassword then sends the email, "123456" and the new password.
                viewState.value = viewState.value?.copy(code = code)
                codeVerified.setEvent(true)
                AnalyticsLogger.logEvent(AnalyticsEvent.LOGIN_RESET_PASSWORD_CODE_CORRECT)
            }, {verifyCodeError.value = it})
        addDisposable(disposable)
    }

   private fun resetPassword(){
       val email = viewState.value?.email.toString().trim()
       // Empty unless a verification has succeeded, because the default code is "".
       val code = viewState.value?.code.toString()
       // submitPassword takes no argument, so the screen must write newPassword into viewState
       // before calling it.
       val newPassword = viewState.value?.newPassword.toString()
       val disposable = forgottenPasswordUseCase.resetPassword(email,code,newPassword)
           .observeOn(postExecutionThread.uiScheduler())
           .subscribeOn(Schedulers.io())
           .doOnSubscribe {
               viewState.value = viewState.value?.copy(shouldShowLoadingPassword = true)
               // Logs the same attempt event as code verification.
               AnalyticsLogger.logEvent(AnalyticsEvent.LOGIN_RESET_PASSWORD_ATTEMPT)
           }
           .doFinally{viewState.value = viewState.value?.copy(shouldShowLoadingPassword = false)}
           .subscribe({
               passwordResetComplete.setEvent(true)
               AnalyticsLogger.logEvent(AnalyticsEvent.LOGIN_RESET_PASSWORD_COMPLETE)
           },{resetPasswordError.value = it}
           )
       addDisposable(disposable)
    }

    private fun sendEmail(){
        val email = viewState.value?.email.toString().trim()
        val disposable = forgottenPasswordUseCase.requestReset(email)
            .observeOn(postExecutionThread.uiScheduler())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe{
                viewState.value = viewState.value?.copy(shouldShowLoadingEmail = true)
            }
            .doFinally{
                viewState.value = viewState.value?.copy(shouldShowLoadingEmail = false)
            }
            .subscribe({
                // No analytics event is logged for the email step.
                emailSent.setEvent(true)
            },{
                emailError.value = it
            })
        addDisposable(disposable)
    }
}
