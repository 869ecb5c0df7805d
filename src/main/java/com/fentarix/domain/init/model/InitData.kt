package com.fentarix.domain.init.model

import com.squareup.moshi.JsonClass

/**
 * App init data model
 */
@JsonClass(generateAdapter = true)
data class InitData(
    val s3bucket: String?,
    val brandImage: String?,
    val mapPlaceholder: String?,
    val partnerImage: String?,
    val welcomeMessage: String?,
    val defaultLocation: List<Double>,
    val defaultZoomLevel: Float,
    val operatingAreaLat: Float?,
    val operatingAreaLon: Float?,
    val operatingArea: Int?,
    val termsConditions: String?,
    val licenses: String?,
    val privacyPolicy: String?,
    val paymentQuestions: String?,
    val phoneNumber: String?,
    val qrCodes: Boolean,
    val flashCards: Boolean,
    val promoEnabled: Boolean,
    val rti: Boolean,
    val busBearing: Boolean,
    val paypalEnabled: Boolean,
    val googlePayEnabled: Boolean,
    val visaCheckoutEnabled: Boolean,
    val buyTickets: Boolean,
    val paypalName: String?,
    val legalName: String?,
    val journeyPlanner: Boolean,
    val customerSupportEmail: String?,
    val isDepartures: Boolean,
    val privacyPolicyUrl: String?,
    val twitterAccount: String?
)
