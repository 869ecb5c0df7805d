/*
 * Decides which screen the app opens to and starts the background data loading. initSubscriptions
 * takes the first user emission, records whether a user is present, resolves the destination, then
 * calls refreshData. resolveDestination checks preferences in a fixed priority and publishes one
 * Destination for the activity. It also starts user persistence and ticket activation. refreshData
 * launches four independent background jobs whose errors are only reported. saveSelectedOpco
 * updates the operator preferences and clears the stops version so the next refresh downloads
 * stops again.
 */
package com.fentarix.buses.splash

import app.di.util.Optional
import app.di.util.RxErrorHandler
import app.auth.state.StateStream
import app.di.factories.init.DensityInitLoader
import app.stop.mapping.StopRepository
import app.tickets.repo.TicketRepository
import com.fentarix.buses.common.base.BaseApplication
import com.fentarix.buses.common.base.BaseUserViewModel
import com.fentarix.buses.common.base.isMultiOpCo
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.data.init.InitApi
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.BusOperator
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.fireAndForget
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SplashViewModel(
        private val initUserCases: DensityInitLoader,
        private val ticketRepository: TicketRepository,
        private val appPreferences: PreferencesStore,
        private val initApi: InitApi,
        private val stopRepository: StopRepository,
        private val remoteActivateTicketUseCase: StateStream,
        busOperator: BusOperator?,
        override val accountRepository: AccountManager,
) : BaseUserViewModel(accountRepository) {
    /**
     * True only when the first user emission is Optional.Present; in that case the FIRST_SIGN_IN
     * destination is skipped.
     */
    var firstSignInHandled = false

    /**
     * Observed by the activity; each resolveDestination call sets exactly one value.
     */
    val destination = SingleLiveEvent<Destination>()

    /**
     * Only the first user emission counts. Once it is handled (or the stream ends without one),
     * the data refresh runs.
     */
    override fun initSubscriptions() {
        // The UI scheduler makes resolveDestination set the event on the main thread.
        // doAfterTerminate also fires on error, so the refresh runs in every case.
        accountRepository.userObservable
                .observeOn(postExecutionThread.uiScheduler())
                .firstElement()
                .doAfterTerminate { refreshData() }
                .subscribe({
                    firstSignInHandled = it is Optional.Present
                    resolveDestination()
                }, RxErrorHandler::reportError)
    }

    fun resolveDestination() {
        // The first matching check wins. Take a multi-operator build with no operator picked and
        // not yet onboarded: it yields SELECT_OPCO, and the next resolve after picking yields
        // ONBOARDING.
        val destination = when {
            BaseApplication.isMultiOpCo() && !appPreferences.hasSelectedOpCo -> Destination.SELECT_OPCO
            !appPreferences.isOnboarded -> Destination.ONBOARDING
            !appPreferences.isOnboardingComplete -> Destination.WHATS_NEW
            // Users in limited mode skip the sign in screen
            !firstSignInHandled && !appPreferences.inLimitedMode -> Destination.FIRST_SIGN_IN
            else -> Destination.NAVIGATION
        }
        this.destination.setEvent(destination)

        // These jobs are not awaited; the destination is already published, and failures are only
        // reported.
        accountRepository.persistLoggedInUser()
                .subscribeOn(Schedulers.io())
                .fireAndForget(onError = RxErrorHandler::reportError)

        remoteActivateTicketUseCase.activateLocallyActivatedTickets()
                .subscribeOn(Schedulers.io())
                .fireAndForget(onError = RxErrorHandler::reportError)
    }

    fun refreshData(forceFeatureRefetch: Boolean = false) {
        // Stops are only downloaded again when the remote version is newer than the stored one
        initApi.getStops()
                .subscribeOn(Schedulers.computation())
                .map { it.data }
                .flatMapCompletable {
                    // If the remote version is "5" and local is 3, stops are fetched and saved,
                    // then 5 is stored. If the remote version is "3", nothing happens. A
                    // non-numeric version throws inside the mapper and reaches reportError.
                    if (it.version.toInt() > appPreferences.localStopsVersion) {
                        initApi.fetchStops(it.url)
                                .flatMapCompletable { stops ->
                                    stopRepository.saveStops(stops)
                                }.doOnComplete {
                                    // The version is written only after saveStops completes, so a
                                    // failed save leaves the old version and the next refresh
                                    // retries.
                                    appPreferences.localStopsVersion = it.version.toInt()
                                }
                    } else {
                        Completable.complete()
                    }
                }
                .fireAndForget(onError = RxErrorHandler::reportError)

        // Independent of the stops job and each other; no ordering between these subscriptions is
        // guaranteed.
        initUserCases.initForDevice(forceFeatureRefetch)
                .subscribeOn(Schedulers.io())
                .fireAndForget(onError = RxErrorHandler::reportError)

        ticketRepository.updateOwnedTickets()
                .subscribeOn(Schedulers.io())
                .fireAndForget(onError = RxErrorHandler::reportError)

        accountRepository.persistLoggedInUser()
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.uiScheduler())
                .fireAndForget(onError = RxErrorHandler::reportError)
    }

    fun saveSelectedOpco(opcoCde: String) {
        appPreferences.opco = BusOperator.fromCode(opcoCde)
        appPreferences.hasSelectedOpCo = true
        // Zero makes any positive remote version count as newer, forcing a stops download for the
        // new operator.
        appPreferences.localStopsVersion = 0
    }

    /**
     * Declaration order carries no meaning; priority is defined only by the checks in
     * resolveDestination.
     */
    enum class Destination {
        WHATS_NEW,
        ONBOARDING,
        FIRST_SIGN_IN,
        NAVIGATION,
        SELECT_OPCO,
    }
}
