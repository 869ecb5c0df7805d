/*
 * Keeps the navigation screen's state in LiveData fields that are fed by Rx streams from the user
 * state, ticket, journey and wallet repositories. initSubscriptions wires each stream once. It
 * moves results onto the UI scheduler and registers each subscription through addDisposable.
 * onResume pushes into walletUpdateSubject, which after a quiet period starts a repeating
 * offline-ticket upload, and it also starts device initialisation in the background. init gives
 * several fields starting values before any stream emits.
 */
package com.fentarix.buses.navigation

import androidx.lifecycle.MutableLiveData
import app.build.di.getNowUtc
import app.di.util.Optional
import app.di.util.RxErrorHandler
import app.di.factories.init.DensityInitLoader
import app.journey2.JourneyRepository
import app.tickets.repo.TicketRepository
import app.ticket.product.TicketsCategory
import app.auth.state.UserStateProvider
import app.auth.state.UserStateStreams
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.domain.common.InitDataPreferences
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.fireAndForget
import com.fentarix.domain.journey.model.JourneyDirections
import com.fentarix.domain.wallet.WalletRepository
import com.fentarix.domain.wallet.detail.isActive
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class NavigationViewModel(private val initUserCases: DensityInitLoader,
                          private val appPreferences: PreferencesStore,
                          private val journeyRepository: JourneyRepository,
                          private val walletRepository: WalletRepository,
                          private val ticketsRepository: TicketRepository,
                          private val userStateUseCase: UserStateProvider,
                          private val logoutUseCase: UserStateStreams,
                          private val remotePreferences: InitDataPreferences
) : BaseViewModel() {

    /**
     * Holds one emission of the combined stream in initSubscriptions. combineLatest builds it
     * through the constructor reference, so the parameter order must match the order of the source
     * observables.
     */
    private data class InitializationResult(val userState: UserStateProvider.UserState, val categories:
    List<TicketsCategory>, val numPromotedTickets: Int, val hasActiveJourney: Boolean)

    /**
     * One-shot navigation commands delivered through navigationEvents. SelectZone carries the id
     * and label of the single ticket category.
     */
    sealed class NavigationEvent {
        data class SelectZone(val categoryId: Int, val categoryLabel: String?) : NavigationEvent()
        object ShowUnavailable: NavigationEvent()
        object ShowBlocked: NavigationEvent()
    }

    /**
     * Read once at construction, and a null preference becomes the empty string.
     */
    val savedToken: String = remotePreferences.customerSupportEmail ?: ""

    val rtiEnabled = MutableLiveData<Boolean>()

    val loginState = MutableLiveData<LoginState>()

    val walletTicketCount = MutableLiveData<Int>()

    val activeJourney = SingleLiveEvent<JourneyDirections>()

    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    val progressVisible = SingleLiveEvent<Boolean>()

    val promotedTicketCount = SingleLiveEvent<Int>()

    val messageEvents = SingleLiveEvent<Unit>()

    /**
     * Emits once per onResume and is consumed only by the debounced timer chain in
     * initSubscriptions.
     */
    private val walletUpdateSubject = PublishSubject.create<Unit>()

    init {
        // The login updates in initSubscriptions use value?.copy, so without this non-null
        // starting value no update would ever be stored. isLoggedIn stays null until the first
        // user state arrives.
        loginState.value = LoginState(null)
        // Seeded from the stored tab index that saveLastVisitedTabIndex writes.
        promotedTicketCount.setValue(appPreferences.lastVisitedTabIndex)
        walletTicketCount.value = 0
    }

    override fun initSubscriptions() {
        super.initSubscriptions()

        // userState is subscribed only after stateChanges completes. distinctUntilChanged drops
        // repeated states, so loginState changes only on a real difference.
        userStateUseCase.stateChanges()
                .andThen(userStateUseCase.userState().distinctUntilChanged())
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe(
                        { userState ->
                            this.loginState.value = this.loginState.value?.copy(isLoggedIn = userState.isLoggedIn,
                                    isBlocked = userState.isBlocked)
                        },
                        {
                            // Only a 401 response triggers activateTicketsAndLogout(); a failure of that call is
                            // reported and never reaches this handler.
                            if (it is HttpException && it.code() == 401) {
                                logoutUseCase.activateTicketsAndLogout()
                                        .fireAndForget { throwableIgnored ->
                                            RxErrorHandler.reportError(throwableIgnored)
                                        }
                            }
                            // Any error, 401 or not, resets both flags to false, because the
                            // stream has terminated and no later state will arrive on it.
                            this.loginState.value = this.loginState.value?.copy(
                                    isLoggedIn = false,
                                    isBlocked = false
                            )
                            RxErrorHandler.reportError(it)
                        }
                )
                .let { addDisposable(it) }

        // Emits only after all four sources have emitted at least once, then again on each change.
        // The catalogue contributes only its size, so edits that keep the ticket count do not
        // trigger a new decision.
        Observable.combineLatest(
                userStateUseCase.stateChanges().andThen(userStateUseCase.userState().distinctUntilChanged()),
                ticketsRepository.observeCategories().distinctUntilChanged(),
                ticketsRepository.observeCatalogue().map { tickets -> tickets.size }.distinctUntilChanged(),
                journeyRepository.hasActiveJourney(),
                ::InitializationResult
        )
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe(
                        {
                            // A logged-in user gets ShowBlocked. Otherwise the first matching
                            // branch of the when decides the event.
                            if (it.userState.isLoggedIn) {
                                navigationEvents.setValue(NavigationEvent.ShowBlocked)
                            } else {
                                when {
                                    // Example: one category and 0 promoted tickets selects that
                                    // category directly. Two categories, or one category with 3
                                    // promoted tickets, fall through to the later branches.
                                    it.categories.size == 1 && it.numPromotedTickets == 0 ->
                                        navigationEvents.setValue(
                                                NavigationEvent.SelectZone(
                                                        it.categories.first().categoryId,
                                                        it.categories.first().label
                                                )
                                        )
                                    it.hasActiveJourney ->
                                        navigationEvents.setValue(NavigationEvent.ShowUnavailable)
                                    else ->
                                        navigationEvents.setValue(NavigationEvent.ShowUnavailable)
                                }
                            }
                        },
                        RxErrorHandler::reportError
                )
                .let { addDisposable(it) }

        // progressVisible is the inverse of the active-journey flag, so it is true when no journey
        // is active.
        journeyRepository.hasActiveJourney()
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe(
                        { progressVisible.postValue(!it) },
                        ::onError
                )
                .let { addDisposable(it) }

        journeyRepository.activeJourneyObservable
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe(
                        { activeJourneyOptional ->
                            if (activeJourneyOptional is Optional.Present) {
                                // Absent values post nothing, so an ended journey sends no event
                                // here.
                                activeJourney.postValue(activeJourneyOptional.value!!)
                            }
                        },
                        ::onError
                )
                .let { addDisposable(it) }

        walletRepository.observeUserTickets()
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe(
                        {
                            // The overlay message can fire only for the first non-empty list. The
                            // flag below is set after every emission, even an empty one, so an
                            // empty first list also stops the message later.
                            if (it.isNotEmpty() && !appPreferences.hasSeenTicketsOverlay) {
                                messageEvents.postValue(Unit)
                            }
                            // One timestamp is taken for the whole list, so every ticket is judged
                            // against the same instant.
                            val now = getNowUtc()
                            val activeTickets = it.filter { ticket -> ticket.isActive(now) }
                            walletTicketCount.value = activeTickets.size
                            appPreferences.hasSeenTicketsOverlay = true
                        },
                        ::onError
                )
                .let { addDisposable(it) }

        // Every resume pushes into this subject, which drives a timer that runs
        // updateOfflineTickets.
        walletUpdateSubject
                .debounce(5L, TimeUnit.SECONDS)
                .switchMap {
                    // Example: resumes at 0s and 3s give one debounced signal at 8s, which starts
                    // an upload at once and then every 60 seconds. switchMap drops that interval
                    // when the next debounced signal arrives and starts a fresh one.
                    Observable
                            .interval(0L, 60L, TimeUnit.SECONDS)
                }
                .switchMapCompletable {
                    // Ticket activation runs on the io scheduler, away from the main thread.
                    // A failed run (offline, say) is reported and the timer goes on, so the next
                    // resume or tick still uploads what was activated offline.
                    walletRepository.updateOfflineTickets()
                            .subscribeOn(Schedulers.io())
                            .doOnError { onError(it) }
                            .onErrorComplete()
                }
                .subscribe(
                        { timber.log.Timber.d("Complete updated wallet") },
                        ::onError
                )
                .let { addDisposable(it) }

        // distinctUntilChanged means rtiEnabled is written only when the flag actually flips.
        remotePreferences.observeRti()
                .distinctUntilChanged()
                .subscribe { rti -> rtiEnabled.value = rti }
                .let { addDisposable(it) }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the five-second debounce window, so only the last resume in a burst starts a
        // new upload timer.
        walletUpdateSubject.onNext(Unit)

        // Not registered with addDisposable, and its errors only go to RxErrorHandler.reportError.
        initUserCases.initForDevice()
                .subscribeOn(Schedulers.io())
                .fireAndForget(RxErrorHandler::reportError)
    }

    /**
     * Persisted so that the next construction reads it back in init.
     */
    fun saveLastVisitedTabIndex(tabIndex: Int) {
        appPreferences.lastVisitedTabIndex = tabIndex
    }

    /**
     * isLoggedIn is null from init until the first user state arrives, and the error path sets
     * both flags to false.
     */
    data class LoginState(
            val isLoggedIn: Boolean? = false,
            val isBlocked: Boolean? = false
    )
}
