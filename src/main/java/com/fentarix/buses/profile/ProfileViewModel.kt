package com.fentarix.buses.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.q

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

/**
 * Builds one ProfileViewState from user, logout and operator state. Logout and operator changes go
 * ahead only after the user's blocked status is checked.
 */
class ProfileViewModel(
    private val logoutUseCase: UserStateStreams,
    private val accountRepository: AccountManager,
    private val userStateUseCase: UserStateProvider,
    private val remotePreferences: InitDataPreferences,
    private val changeOpCoUseCase: CartSyncUseCase,
    private val appPreferences: PreferencesStore,
    private val defaultOpco: BusOperator?
) : BaseViewModel() {

    private val onLogoutClickedSubject = d.a.h0.b_2.o<Unit>()
    private val loggingOut = d.a.h0.a_2.h(false)

    /**
     * Starts from the saved operator's name, or an empty name when none is saved.
     */
    private val opcoState = d.a.h0.a_2.h<OpCoChange>(
        OpcoDisplayName(appPreferences.opco?.displayName ?: "")
    )

    private val opcoLiveData = q<ProfileViewState>()
    val opco: LiveData<ProfileViewState> = opcoLiveData

    val blockedEvent = SingleLiveEvent<Unit>()
    val logoutBlockedEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<Int>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val logoutErrorEvent = SingleLiveEvent<Unit>()
    val opcoChangeLiveData = q<BusOperator>()

    fun requestLogout() {
        performLogout(
            {
                messageEvent.setEvent(R.string.profile_logout_blocked_dialog_message)
            },
            {
                onLogoutClickedSubject.a(Unit)
            },
            {
                // An HttpException whose a() equals 403 still goes on to log out. Any other
                // failure goes to errorEvent.
                if (
                    it is HttpException
                    && it.a() == 403
                ) {
                    onLogoutClickedSubject.a(Unit)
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
        // Falls back to defaultOpco, which may itself be null.
        opcoChangeLiveData.b(appPreferences.opco ?: defaultOpco)
    }

    fun changeOpco(opco: BusOperator) {
        // A blocked user gets a message instead of the switch.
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
        // opcoState holds NoChange until setOpco completes.
        opcoState.a(NoChange)
        val subscription = changeOpCoUseCase.setOpco(newOpco)
            .a(postExecutionThread.uiScheduler())
            .b(d.a.g0.b_2.b())
            .a(d.a.b0.a_2 {
                // Preferences and observers change only after setOpco succeeds. An error leaves
                // the saved operator as it was.
                opcoState.a(OpcoDisplayName(newOpco.displayName))
                appPreferences.opco = newOpco
                opcoChangeLiveData.b(newOpco)
                appPreferences.hasSelectedOpCo = true
                appPreferences.localStopsVersion = 0
            }, d.a.b0.g_2<Throwable> {
                onError(it)
            })
        addDisposable(subscription)
    }

    override fun initSubscriptions() {
        super.initSubscriptions()
        // Seeds the view with no user before the combined stream first emits. isTwitterFeedEnabled
        // starts as an empty string here.
        opcoLiveData.b(ProfileViewState(
            user = null,
            loggingOut = false,
            opcoChange = OpcoDisplayName(appPreferences.opco?.displayName ?: ""),
            isTwitterFeedEnabled = "",
            journeyPlannerEnabled = remotePreferences.isJourneyPlannerEnabled
        ))
        // The state is rebuilt whenever the user, loggingOut or opcoState emits. Both remote flags
        // are read again on every rebuild.
        val observable = d.a.n.a(
            accountRepository
                .userObservable
                .b(),
            loggingOut.b(),
            opcoState.b(),
            d.a.b0.h_2<Optional<User>, Boolean, OpCoChange, ProfileViewState> { userOptional, isLoggingOut, isChangingOpco ->
                ProfileViewState(
                    user = userOptional.value,
                    loggingOut = isLoggingOut,
                    opcoChange = isChangingOpco,
                    isTwitterFeedEnabled = remotePreferences.isTwitterFeedEnabled,
                    journeyPlannerEnabled = remotePreferences.isJourneyPlannerEnabled
                )
            }
        )

        val opcoDisposable = observable
            .b(d.a.g0.b_2.b())
            .a(postExecutionThread.uiScheduler())
            .a(d.a.b0.g_2<ProfileViewState> { opcoLiveData.b(it) }, d.a.b0.g_2<Throwable>(this::onError))

        addDisposable(opcoDisposable)

        val disposable = onLogoutClickedSubject
            .a(d.a.g0.b_2.b())
            .j { _ ->
                logoutUseCase
                    .userBlocked()
                    .b(d.a.b0.g_2<d.a.a0.b_2> {
                        // loggingOut goes true when the logout starts and back to false in the
                        // final action below.
                        loggingOut.a(true)
                        AnalyticsLogger.logEvent(PROFILE_LOGOUT_START)
                    })
                    .b(LogoutSuccessAction)
                    .a(d.a.b0.g_2<Throwable> { t ->
                        if (t is HttpException && t.a() == 401) {
                            logoutUseCase.syncAndLogout()
                                .b(SyncSuccessAction)
                                .fireAndForget(ErrorLoggingFunction)
                        } else {
                            // Every other failure raises logoutErrorEvent and logs the error
                            // message to analytics.
                            logoutErrorEvent.postEvent(Unit)

                            val message = t.getErrorMessage()
                            AnalyticsLogger.logEventError(PROFILE_LOGOUT_ERROR, message)
                        }

                        // Runs for every logout failure, including the 401 path.
                        onError(t)
                    })
                    .a(d.a.b0.a_2 {
                        loggingOut.a(false)
                    })
                    .b()
            }
            .b(d.a.g0.b_2.b())
            .a(postExecutionThread.uiScheduler())
            .a(NoOpAction, d.a.b0.g_2<Throwable>(this::onError))

        addDisposable(disposable)
    }

    /**
     * Persists the logged-in user, then reads its state to choose onBlocked or onSuccess. The
     * default onError posts to errorEvent.
     */
    private fun performLogout(
        onBlocked: () -> Unit,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit = { errorEvent.setEvent(it) }
    ) {
        val disposable = accountRepository.persistLoggedInUser()
            .a(userStateUseCase.userState())
            .d()
            .b(d.a.g0.b_2.b())
            .a(postExecutionThread.uiScheduler())
            .a(
                SyncResultConsumer(onBlocked, onSuccess),
                UserBlockedErrorConsumer(onBlocked, onError)
            )
        addDisposable(disposable)
    }

    private class SyncResultConsumer(
        private val onBlocked: () -> Unit,
        private val onNotBlocked: () -> Unit
    ) : d.a.b0.g_2<UserStateProvider.UserState> {
        /**
         * A blocked state runs onBlocked; any other state runs onNotBlocked.
         */
        override fun a(userState: UserStateProvider.UserState) { if (userState.isBlocked) onBlocked() else onNotBlocked() }
    }

    private class UserBlockedErrorConsumer(
        private val onBlocked: () -> Unit,
        private val onError: (Throwable) -> Unit
    ) : d.a.b0.g_2<Throwable> {
        /**
         * A UserBlockedException counts as blocked, not as an error.
         */
        override fun a(throwable: Throwable) { if (throwable is UserBlockedException) onBlocked() else onError(throwable)
        }
    }

    private object LogoutSuccessAction : d.a.b0.a_2 {
        override fun run() {
            AnalyticsLogger.logEvent(PROFILE_LOGOUT_SUCCESS)
        }
    }

    /**
     * Logs the same success event as LogoutSuccessAction, but for the 401 syncAndLogout path.
     */
    private object SyncSuccessAction : d.a.b0.a_2 {
        override fun run() {
            AnalyticsLogger.logEvent(PROFILE_LOGOUT_SUCCESS)
        }
    }

    private object ErrorLoggingFunction : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            RxErrorHandler.reportError(throwable)
        }
    }

    private object NoOpAction : d.a.b0.a_2 {
        override fun run() {}
    }

}
