/*
 * Drives the profile screen. It merges the account's user stream, a logging-out flag and the
 * operator-change state into one ProfileViewState for the opco LiveData, and pushes one-shot
 * results through the SingleLiveEvent fields. Logout, operator change and both blocked handlers go
 * first through performLogout, which saves the logged-in user, reads one user state and routes to
 * a blocked or not-blocked callback. Logout itself runs only when the not-blocked path emits on
 * onLogoutClickedSubject, so initSubscriptions must have run for it to take effect. Work runs on
 * the io scheduler, results land on the UI scheduler, and every subscription goes to
 * addDisposable.
 */
package com.fentarix.buses.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.profile.ProfileViewState.OpCoChange
import com.fentarix.buses.profile.ProfileViewState.OpCoChange.NoChange
import com.fentarix.buses.profile.ProfileViewState.OpCoChange.OpcoDisplayName
import com.fentarix.buses.tickets.purchase.base.CartSyncUseCase
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.BusOperator
import com.fentarix.domain.common.InitDataPreferences
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.fireAndForget
import com.fentarix.domain.wallet.UserBlockedException
import com.oxford.bus.R

import retrofit2.HttpException

import app.analytics.AnalyticsEvent.PROFILE_LOGOUT_ERROR
import app.analytics.AnalyticsEvent.PROFILE_LOGOUT_START
import app.analytics.AnalyticsEvent.PROFILE_LOGOUT_SUCCESS
import app.analytics.AnalyticsLogger
import app.di.util.Optional
import app.di.util.RxErrorHandler
import app.user.model.User
import app.auth.state.UserStateProvider
import app.auth.state.UserStateStreams

class ProfileViewModel(
    private val logoutUseCase: UserStateStreams,
    private val accountRepository: AccountManager,
    private val userStateUseCase: UserStateProvider,
    private val remotePreferences: InitDataPreferences,
    private val changeOpCoUseCase: CartSyncUseCase,
    private val appPreferences: PreferencesStore,
    private val defaultOpco: BusOperator?
) : BaseViewModel() {

    /**
     * Each emission starts one logout in the pipeline built by initSubscriptions; a PublishSubject
     * keeps no value, so emissions before that pipeline subscribes are lost.
     */
    private val onLogoutClickedSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    /**
     * True while a logout call is in flight; the false default lets combineLatest emit before any
     * logout starts.
     */
    private val loggingOut = io.reactivex.subjects.BehaviorSubject.createDefault(false)

    /**
     * Starts from the saved operator's name, else the default operator's.
     */
    private val opcoState = io.reactivex.subjects.BehaviorSubject.createDefault<OpCoChange>(
        OpcoDisplayName((appPreferences.opco ?: defaultOpco)?.displayName ?: "")
    )

    private val opcoLiveData = MutableLiveData<ProfileViewState>()
    val opco: LiveData<ProfileViewState> = opcoLiveData

    val blockedEvent = SingleLiveEvent<Unit>()
    val logoutBlockedEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<Int>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val logoutErrorEvent = SingleLiveEvent<Unit>()
    /**
     * Holds the operator in effect, set on each start and after a successful switch, unlike
     * opcoState, which also passes through NoChange.
     */
    val opcoChangeLiveData = MutableLiveData<BusOperator>()

    fun requestLogout() {
        performLogout(
            {
                messageEvent.setEvent(R.string.profile_logout_blocked_dialog_message)
            },
            {
                onLogoutClickedSubject.onNext(Unit)
            },
            {
                // A 403 from the check still goes on to logout, while any other failure reaches
                // errorEvent; for example a 500 shows the error and logs nothing out.
                if (
                    it is HttpException
                    && it.code() == 403
                ) {
                    onLogoutClickedSubject.onNext(Unit)
                } else {
                    errorEvent.setEvent(it)
                }
            }
        )
    }

    fun onProfileBlocked() {
        performLogout(
            { messageEvent.setEvent(R.string.profile_blocked_dialog_message) },
            { blockedEvent.setEvent(Unit) }
        )
    }

    fun onLogoutBlocked() {
        performLogout(
            { messageEvent.setEvent(R.string.profile_blocked_dialog_message) },
            { logoutBlockedEvent.setEvent(Unit) }
        )
    }

    override fun onStart() {
        super.onStart()
        // Falls back to defaultOpco when no operator was saved; if both are null the value becomes
        // null.
        opcoChangeLiveData.setValue(appPreferences.opco ?: defaultOpco)
    }

    fun changeOpco(opco: BusOperator) {
        performLogout(
            {
                messageEvent.setEvent(R.string.profile_blocked_dialog_message)
            },
            {
                switchOpco(opco)
            }
        )
    }

    private fun switchOpco(newOpco: BusOperator) {
        // NoChange goes out first so the view state drops the old name while the sync runs; on
        // failure it stays NoChange, since the error branch does not restore it.
        opcoState.onNext(NoChange)
        val subscription = changeOpCoUseCase.syncAndInit(newOpco)
            .observeOn(postExecutionThread.uiScheduler())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(io.reactivex.functions.Action {
                // These steps run only after syncAndInit completes, on the UI scheduler; on error
                // none of the preferences change.
                opcoState.onNext(OpcoDisplayName(newOpco.displayName))
                appPreferences.opco = newOpco
                opcoChangeLiveData.setValue(newOpco)
                appPreferences.hasSelectedOpCo = true
                appPreferences.localStopsVersion = 0
            }, io.reactivex.functions.Consumer<Throwable> {
                onError(it)
            })
        addDisposable(subscription)
    }

    override fun initSubscriptions() {
        super.initSubscriptions()
        // Seeds a state with no user and an empty twitter feed so observers get a value before
        // combineLatest emits, which needs one item from every source; both subjects have
        // defaults, so the first combined state waits only on userObservable.
        opcoLiveData.setValue(ProfileViewState(
            user = null,
            isLoggingOut = false,
            opcoChange = OpcoDisplayName((appPreferences.opco ?: defaultOpco)?.displayName ?: ""),
            twitterFeed = "",
            journeyPlanner = remotePreferences.journeyPlanner
        ))
        // twitterFeed and journeyPlanner are read from remotePreferences on each combine, so a
        // change there shows only when one of the three sources emits again.
        val observable = io.reactivex.Observable.combineLatest(
            accountRepository
                .userObservable
                .hide(),
            loggingOut.hide(),
            opcoState.hide(),
            io.reactivex.functions.Function3<Optional<User>, Boolean, OpCoChange, ProfileViewState> { userOptional, isLoggingOut, isChangingOpco ->
                ProfileViewState(
                    user = userOptional.value,
                    isLoggingOut = isLoggingOut,
                    opcoChange = isChangingOpco,
                    twitterFeed = remotePreferences.twitterFeed,
                    journeyPlanner = remotePreferences.journeyPlanner
                )
            }
        )

        val opcoDisposable = observable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(postExecutionThread.uiScheduler())
            .subscribe(io.reactivex.functions.Consumer<ProfileViewState> { opcoLiveData.setValue(it) }, io.reactivex.functions.Consumer<Throwable>(this::onError))

        addDisposable(opcoDisposable)

        // flatMapCompletable does not cancel a running logout, so two quick clicks that both pass
        // the check run two logouts side by side.
        val disposable = onLogoutClickedSubject
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMapCompletable { _ ->
                logoutUseCase
                    .logoutIfNotBlocked()
                    .doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
                        // Runs on subscription, so the flag turns true before the request;
                        // doFinally resets it whatever the outcome.
                        loggingOut.onNext(true)
                        AnalyticsLogger.logEvent(PROFILE_LOGOUT_START)
                    })
                    .doOnComplete(LogoutSuccessAction)
                    .doOnError(io.reactivex.functions.Consumer<Throwable> { t ->
                        if (t is HttpException && t.code() == 401) {
                            // A 401 instead starts activateTicketsAndLogout detached from this
                            // chain; its completion logs the same success event as a normal logout
                            // and its errors go to RxErrorHandler.
                            logoutUseCase.activateTicketsAndLogout()
                                .doOnComplete(SyncSuccessAction)
                                .fireAndForget(ErrorLoggingFunction)
                        } else {
                            // postValue is used because this callback may run off the main thread;
                            // the chain moves to the UI scheduler only after flatMapCompletable.
                            logoutErrorEvent.postValue(Unit)

                            val message = t.getErrorMessage()
                            AnalyticsLogger.logEventError(PROFILE_LOGOUT_ERROR, message)
                        }

                        // Every logout failure reaches onError, the 401 case included.
                        onError(t)
                    })
                    .doFinally(io.reactivex.functions.Action {
                        // The onErrorComplete after this swallows the error for this click only,
                        // so the outer subject stream stays subscribed and later clicks still
                        // work; without it the first failure would end the pipeline.
                        loggingOut.onNext(false)
                    })
                    .onErrorComplete()
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(postExecutionThread.uiScheduler())
            .subscribe(NoOpAction, io.reactivex.functions.Consumer<Throwable>(this::onError))

        addDisposable(disposable)
    }

    private fun performLogout(
        onBlocked: () -> Unit,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit = { errorEvent.setEvent(it) }
    ) {
        // firstOrError takes only the first user state after the user is saved; if that stream
        // ends empty, the error goes to onError.
        val disposable = accountRepository.persistLoggedInUser()
            .andThen(userStateUseCase.userState())
            .firstOrError()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(postExecutionThread.uiScheduler())
            .subscribe(
                SyncResultConsumer(onBlocked, onSuccess),
                UserBlockedErrorConsumer(onBlocked, onError)
            )
        addDisposable(disposable)
    }

    private class SyncResultConsumer(
        private val onBlocked: () -> Unit,
        private val onNotBlocked: () -> Unit
    ) : io.reactivex.functions.Consumer<UserStateProvider.UserState> {
        /**
         * isBlocked picks the callback; for requestLogout a false value emits a logout click.
         */
        override fun accept(userState: UserStateProvider.UserState) { if (userState.isBlocked) onBlocked() else onNotBlocked() }
    }

    private class UserBlockedErrorConsumer(
        private val onBlocked: () -> Unit,
        private val onError: (Throwable) -> Unit
    ) : io.reactivex.functions.Consumer<Throwable> {
        /**
         * A UserBlockedException counts as blocked, so it shows the same message as a blocked
         * state instead of an error.
         */
        override fun accept(throwable: Throwable) { if (throwable is UserBlockedException) onBlocked() else onError(throwable)
        }
    }

    private object LogoutSuccessAction : io.reactivex.functions.Action {
        override fun run() {
            AnalyticsLogger.logEvent(PROFILE_LOGOUT_SUCCESS)
        }
    }

    /**
     * Logs the same success event as LogoutSuccessAction, for the 401 path.
     */
    private object SyncSuccessAction : io.reactivex.functions.Action {
        override fun run() {
            AnalyticsLogger.logEvent(PROFILE_LOGOUT_SUCCESS)
        }
    }

    private object ErrorLoggingFunction : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            RxErrorHandler.reportError(throwable)
        }
    }

    /**
     * Completion needs no handling, as the subject is never completed here.
     */
    private object NoOpAction : io.reactivex.functions.Action {
        override fun run() {}
    }

}
