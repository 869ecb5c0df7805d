/*
 * Holds the two password values, validates them on submit and, only when both pass, calls
 * changePassword on ChangeMyInformationUseCase. Results reach the fragment through state for field
 * errors and through SingleLiveEvents for loading, success, error and returning to the form. The
 * request subscribes on the io scheduler and delivers results on the UI scheduler.
 */
package com.fentarix.buses.profile.myaccount.changepassword

import androidx.lifecycle.MutableLiveData

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.validatePassword
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.domain.account.ChangeMyInformationUseCase

import io.reactivex.schedulers.Schedulers

class ChangePasswordViewModel(private val userChangeMyInfoUseCase: ChangeMyInformationUseCase) : BaseViewModel() {

    val currentPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val successEvent = SingleLiveEvent<Boolean>()
    val returnToFormEvent = SingleLiveEvent<Boolean>()

    val state = MutableLiveData<State>()

    /**
     * Loading is signalled when the subscription starts. On failure, the error is posted before
     * returnToFormEvent, and the subscription is kept through addDisposable.
     */
    private fun submitPasswordChange(oldPassword: String, newPassword: String) {
        addDisposable(userChangeMyInfoUseCase.changePassword(oldPassword, newPassword)
                .observeOn(postExecutionThread.uiScheduler())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { loadingEvent.setEvent(true) }
                .subscribe({
                        successEvent.setEvent(true)
                    }, { error ->
                    errorEvent.value = error
                    returnToFormEvent.setEvent(true)
                })
        )
    }

    /**
     * A field whose value was never set validates to null, which makes valid false, so nothing is
     * sent. Because valid requires both fields to be VALID, both values are non-null by the time
     * toString is called.
     */
    fun submit() {
        val state = State(
            currentPassword = currentPassword.value?.let(::validatePassword),
            newPassword = newPassword.value?.let(::validatePassword))
        this.state.value = state
        if (state.valid) {
            submitPasswordChange(currentPassword.value.toString(), newPassword.value.toString())
        }
    }

    data class State(
            val currentPassword: ValidationState? = ValidationState.INVALID,
            val newPassword: ValidationState? = ValidationState.INVALID
    ) {
        /**
         * Computed once when the State is built; for example, VALID with TOO_SHORT gives false.
         */
        val valid: Boolean =
                currentPassword == ValidationState.VALID &&
                newPassword == ValidationState.VALID
    }

}
