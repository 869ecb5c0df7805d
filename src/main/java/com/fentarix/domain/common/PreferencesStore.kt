/*
 * Wraps one private SharedPreferences file and exposes each setting as a delegated property that
 * reads and writes its key directly. A registered change listener pushes the preferences object
 * into a BehaviorSubject on every change, so observers re-read values and receive the current
 * state as soon as they subscribe. The token, operator and device id are kept as raw strings in
 * private properties. They are reached through methods that format, parse or lazily create them.
 */
package com.fentarix.domain.common

import android.content.Context
import android.content.SharedPreferences
import app.build.di.StringPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID

/**
 * Provides storage for user preferences, such as [hasSeenTicketsOverlay] and the selected operator.
 */
class PreferencesStore(context: Context) : StringPreferences {
    /**
     * All delegated properties below share this single file, and the constructor context is used
     * only here.
     */
    private val preferences = context.getSharedPreferences(GOAHEAD_PREFERENCE_KEY, Context.MODE_PRIVATE)

    private var token by preferences.stringPreference(key = TOKEN_KEY)

    var inLimitedMode by preferences.booleanPreference(LIMITED_MODE_KEY, default = false)

    var onboardingVersion by preferences.intPreference(ONBOARDING_VERSION, default = 0)
    var hasSeenTicketsOverlay by preferences.booleanPreference(TICKETS_OVERLAY_KEY, default = false)
    var hasAddedCreditCard by preferences.booleanPreference(CREDIT_CARD_KEY, default = false)
    var lastVisitedTabIndex by preferences.intPreference(LAST_VISITED, default = -1)
    var isGooglePayActivated by preferences.booleanPreference(GPAY_ACTIVATED, default = false)
    var isGooglePayDefault by preferences.booleanPreference(GPAY_SET_DEFAULT, default = false)

    /**
     * Stores BusOperator.code rather than the enum name, so renaming an enum entry does not break
     * saved values.
     */
    private var _opco by preferences.stringPreference(key = OPCO_KEY_RAW)

    var localStopsVersion by preferences.intPreference(LOCAL_STOPS_VERSION_KEY)

    var userZoomLevel by preferences.floatPreference(USERS_ZOOM_LEVEL, default = -1f)
    var lastTicketCatalogueUpdate by preferences.stringPreferenceOrDefault(LAST_TICKET_CATALOGUE_UPDATE, default = "")
    var sandbox by preferences.booleanPreference(SANDBOX_KEY, default = false)
    var hasShownAllowLocationView by preferences.booleanPreference(HAS_SHOWN_ALLOW_LOCATION_VIEW, default = false)

    var shouldMockResponses by preferences.booleanPreference(MOCK_RESPONSES_KEY, default = false)

    var hasSelectedOpCo by preferences.booleanPreference(HAS_SELECTED_OPCO, default = false)

    private var _deviceId by preferences.stringPreferenceOrDefault(DEVICE_ID_RAW, default = "")

    override var storedUrl: String? by preferences.stringPreference(key = SAVED_ENDPOINT_KEY)

    /**
     * Seeded with the preferences object, so a subscriber gets a value immediately, before any
     * change happens.
     */
    private val preferenceSubject: BehaviorSubject<SharedPreferences> = BehaviorSubject.createDefault(preferences)

    /**
     * Kept in a field because SharedPreferences holds its listeners weakly. A listener that is not
     * strongly referenced could be collected and stop firing. It ignores the key, so every change
     * to any setting emits.
     */
    private val preferenceListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
            preferenceSubject.onNext(preferences)
        }
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    fun saveToken(token: String) {
        this.token = token
    }

    /**
     * Reads the stored token on each call, so the header reflects saveToken and clearToken at
     * once.
     */
    fun getAuthorizationHeader(): String {
        return "Bearer $token"
    }

    /**
     * Creates a random UUID only while the stored value is empty and then persists it. Later calls
     * and app restarts return the same id.
     */
    fun getOrCreateDeviceId(): String {
        if (_deviceId.isEmpty()) {
            _deviceId = UUID.randomUUID().toString()
        }

        return _deviceId
    }

    /**
     * True after any onboarding progress, even when isOnboardingComplete is still false.
     */
    val isOnboarded: Boolean get() = onboardingVersion > 0
    /**
     * completeOnboarding writes 3, so this threshold must match it. Setting false starts
     * onboarding over.
     */
    var isOnboardingComplete
        get() = onboardingVersion >= 3
        set(complete) { onboardingVersion = if (complete) 3 else 0 }

    /**
     * Reads pass the stored code through BusOperator.fromCode, so a code with no matching entry
     * reads as null.
     */
    var opco: BusOperator?
        get() = _opco?.let { BusOperator.fromCode(it) }
        set(operator) { _opco = operator?.code }

    /**
     * False both when no token is stored and when the stored token is empty.
     */
    fun hasToken(): Boolean = !token.isNullOrEmpty()

    /**
     * Emits the raw code, with an empty string when it is unset. Because it also emits on changes
     * to unrelated keys, the same code can repeat.
     */
    fun observeOpco(): Observable<String> {
        return preferenceSubject.map { it.getString(OPCO_KEY_RAW, "") }
    }

    /**
     * Writes the same value as the isOnboardingComplete setter.
     */
    fun completeOnboarding() {
        onboardingVersion = 3
    }

    /**
     * Removes the key instead of writing a value. The change still fires the listener, so
     * observers re-read the preferences.
     */
    fun clearToken() {
        preferences
            .edit()
            .remove(TOKEN_KEY)
            .apply()
    }

    companion object {
        /**
         * Renaming this file name or any key below leaves values already saved under the old name
         * unread.
         */
        private const val GOAHEAD_PREFERENCE_KEY = "go-ahead-buses"
        private const val TOKEN_KEY = "token"
        private const val ONBOARDING_VERSION = "onboardingVersion"
        private const val TICKETS_OVERLAY_KEY = "ticketsOverlay"
        private const val OPCO_KEY_RAW = "opco"
        private const val LIMITED_MODE_KEY = "isInLimitedMode"
        private const val CREDIT_CARD_KEY = "hasAddedCreditCard"
        private const val LAST_VISITED = "lastVisitedTab"
        private const val LOCAL_STOPS_VERSION_KEY = "localStopsVersion"
        private const val GPAY_ACTIVATED = "googlePay"
        private const val GPAY_SET_DEFAULT = "isGooglePayDefault"
        private const val USERS_ZOOM_LEVEL = "userZoomLevel"
        private const val LAST_TICKET_CATALOGUE_UPDATE = "lastCatalogueUpdate"
        private const val DEVICE_ID_RAW = "deviceId"
        private const val SANDBOX_KEY = "sandbox"
        private const val HAS_SHOWN_ALLOW_LOCATION_VIEW = "hasShownAllowLocationView"
        private const val MOCK_RESPONSES_KEY = "mockResponses"
        private const val HAS_SELECTED_OPCO = "hasSelectedOpCo"
        private const val SAVED_ENDPOINT_KEY = "savedEnvironmentBaseUrl"
    }
}
