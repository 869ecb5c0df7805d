/*
 * Converts the init response entity into the domain InitData by copying each field out of the
 * entity's nested data object. Three fields change on the way: the S3 bucket is read through the
 * optional config object, and a missing default location or zoom level gets a fallback value.
 */
package app.di.factories.init

import app.mapping.EntityMapper
import com.fentarix.data.init.model.InitEntity
import com.fentarix.domain.init.model.InitData

class InitEntityMapper : EntityMapper<InitEntity, InitData> {
    /**
     * Nulls pass through unchanged, except that defaultLocation becomes an empty list and
     * defaultZoomLevel becomes 15f; a null config gives a null s3bucket. InitRepository reads the
     * list with getOrNull, so an empty list sets neither coordinate.
     */
    override fun map(from: InitEntity): InitData =
        InitData(
            s3bucket = from.data.config?.s3bucket,
            phoneNumber = from.data.phoneNumber,
            brandImage = from.data.brandImage,
            buyTickets = from.data.buyTickets,
            customerSupportEmail = from.data.customerSupportEmail,
            defaultLocation = from.data.defaultLocation ?: emptyList(),
            defaultZoomLevel = from.data.defaultZoomLevel ?: 15f,
            operatingArea = from.data.operatingArea,
            operatingAreaLat = from.data.operatingAreaLat,
            operatingAreaLon = from.data.operatingAreaLon,
            flashCards = from.data.flashCards,
            googlePayEnabled = from.data.googlePayEnabled,
            journeyPlanner = from.data.journeyPlanner,
            isDepartures = from.data.isDepartures,
            legalName = from.data.legalName,
            licenses = from.data.licenses,
            mapPlaceholder = from.data.mapPlaceholder,
            partnerImage = from.data.partnerImage,
            paymentQuestions = from.data.paymentQuestions,
            paypalEnabled = from.data.paypalEnabled,
            paypalName = from.data.paypalName,
            privacyPolicy = from.data.privacyPolicy,
            privacyPolicyUrl = from.data.privacyPolicyUrl,
            promoEnabled = from.data.promoEnabled,
            qrCodes = from.data.qrCodes,
            rti = from.data.rti,
            termsConditions = from.data.termsConditions,
            twitterAccount = from.data.twitterAccount,
            visaCheckoutEnabled = from.data.visaCheckoutEnabled,
            welcomeMessage = from.data.welcomeMessage,
            busBearing = from.data.busBearing,
        )
}
