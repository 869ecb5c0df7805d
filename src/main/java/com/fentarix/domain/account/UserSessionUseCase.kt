/*
 * Implements the logout flows behind UserStateStreams and clears customer caches after a logout
 * succeeds. Account manager and customer repository are Lazy, so each is only resolved through
 * get() when a flow runs.
 */
package com.fentarix.domain.account

import app.auth.state.StateStream
import app.auth.state.UserStateStreams
import com.fentarix.domain.common.Task
import com.fentarix.domain.customer.CustomerRepository
import io.reactivex.Completable

class UserSessionUseCase(private val accountRepository: dagger.Lazy<AccountManager>,
                         private val customerRepository: dagger.Lazy<CustomerRepository>,
                         private val remoteActivateTicketUseCase: StateStream) : UserStateStreams {

    override fun logoutIfNotBlocked(): Completable {
        // A blocked user yields Completable.complete(). Otherwise it falls through to the same
        // chain as activateTicketsAndLogout().
        return accountRepository.get().userIsBlockedSingle.flatMapCompletable {
            if (it) Completable.complete() else activateTicketsAndLogout()
        }
    }

    /**
     * andThen subscribes to logout only after ticket activation completes, so an activation error
     * skips logout and cache clearing.
     */
    override fun activateTicketsAndLogout(): Completable {
        return remoteActivateTicketUseCase.activateLocallyActivatedTickets().andThen(accountRepository.get().logout()
            .doOnComplete { clearScopeCaches() })
    }

    override fun logout(): Completable {
        return accountRepository.get().logout()
            .doOnComplete { clearScopeCaches() }
    }

    /**
     * The customer repository is run as a Task; doOnComplete calls this only after logout
     * succeeds.
     */
    private fun clearScopeCaches() {
        listOf<Task>(customerRepository.get()).forEach { it.execute() }
    }
}
