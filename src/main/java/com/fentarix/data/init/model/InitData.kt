/*
 * Models a JSON object of nullable text, numbers and a location list, alongside non-null Boolean
 * flags and a nested ConfigEntity. The @Json annotations map keys such as phone, paypal and
 * departures onto properties with different names.
 */
package com.fentarix.data.init.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike the nullable fields, none of the Boolean properties has a default value, so a JSON object
 * that lacks any of them cannot be read into InitData.
 */
@JsonClass(generateAdapter = true)
data class InitData(
    val config: ConfigEntity?,
    val brandImage: String?,
    val mapPlaceholder: String?,
    val partnerImage: String?,
    val welcomeMessage: String?,
    val defaultLocation: List<Double>?,
    val defaultZoomLevel: Float?,
    val operatingArea: Int?,
    val operatingAreaLat: Float?,
    val operatingAreaLon: Float?,
    val termsConditions: String?,
    val licenses: String?,
    val privacyPolicy: String?,
    val paymentQuestions: String?,
    @Json(name = "phone") val phoneNumber: String?,
    val qrCodes: Boolean,
    val flashCards: Boolean,
    val promoEnabled: Boolean,
    val rti: Boolean,
    val busBearing: Boolean,
    @Json(name = "paypal") val paypalEnabled: Boolean,
    @Json(name = "googlePay") val googlePayEnabled: Boolean,
    @Json(name = "visaCheckout") val visaCheckoutEnabled: Boolean,
    val buyTickets: Boolean,
    val paypalName: String?,
    val journeyPlanner: Boolean,
    val customerSupportEmail: String?,
    @Json(name = "departures") val isDepartures: Boolean,
    val twitterAccount: String?,
    val privacyPolicyUrl: String?,
    val legalName: String?
)
