package com.fentarix.buses.profile.myaccount.changename

import androidx.lifecycle.q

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

    val firstName = q<String?>()
    val firstNameText = q<String>()
    val surname = q<String?>()
    val surnameText = q<String>()
    val finishEvent = SingleLiveEvent<Boolean>()
    val validationState = q<State>()
    val errorEvent = SingleLiveEvent<Throwable>()

    override fun initSubscriptions() {
        val disposable = accountRepository.userObservable
            .a(postExecutionThread.uiScheduler())
            .a(
                Consumer {
                    // A missing user value shows empty fields instead of leaving the previous
                    // text.
                    firstNameText.b(it.value?.firstName ?: "")
                    surnameText.b(it.value?.surname ?: "")
                },
                this::onError
            )

        addDisposable(disposable)
    }

    fun submit() {
        // Both fields are checked on every submit, so each error label refreshes even when only
        // one changed.
        val state = State(
            firstNameState = validateUsername(firstName.value),
            surnameState = validateUsername(surname.value)
        )

        // This is published before the validity check, so a valid submit also clears earlier
        // errors.
        validationState.b(state)

        if (state.isValid) {
            // Trimming happens after validation, so validation sees the text as typed.
            val firstNameTrimmed = firstName.value?.trim()
            val surnameTrimmed = surname.value?.trim()
            updateName(firstNameTrimmed.toString(), surnameTrimmed.toString())
        }
    }

    private fun updateName(firstName: String, surname: String) {
        val disposable = userChangeMyInfoUseCase.changeName(firstName, surname)
            .a(postExecutionThread.uiScheduler())
            .subscribeOn(Schedulers.io())
            .a(
                { finishEvent.setEvent(true) },
                { errorEvent.b(it); onError(it) }
            )

        addDisposable(disposable)
    }

    data class State(
        val firstNameState: ValidationState = ValidationState.VALID,
        val surnameState: ValidationState = ValidationState.VALID
    ) {
        val isValid = firstNameState == ValidationState.VALID && surnameState == ValidationState.VALID
    }
}
