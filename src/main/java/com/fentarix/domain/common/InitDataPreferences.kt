/*
 * Keeps configuration values in the private "init-data" SharedPreferences file, and each one is a
 * delegated property bound to a fixed key. A BehaviorSubject holds the preferences object, and a
 * change listener pushes it again whenever any key changes, so observers re-read their value each
 * time. observeJourneyPlanner and observeRti read their keys directly instead of through the
 * delegates, so their keys and defaults must stay in step with the matching properties.
 */
package com.fentarix.domain.common

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.Instant
import com.fentarix.domain.common.PreferenceDelegates.booleanPreference
import com.fentarix.domain.common.PreferenceDelegates.floatPreference
import com.fentarix.domain.common.PreferenceDelegates.intPreference
import com.fentarix.domain.common.PreferenceDelegates.nonEmptyStringPreference
import com.fentarix.domain.common.PreferenceDelegates.nullableFloatPreference
import com.fentarix.domain.common.PreferenceDelegates.stringPreference

class InitDataPreferences(context: Context) {

  private val prefs = context.getSharedPreferences("init-data", Context.MODE_PRIVATE)

  /**
   * This is stored as text and defaults to the string form of Instant.EPOCH until it is written.
   */
  var lastUpdated: String by stringPreference(prefs, "lastUpdated", Instant.EPOCH.toString())
  /**
   * The key's spelling differs from the property name (as does "isDepartures" below), so renaming
   * a key would leave values already stored unread.
   */
  var s3BucketUrl: String? by nonEmptyStringPreference(prefs, "s3bucketUrl")
  var brandImage: String? by nonEmptyStringPreference(prefs, "brandImage")
  var mapPlaceholder: String? by nonEmptyStringPreference(prefs, "mapPlaceholder")
  var partnerImage: String? by nonEmptyStringPreference(prefs, "partnerImage")
  var welcomeMessage: String? by nonEmptyStringPreference(prefs, "welcomeMessage")
  var termsAndConditions: String? by nonEmptyStringPreference(prefs, "termsAndConditions")
  var licenses: String? by nonEmptyStringPreference(prefs, "licenses")
  var paymentQuestions: String? by nonEmptyStringPreference(prefs, "paymentQuestions")
  var phoneNumber: String? by nonEmptyStringPreference(prefs, "phoneNumber")
  var paypalName: String? by nonEmptyStringPreference(prefs, "paypalName")
  var legalName: String? by nonEmptyStringPreference(prefs, "legalName")
  var customerSupportEmail: String? by nonEmptyStringPreference(prefs, "customerSupportEmail")
  var privacyPolicy: String? by nonEmptyStringPreference(prefs, "privacyPolicy")
  var privacyPolicyUrl: String? by nonEmptyStringPreference(prefs, "privacyPolicyUrl")
  var twitterFeed: String? by nonEmptyStringPreference(prefs, "twitterFeed")
  var qrCodes: Boolean by booleanPreference(prefs, "qrCodes", false)
  var flashCards: Boolean by booleanPreference(prefs, "flashCards", false)
  var promoEnabled: Boolean by booleanPreference(prefs, "promoEnabled", false)
  var rti: Boolean by booleanPreference(prefs, "rti", false)
  var busBearing: Boolean by booleanPreference(prefs, "busBearing", false)
  var paypalEnabled: Boolean by booleanPreference(prefs, "paypalEnabled", false)
  var googlePayEnabled: Boolean by booleanPreference(prefs, "googlePayEnabled", false)
  var visaCheckoutEnabled: Boolean by booleanPreference(prefs, "visaCheckoutEnabled", false)
  var buyTickets: Boolean by booleanPreference(prefs, "buyTickets", false)
  /**
   * This is the only flag that defaults to true, and observeJourneyPlanner repeats that default.
   */
  var journeyPlanner: Boolean by booleanPreference(prefs, "journeyPlanner", true)
  var departures: Boolean by booleanPreference(prefs, "isDepartures", false)
  var defaultLocationLatitude: Float by floatPreference(prefs, "defaultLocationLatitude")
  var defaultLocationLongitude: Float by floatPreference(prefs, "defaultLocationLongitude")
  /**
   * These are nullable, unlike the default location, so "nothing stored" can be told apart from a
   * coordinate.
   */
  var operatingAreaLatitude: Float? by nullableFloatPreference(prefs, "operatingAreaLatitude")
  var operatingAreaLongitude: Float? by nullableFloatPreference(prefs, "operatingAreaLongitude")
  var defaultZoomLevel: Float by floatPreference(prefs, "defaultZoomLevel")
  var operatingArea: Int by intPreference(prefs, "operatingArea", -1)

  /**
   * Because it is created with a default, every new subscriber gets the preferences at once,
   * before any change.
   */
  private val prefSubject = BehaviorSubject.createDefault(prefs)
  /**
   * The listener is kept in a field because SharedPreferences keeps no strong reference to
   * listeners, so a local lambda could be collected and updates would stop. The lambda's prefs
   * parameter shadows the field.
   */
  private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ ->
    prefSubject.onNext(prefs)
  }

  init {
    // This runs after prefSubject and preferenceListener exist, since initialisers and init blocks
    // execute in declaration order.
    prefs.registerOnSharedPreferenceChangeListener(preferenceListener)
  }

  /**
   * It emits when subscribed and again after any key changes, so the same value can repeat.
   */
  fun observeJourneyPlanner(): Observable<Boolean> =
      prefSubject.map { it.getBoolean("journeyPlanner", true) }

  /**
   * This follows observeJourneyPlanner, and its false default matches the rti property.
   */
  fun observeRti(): Observable<Boolean> = prefSubject.map { it.getBoolean("rti", false) }

}
