/*
 * Runs the account-activation and code-resend requests and exposes their outcomes as observable
 * state. Both calls subscribe on the io scheduler, deliver on the UI scheduler and register their
 * subscription through addDisposable. Results flow out through the two success events, and a
 * failure from either request lands in the shared errorEvent.
 */
package com.fentarix.buses.signin.login.activateaccount

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.BaseUserViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.account.ActivateAccountUseCase
import com.fentarix.domain.account.ResendActivationUseCase
import io.reactivex.schedulers.Schedulers

/**
 * [ActivateAccountFragment]'s view model.
 */
class ActivateAccountViewModel(
  accountRepository: AccountManager,
  private val signUpActivateUseCase: ActivateAccountUseCase,
  private val signUpResendActivationUseCase: ResendActivationUseCase) :
    BaseUserViewModel(accountRepository) {
  val errorEvent = SingleLiveEvent<Throwable>()
  /**
   * Only activateAccount drives this flag; resending shows no loading state.
   */
  val loadingState: MutableLiveData<Boolean> = MutableLiveData()
  val activateSuccessEvent = SingleLiveEvent<Boolean>()
  val resendSuccessEvent = SingleLiveEvent<Boolean>()

  /**
   * doFinally clears the loading flag after success, error or disposal alike, and because it
   * follows observeOn it runs on the UI scheduler.
   */
  fun activateAccount(activationCode: String) {
    addDisposable(
        signUpActivateUseCase.activateAccount(
            activationCode)
            .observeOn(postExecutionThread.uiScheduler())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
              // doOnSubscribe sits after subscribeOn, so it runs on the thread that calls
              // activateAccount; setting value directly therefore expects a main-thread caller.
              loadingState.value = true
              AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_VERIFY_ACCOUNT_ATTEMPT)
            }
            .doFinally { loadingState.value = false }
            .subscribe (
                {
                  activateSuccessEvent.setEvent(true)
                  AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_VERIFY_ACCOUNT_SUCCESS)
                },
                { error ->
                  errorEvent.value = error
                },
            )
    )
  }

  fun resendActivationCode() {
    addDisposable(signUpResendActivationUseCase.resendActivation()
        .observeOn(postExecutionThread.uiScheduler())
        .subscribeOn(Schedulers.io())
        .subscribe (
            { resendSuccessEvent.setEvent(true) },
            { error ->
              errorEvent.value = error
            },
        ))
  }
}
