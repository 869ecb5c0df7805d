/*
 * Validates the entered address and, if it is valid, asks ChangeMyInformationUseCase to change it,
 * publishing each outcome as LiveData for the fragment. submit stores a new State on every call,
 * so the field error updates even when no request is sent. loading is true from subscription until
 * the stream ends, whether it succeeds or fails.
 */
package com.fentarix.buses.profile.myaccount.changeemail

import androidx.lifecycle.MutableLiveData
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.validateEmail
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.domain.account.ChangeMyInformationUseCase
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel responsible for changing the users current email address.
 */
class ChangeEmailViewModel(
  private val userChangeMyInfoUseCase: ChangeMyInformationUseCase
) : BaseViewModel() {

  val email = MutableLiveData<String>()
  val state = MutableLiveData<State>()
  val successEvent = SingleLiveEvent<Unit>()
  val errorEvent = SingleLiveEvent<Throwable>()
  val loading = MutableLiveData<Boolean>()

  /**
   * With the default INVALID, a State built without arguments is not valid.
   */
  data class State(
    val email: ValidationState = ValidationState.INVALID
  ) {
    val isValid = email == ValidationState.VALID
  }

  fun submit() {
    val state = State(validateEmail(email.value))
    this.state.value = state
    // The untrimmed value is validated, but the trimmed one is sent.
    if (state.isValid) changeEmail(email.value?.trim().toString())
  }

  private fun changeEmail(emailAddress: String) {
    val disposable = userChangeMyInfoUseCase
      .changeEmail(emailAddress)
      .observeOn(postExecutionThread.uiScheduler())
      .subscribeOn(Schedulers.io())
      .doOnSubscribe { loading.value = true }
      .doFinally { loading.value = false }
      .subscribe(
        { successEvent.setEvent(Unit) },
        {
          // Posts the error for the fragment's snackbar, then passes it to BaseViewModel's
          // onError.
          errorEvent.value = it
          onError(it)
        }
      )
    addDisposable(disposable)
  }
}
