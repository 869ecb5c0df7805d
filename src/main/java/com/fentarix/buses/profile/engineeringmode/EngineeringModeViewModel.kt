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

/**
 * Backs the engineering mode screen. The overrides live in NullableFlags, and the other toggles
 * are plain preferences.
 */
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

    private val engineeringModeEnabled = MutableLiveData<Boolean>()
    private val errorEvent = SingleLiveEvent<Unit>()
    private val selectedOpco = MutableLiveData<BusOperator>()
    private val baseUrl = MutableLiveData<String>()

    init {
        // set the default values.
        selectedOpco.value = getDefaultOpco()
        baseUrl.value = environment.environmentUrl
    }

    fun setTestModeEnabled(testModeEnabled: Boolean) {
        engineeringMode.seventhFlag = testModeEnabled
    }

    fun setDebugLoggingEnabled(debugLoggingEnabled: Boolean) {
        engineeringMode.fifthFlag = debugLoggingEnabled
    }

    fun setShowDebugMenu(showDebugMenu: Boolean) {
        appPreferences.shouldMockResponses = showDebugMenu
    }

    fun isRemoteFeatureOne(): Boolean = remoteConfiguration.isPrimaryFlagEnabled()

    fun setFeatureFlagTwo(enabled: Boolean) {
        engineeringMode.fourthFlag = enabled
    }

    fun isRemoteFeatureSeven(): Boolean = remoteConfiguration.isRemoteFlagEnabled()

    fun setMockTicketing(enabled: Boolean) {
        engineeringMode.secondFlag = enabled
    }

    fun getBaseUrlLiveData(): MutableLiveData<String> {
        return baseUrl
    }

    fun setFeatureFlagThree(enabled: Boolean) {
        engineeringMode.sixthFlag = enabled
    }

    fun getSelectedOpcoLiveData(): MutableLiveData<BusOperator> {
        return selectedOpco
    }

    fun setAppFlagOne(enabled: Boolean) {
        appPreferences.sandbox = enabled
    }

    fun isRemoteFeatureTwo(): Boolean = remoteConfiguration.isSecondaryFlagEnabled()

    fun getEngineeringModeEnabledLiveData(): MutableLiveData<Boolean> {
        return engineeringModeEnabled
    }

    fun isAppDebugEnabled(): Boolean {
        return appPreferences.shouldMockResponses
    }

    fun getDefaultOpco(): BusOperator? {
        return appPreferences.opco ?: defaultOpco
    }

    fun isRemoteFeatureThree(): Boolean = remoteConfiguration.isTertiaryFlagEnabled()

    fun isRemoteFeatureFour(): Boolean = remoteConfiguration.isQuaternaryFlagEnabled()

    fun isRemoteFeatureFive(): Boolean = remoteConfiguration.isQuinaryFlagEnabled()

    fun isLoggedOutFlagSet(): Boolean {
        return appPreferences.sandbox
    }

    fun getErrorEvent(): SingleLiveEvent<Unit> {
        return errorEvent
    }

    fun isRemoteFeatureSix(): Boolean = remoteConfiguration.isSenaryFlagEnabled()

    fun logout() {
        walletDatabaseAccessor.refreshQrCodeTimes()
    }

    fun resetOpcoToDefault() {
        appPreferences.onboardingVersion = 0
    }

    fun resetAllOverrides() {
        // Null is passed instead of false, so each flag is left without an override rather than
        // forced off.
        engineeringMode.firstFlag = null
        engineeringMode.secondFlag = null
        engineeringMode.thirdFlag = null
        engineeringMode.fourthFlag = null
        engineeringMode.fifthFlag = null
        engineeringMode.sixthFlag = null
        engineeringMode.seventhFlag = null

        // sandbox is a plain Boolean, so false is its reset value.
        appPreferences.sandbox = false
    }

    fun setOpcoModeOne() {
        appPreferences.onboardingVersion = 1
    }

    fun setFeatureFlagSix(enabled: Boolean) {
        engineeringMode.firstFlag = enabled
    }

    fun setFeatureFlagOne(enabled: Boolean) {
        engineeringMode.thirdFlag = enabled
    }

    fun changeOpco(opco: BusOperator) {
        // This is saved before the sync starts, so it persists even if the sync fails.
        // selectedOpco only changes on success.
        appPreferences.opco = opco

        // The sync only runs after the catalogue clear completes. A failure in either step goes to
        // the error handler.
        ticketRepository
                .clearCatalogue()
                .andThen(ticketRepository.syncTickets())
                .observeOn(postExecutionThread.uiScheduler())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    engineeringModeEnabled.postValue(true)
                }
                .doOnTerminate {
                    // This runs on both success and error. Because it comes after observeOn,
                    // setValue depends on postExecutionThread's scheduler being the main thread.
                    engineeringModeEnabled.value = false
                }
                .subscribe({
                    Logger.logd("Opco change complete")
                    selectedOpco.postValue(opco)
                }, { throwable ->
                    errorEvent.setEvent(Unit)
                    onError(throwable)
                })
                .also(::addDisposable)
    }

    fun changeEnvironment(newEnvironment: Environment) {
        // Logout runs before the environment switch, and the catalogue is re-synced afterwards.
        // Any failure stops the later steps, leaves baseUrl unchanged and is only logged, with no
        // errorEvent.
        logoutUseCase
                .logout()
                .andThen(Completable.fromAction {
                    environment.setEnvironment(newEnvironment)
                })
                .andThen(ticketRepository.clearCatalogue())
                .andThen(ticketRepository.syncTickets())
                .andThen(Completable.fromAction {
                    Logger.logd("Environment change complete")
                    // This runs on the io scheduler, so postValue is used.
                    baseUrl.postValue(newEnvironment.url)
                })
                .subscribeOn(Schedulers.io())
                .fireAndForget { th -> Logger.loge(th, "Failed to change environment") }
    }
}
