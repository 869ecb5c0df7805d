/*
 * Checks that activation is allowed and writes new expiry dates for the given tickets.
 * validateTickets first needs a logged-in user who is not blocked. Each ticket then goes through
 * checkTicket; the first failed rule becomes an ActivationError. Tickets that pass get their
 * expiry updated in the wallet repository.
 */
package com.fentarix.buses.tickets.activation.state

import android.content.Context
import android.net.ConnectivityManager
import app.di.util.Optional
import app.build.di.getLondonNow
import app.build.di.getLondonNowOrNull
import app.network.isConnected
import com.fentarix.buses.common.extension.hoursBetween
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.wallet.WalletRepository
import com.fentarix.domain.wallet.detail.UserTicket
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime

class TicketValidator(
    private val walletRepository: WalletRepository,
    private val accountRepository: AccountManager,
    private val context: Context
) {

    /**
     * Carries what is needed to write a ticket's expiry after it passes the checks.
     */
    data class ValidationResult(val walletItemId: Int, val carnetId: String?, val isMultiActivation: Boolean, val expiryDate: LocalDateTime) {
        constructor(userTicket: UserTicket) : this(
                userTicket.walletItemId,
                userTicket.carnetId,
                userTicket.isMultiActivation,
                userTicket.effectiveExpiryDate
        )
    }

    fun validateTickets(tickets: List<UserTicket>, expiryDate: LocalDateTime?): Completable {
        return accountRepository.userObservable
            .first(Optional.Empty)
            .flatMapCompletable { userOptional ->
                when {
                    userOptional !is Optional.Present -> Completable.error(ActivationError.UserNotLoggedIn)
                    userOptional.value?.isBlocked == true -> Completable.error(ActivationError.UserSuspended)
                    else -> activateValidated(tickets, expiryDate)
                }
            }
    }

    private fun activateValidated(tickets: List<UserTicket>, expiryDate: LocalDateTime?): Completable {
        // Only multi-activation carnet tickets with a given expiry take the later date. For
        // example, a shared 18:00 against a ticket's own 17:00 gives 18:00; any other ticket keeps
        // its own expiry.
        fun calculateExpiryDate(validationResult: ValidationResult): LocalDateTime {
            return when {
                validationResult.carnetId == null || !validationResult.isMultiActivation || expiryDate == null -> {
                    validationResult.expiryDate
                }
                else -> maxOf(expiryDate, validationResult.expiryDate)
            }
        }

        // One failed check fails the whole Completable. Tickets handled before it may already have
        // had their expiry written.
        return Observable.fromIterable(tickets)
            .flatMapSingle { checkTicket(it) }
            .flatMapCompletable {
                walletRepository.updateExpiryDate(it.walletItemId, calculateExpiryDate(it))
            }
    }

    sealed class ActivationError : Throwable() {
        object UserNotLoggedIn : ActivationError()
        object UserSuspended : ActivationError()
        object UserOfflineTooLong : ActivationError()
        object CantActivateNow : ActivationError()
        object CantTravelNow : ActivationError()
        object TicketTypeAlreadyActivated : ActivationError()
        object TicketNotFound : ActivationError()
    }

    /**
     * Rules are checked in order and the first one that fails is reported. The offline check runs
     * last.
     */
    private fun checkTicket(ticket: UserTicket): Single<ValidationResult> {
        val passedNow = getLondonNow()
        val ticketActivateFrom = ticket.activateFrom
        return when {
            // For example, a ticket that can be activated from 09:00, checked at 08:30, fails with
            // CantActivateNow.
            ticketActivateFrom != null && passedNow < ticketActivateFrom -> Single.error(ActivationError.CantActivateNow)
            !ticket.product.isValidOn(passedNow) -> Single.error(ActivationError.CantTravelNow)
            !ticket.isMultiActivation && ticket.ticketTypeActivated -> Single.error(ActivationError.TicketTypeAlreadyActivated)
            isOfflineTooLong() -> Single.error(ActivationError.UserOfflineTooLong)
            else -> Single.just(ValidationResult(ticket))
        }
    }

    private fun isOfflineTooLong(): Boolean {
        val actualNow = getLondonNowOrNull()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected = connectivityManager.isConnected
        return when {
            // No value from getLondonNowOrNull counts as offline too long. With a connection the
            // check always passes. Offline, a gap of 2 hours or more between that time and the
            // device clock fails.
            actualNow == null -> true
            isConnected -> false
            else -> hoursBetween(actualNow, LocalDateTime.now()) >= 2
        }
    }
}
