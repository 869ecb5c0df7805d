/*
 * Sends tickets that were activated offline to the server and records each success locally. It
 * reads the locally activated wallet items and calls activateOfflineTickets only when there are
 * some. It then marks each successful item as activated. Any error in the chain is swallowed, so
 * callers always see completion.
 */
package com.fentarix.buses.tickets.activation.state

import app.auth.state.StateStream
import com.fentarix.domain.wallet.WalletActivationResult
import com.fentarix.domain.wallet.WalletRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class RemoteTicketActivator(
    private val walletRepository: dagger.Lazy<WalletRepository>
) : StateStream {

    override fun activateLocallyActivatedTickets(): Completable {
        return walletRepository.get().getLocallyActivatedWalletItems()
            .flatMap {
                // An empty list skips the network call and persists nothing.
                if (it.isEmpty()) {
                    Single.just(emptyList())
                } else {
                    walletRepository.get().activateOfflineTickets(it)
                }
            }
            .flatMapCompletable {
                persistResults(it)
            }
            .onErrorComplete()
    }

    private fun persistResults(activationResults: List<WalletActivationResult>): Completable {
        return Observable.fromIterable(activationResults)
            .flatMapCompletable {
                if (it is WalletActivationResult.Success) {
                    Completable.fromAction {
                        // A wallet item id that is not an integer is skipped, not marked.
                        it.walletItemId.toIntOrNull()
                            ?.let { walletRepository.get().markActivated(it) }
                    }
                } else {
                    // Results that are not Success leave the item unmarked.
                    Completable.complete()
                }
            }
    }
}
