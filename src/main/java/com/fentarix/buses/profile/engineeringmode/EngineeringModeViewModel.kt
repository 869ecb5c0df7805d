/*
 * Backs a screen of developer switches: each setter writes one nullable flag or one stored
 * preference, and each is-method reads from the remote settings resolver or from preferences.
 * Three LiveData fields carry the selected operator, the environment's base URL and whether an
 * operator change is running, and a single-shot event reports a failed operator change. Operator
 * and environment changes each run one Rx chain on the io scheduler that clears and resyncs the
 * ticket catalogue; the environment change logs out first.
 */
package com.fentarix.buses.profile.engineeringmode

import androidx.lifecycle.MutableLiveData
import app.build.di.Environment
import app.build.di.EnvironmentStore
import app.auth.state.UserStateStreams
import app.tickets.repo.TicketRepository
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.data.wallet.WalletRepository
import com.fentarix.domain.common.BusOperator
import com.fentarix.domain.common.NullableFlags
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.common.fireAndForget
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import logging.core.Logger

class EngineeringModeViewModel(
        private val remoteConfiguration: SettingsResolver,
        private val engineeringMode: NullableFlags,
        private val appPreferences: PreferencesStore,
        private val ticketRepository: TicketRepository,
        private val logoutUseCase: UserStateStreams,
        private val environment: EnvironmentStore,
        private val defaultOpco: BusOperator?,
        private val walletDatabaseAccessor: WalletRepository
) : BaseViewModel() {

    /**
     * Set to true when changeOpco's chain is subscribed and back to false when it completes or
     * fails.
     */
    private val opcoChangeInProgress = MutableLiveData<Boolean>()
    /**
     * Fires once for each failed changeOpco chain; environment changes never fire it.
     */
    private val errorEvent = SingleLiveEvent<Unit>()
    private val selectedOpco = MutableLiveData<BusOperator>()
    private val baseUrl = MutableLiveData<String>()

    /**
     * selectedOpco can start as null when neither a stored operator nor an injected default
     * exists.
     */
    init {
        // set the default values.
        selectedOpco.value = getDefaultOpco()
        baseUrl.value = environment.environmentUrl
    }

    fun setBuyTicketsFromJourneyPlannerOverride(enabled: Boolean) {
        engineeringMode.buyTicketsFromJourneyPlannerOverride = enabled
    }

    fun setGooglePayOverride(enabled: Boolean) {
        engineeringMode.googlePayOverride = enabled
    }

    fun setMockResponses(enabled: Boolean) {
        appPreferences.shouldMockResponses = enabled
    }

    fun isBusBearingEnabled(): Boolean = remoteConfiguration.isBusBearingEnabled()

    fun setPayPalOverride(enabled: Boolean) {
        engineeringMode.paypalOverride = enabled
    }

    fun isBuyTicketsEnabled(): Boolean = remoteConfiguration.isBuyTicketsEnabled()

    fun setRtiOverride(enabled: Boolean) {
        engineeringMode.rtiOverride = enabled
    }

    fun getBaseUrlLiveData(): MutableLiveData<String> {
        return baseUrl
    }

    fun setVisaCheckoutOverride(enabled: Boolean) {
        engineeringMode.visaCheckoutOverride = enabled
    }

    fun getSelectedOpcoLiveData(): MutableLiveData<BusOperator> {
        return selectedOpco
    }

    fun setSandboxMode(enabled: Boolean) {
        appPreferences.sandbox = enabled
    }

    fun isGooglePayEnabled(): Boolean = remoteConfiguration.isGooglePayEnabled()

    fun getOpcoChangeInProgressLiveData(): MutableLiveData<Boolean> {
        return opcoChangeInProgress
    }

    fun isMockResponsesEnabled(): Boolean {
        return appPreferences.shouldMockResponses
    }

    /**
     * A stored operator wins over the injected one: with no stored value and default X, this
     * returns X; with neither, null.
     */
    fun getDefaultOpco(): BusOperator? {
        return appPreferences.opco ?: defaultOpco
    }

    fun isPaypalEnabled(): Boolean = remoteConfiguration.isPaypalEnabled()

    fun isPromoEnabled(): Boolean = remoteConfiguration.isPromoEnabled()

    fun isRtiEnabled(): Boolean = remoteConfiguration.isRtiEnabled()

    fun isSandboxMode(): Boolean {
        return appPreferences.sandbox
    }

    fun getErrorEvent(): SingleLiveEvent<Unit> {
        return errorEvent
    }

    fun isVisaCheckoutEnabled(): Boolean = remoteConfiguration.isVisaCheckoutEnabled()

    fun invalidateQrCodes() {
        walletDatabaseAccessor.refreshQrCodeTimes()
    }

    fun resetOnboardingSeen() {
        // Writes 0, whereas resetWhatsNewSeen writes 1; the two methods differ only in this stored
        // value.
        appPreferences.onboardingVersion = 0
    }

    /**
     * Nulls all seven overrides that the setters here write and turns sandbox off; the
     * mock-responses preference keeps its value.
     */
    fun resetAllOverrides() {
        engineeringMode.promoOverride = null
        engineeringMode.rtiOverride = null
        engineeringMode.busBearingOverride = null
        engineeringMode.paypalOverride = null
        engineeringMode.googlePayOverride = null
        engineeringMode.visaCheckoutOverride = null
        engineeringMode.buyTicketsFromJourneyPlannerOverride = null

        appPreferences.sandbox = false
    }

    fun resetWhatsNewSeen() {
        appPreferences.onboardingVersion = 1
    }

    fun setPromoOverride(enabled: Boolean) {
        engineeringMode.promoOverride = enabled
    }

    fun setBusBearingOverride(enabled: Boolean) {
        engineeringMode.busBearingOverride = enabled
    }

    fun changeOpco(opco: BusOperator) {
        // Stored before the chain starts, so if clearing or syncing fails the preference already
        // holds the new operator while selectedOpco keeps the old one.
        appPreferences.opco = opco

        ticketRepository
                .clearCatalogue()
                .andThen(ticketRepository.syncTickets())
                .observeOn(postExecutionThread.uiScheduler())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    opcoChangeInProgress.postValue(true)
                }
                .doOnTerminate {
                    // This runs after observeOn, so it relies on the ui scheduler delivering on
                    // the main thread, as a direct value assignment needs.
                    opcoChangeInProgress.value = false
                }
                .subscribe({
                    Logger.logd("Opco change complete")
                    // Only a successful clear-and-sync moves selectedOpco to the new operator.
                    selectedOpco.postValue(opco)
                }, { throwable ->
                    errorEvent.setEvent(Unit)
                    // The throwable also goes to the base class's error handling after the event
                    // fires.
                    onError(throwable)
                })
                .also(::addDisposable)
    }

    fun changeEnvironment(newEnvironment: Environment) {
        // Steps run strictly one after another: if logout fails the environment stays unchanged,
        // and if a later step fails the environment is switched but baseUrl keeps the old URL.
        logoutUseCase
                .logout()
                .andThen(Completable.fromAction {
                    // fromAction defers the switch until logout has completed; calling it directly
                    // would switch while the chain is still being built.
                    environment.setEnvironment(newEnvironment)
                })
                .andThen(ticketRepository.clearCatalogue())
                .andThen(ticketRepository.syncTickets())
                .andThen(Completable.fromAction {
                    Logger.logd("Environment change complete")
                    // postValue is needed here because this action runs on the io thread.
                    baseUrl.postValue(newEnvironment.url)
                })
                .subscribeOn(Schedulers.io())
                .fireAndForget { th -> Logger.loge(th, "Failed to change environment") }
    }
}
