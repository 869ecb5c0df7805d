/*
 * Backs the confirmation step. confirmEmail sends newEmail with the entered code to
 * ConfirmChangeEmailUseCase, and resendCode repeats the changeEmail request for the same address.
 * Results arrive on the UI scheduler as one-shot events. newEmail must be set before confirmEmail
 * runs, because it is read with !! and throws when null.
 */
package com.fentarix.buses.profile.myaccount.changeemail

import androidx.lifecycle.MutableLiveData
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.domain.account.ChangeMyInformationUseCase
import com.fentarix.domain.account.ConfirmChangeEmailUseCase
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel for confirming a change of the users email address.
 */
class ConfirmEmailViewModel(
  private val confirmChangeEmailUseCase: ConfirmChangeEmailUseCase,
  private val userChangeMyInfoUseCase: ChangeMyInformationUseCase
) : BaseViewModel() {

  val errorEvent = SingleLiveEvent<Throwable>()
  val newEmail = MutableLiveData<String>()
  val loadingEvent = SingleLiveEvent<Boolean>()
  val successEvent = SingleLiveEvent<Boolean>()
  val failureEvent = SingleLiveEvent<Boolean>()
  val resendEvent = SingleLiveEvent<Boolean>()


  /**
   * Only the start of loading is signalled, on subscribe. The outcome arrives as successEvent, or
   * on failure as both errorEvent and failureEvent, so observers can react to either one.
   */
  fun confirmEmail(confirmEmailCode: String) {
    val disposable = confirmChangeEmailUseCase
      .confirmChangeEmail(newEmail.value!!, confirmEmailCode)
      .observeOn(postExecutionThread.uiScheduler())
      .subscribeOn(Schedulers.io())
      .doOnSubscribe { loadingEvent.setEvent(true) }
      .subscribe(
        { successEvent.setEvent(true) },
        {
          errorEvent.value = it
          failureEvent.setEvent(true)
        }
      )
    addDisposable(disposable)
  }

  /**
   * Unlike confirmEmail, this sends no loading event, and a failure sets only errorEvent.
   */
  fun resendCode() {
    val disposable = userChangeMyInfoUseCase
      .changeEmail(newEmail.value.toString())
      .observeOn(postExecutionThread.uiScheduler())
      .subscribeOn(Schedulers.io())
      .subscribe({ resendEvent.setEvent(true) }, { errorEvent.value = it })
    addDisposable(disposable)
  }
}
