/*
 * Keeps the wallet item id in a BehaviorSubject and turns it into a live stream of that item's
 * UserTicket from WalletRepository, published through activationResult. Because the subject
 * replays its latest id, setWalletItemId may run before or after initSubscriptions subscribes.
 */
package com.fentarix.buses.tickets.activation.singleactivation

import androidx.lifecycle.MutableLiveData
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.domain.wallet.WalletRepository
import com.fentarix.domain.wallet.detail.UserTicket
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TicketSingleActivationViewModel(
    private val walletRepository: WalletRepository
) : BaseViewModel() {

    private val walletItemIdSubject = BehaviorSubject.create<Int>()

    val activationResult = MutableLiveData<UserTicket>()

    override fun initSubscriptions() {
        super.initSubscriptions()

        // Setting the same id again does not restart the repository stream, a new id makes
        // switchMap drop the old item's stream, and equal consecutive tickets are not published
        // again.
        walletItemIdSubject
            .distinctUntilChanged()
            .switchMap { id -> walletRepository.observeUserTicket(id) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(
                Consumer { userTicket -> activationResult.value = userTicket },
                FunctionConsumer(::onError)
            )
            .let(::addDisposable)
    }

    fun setWalletItemId(walletItemId: Int) {
        walletItemIdSubject.onNext(walletItemId)
    }
}
