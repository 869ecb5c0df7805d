/*
 * Copies the signed-in user from the account stream into userResource on the UI scheduler once
 * subscriptions start, and sends errors to the shared onError.
 */
package com.fentarix.buses.common.base

import androidx.lifecycle.MutableLiveData
import app.di.util.Optional
import app.user.model.User
import com.fentarix.domain.account.AccountManager
import io.reactivex.functions.Consumer

abstract class BaseUserViewModel(open val accountRepository: AccountManager) : BaseViewModel() {

    val userResource = MutableLiveData<Optional<User>>()

    override fun initSubscriptions() {
        super.initSubscriptions()
        accountRepository.userObservable
            .observeOn(postExecutionThread.uiScheduler())
            .subscribe(Consumer { userResource.setValue(it) }, Consumer<Throwable> { onError(it) })
            .disposeOnCleared()
    }
}
