/*
 * Holds the name-editing state and sends the change to the account layer. initSubscriptions fills
 * the display texts from the account's user stream, and the view writes edits into firstName and
 * surname. submit validates both, publishes the result, and only when both are VALID sends the
 * trimmed names, reporting success via finishEvent and failure via errorEvent.
 */
package com.fentarix.buses.profile.myaccount.changename

import androidx.lifecycle.MutableLiveData

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.validateUsername
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.account.ChangeMyInformationUseCase

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ChangeNameViewModel(
    private val userChangeMyInfoUseCase: ChangeMyInformationUseCase,
    private val accountRepository: AccountManager
) : BaseViewModel() {

    val firstName = MutableLiveData<String?>()
    val firstNameText = MutableLiveData<String>()
    val surname = MutableLiveData<String?>()
    val surnameText = MutableLiveData<String>()
    val finishEvent = SingleLiveEvent<Boolean>()
    val validationState = MutableLiveData<State>()
    val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * Each user emission replaces both display texts on the UI scheduler, and a missing user or
     * name becomes an empty string.
     */
    override fun initSubscriptions() {
        val disposable = accountRepository.userObservable
            .observeOn(postExecutionThread.uiScheduler())
            .subscribe(
                Consumer {
                    firstNameText.setValue(it.value?.firstName ?: "")
                    surnameText.setValue(it.value?.surname ?: "")
                },
                this::onError
            )

        addDisposable(disposable)
    }

    fun submit() {
        // The state is published before deciding, so errors appear even when nothing is sent: for
        // example, VALID plus EMPTY shows the surname error and makes no request.
        val state = State(
            firstNameState = validateUsername(firstName.value),
            surnameState = validateUsername(surname.value)
        )

        validationState.setValue(state)

        if (state.isValid) {
            // Trimming happens after validation, so " Anna " is validated as entered and sent as
            // "Anna".
            val firstNameTrimmed = firstName.value?.trim()
            val surnameTrimmed = surname.value?.trim()
            updateName(firstNameTrimmed.toString(), surnameTrimmed.toString())
        }
    }

    private fun updateName(firstName: String, surname: String) {
        // The call runs on the IO scheduler and its result is handled on the UI scheduler; an
        // error goes both to errorEvent for the view and to onError.
        val disposable = userChangeMyInfoUseCase.changeName(firstName, surname)
            .observeOn(postExecutionThread.uiScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { finishEvent.setEvent(true) },
                { errorEvent.setValue(it); onError(it) }
            )

        addDisposable(disposable)
    }

    data class State(
        val firstNameState: ValidationState = ValidationState.VALID,
        val surnameState: ValidationState = ValidationState.VALID
    ) {
        /**
         * This is computed once at construction and is true only when both states are VALID; the
         * defaults make a bare State() valid.
         */
        val isValid = firstNameState == ValidationState.VALID && surnameState == ValidationState.VALID
    }
}
