/*
 * Keeps InitDataPreferences in step with init data, first from a locally supplied entity and then
 * from the server. Construction blocks on the local Single, maps it through InitEntityMapper and
 * writes it to the preferences, so they are filled before any network call. Each later init call
 * posts the stored lastUpdated value, maps the response the same way and applies it only once the
 * returned Completable is subscribed. Both paths share applyInitData and the lastUpdated
 * preference.
 */
package app.di.factories.init

import com.fentarix.data.init.InitApi
import com.fentarix.data.init.model.InitBody
import com.fentarix.data.init.model.InitEntity
import com.fentarix.domain.common.InitDataPreferences
import com.fentarix.domain.init.model.InitData
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.Instant

class InitRepository(
    private val initApi: InitApi,
    private val initEntityMapper: InitEntityMapper,
    private val remotePreferences: InitDataPreferences,
    localInitEntity: Single<InitEntity>,
) {
    /**
     * blockingGet waits on the calling thread until the local Single emits and rethrows its error,
     * so a failing source makes construction fail.
     */
    init {
        // Apply the locally stored init data straight away.
        val initData = initEntityMapper.map(localInitEntity.blockingGet())
        applyInitData(initData)
    }

    /**
     * dimensions receives the density folder name from DensityInitLoader. With resetLastUpdated
     * true, the request carries the epoch instead of the last applied time.
     */
    fun init(
        userAgent: String,
        dimensions: String,
        resetLastUpdated: Boolean,
    ): Completable {
        // This write happens as soon as init is called, even if the Completable is never
        // subscribed; the value stored is "1970-01-01T00:00:00Z".
        if (resetLastUpdated) {
            remotePreferences.lastUpdated = Instant.EPOCH.toString()
        }
        // lastUpdated is read while building the body, so it holds either the reset epoch or the
        // time of the last applyInitData, including the one run during construction.
        return initApi
            .postInit(InitBody(userAgent, remotePreferences.lastUpdated, dimensions))
            .map { initEntityMapper.map(it) }
            .flatMapCompletable { initData -> Completable.fromAction { applyInitData(initData) } }
    }

    private fun applyInitData(initData: InitData) {
        // The timestamp is written before any field, even when every field below is empty, and the
        // next init call sends it.
        remotePreferences.lastUpdated = Instant.now().toString()

        // Text fields are copied only when neither null nor empty, so a blank server value keeps
        // the value stored earlier.
        initData.s3bucket.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.s3BucketUrl = initData.s3bucket
        }
        initData.brandImage.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.brandImage = initData.brandImage
        }
        initData.mapPlaceholder.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.mapPlaceholder = initData.mapPlaceholder
        }
        initData.partnerImage.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.partnerImage = initData.partnerImage
        }
        initData.welcomeMessage.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.welcomeMessage = initData.welcomeMessage
        }
        initData.termsConditions.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.termsAndConditions = initData.termsConditions
        }
        initData.licenses.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.licenses = initData.licenses
        }
        initData.privacyPolicy.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.privacyPolicy = initData.privacyPolicy
        }
        initData.paymentQuestions.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.paymentQuestions = initData.paymentQuestions
        }
        initData.phoneNumber.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.phoneNumber = initData.phoneNumber
        }
        initData.paypalName.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.paypalName = initData.paypalName
        }
        initData.legalName.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.legalName = initData.legalName
        }
        initData.customerSupportEmail.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.customerSupportEmail = initData.customerSupportEmail
        }

        initData.privacyPolicyUrl.takeUnless { it.isNullOrEmpty() }?.let {
            remotePreferences.privacyPolicyUrl = initData.privacyPolicyUrl
        }
        // defaultLocation is read as [latitude, longitude]. A one-element list sets only the
        // latitude, and an empty list leaves both stored values as they were.
        initData.defaultLocation.getOrNull(0)?.let {
            remotePreferences.defaultLocationLatitude = initData.defaultLocation[0].toFloat()
        }
        initData.defaultLocation.getOrNull(1)?.let {
            remotePreferences.defaultLocationLongitude = initData.defaultLocation[1].toFloat()
        }

        // From here on each value is written as received, with no empty check; only operatingArea
        // gets a fallback, -1 when null.
        remotePreferences.defaultZoomLevel = initData.defaultZoomLevel
        remotePreferences.qrCodes = initData.qrCodes
        remotePreferences.flashCards = initData.flashCards
        remotePreferences.promoEnabled = initData.promoEnabled
        remotePreferences.rti = initData.rti
        remotePreferences.busBearing = initData.busBearing
        remotePreferences.paypalEnabled = initData.paypalEnabled
        remotePreferences.googlePayEnabled = initData.googlePayEnabled
        remotePreferences.visaCheckoutEnabled = initData.visaCheckoutEnabled
        remotePreferences.buyTickets = initData.buyTickets
        remotePreferences.journeyPlanner = initData.journeyPlanner
        remotePreferences.departures = initData.isDepartures
        remotePreferences.operatingArea = initData.operatingArea ?: -1
        remotePreferences.operatingAreaLatitude = initData.operatingAreaLat
        remotePreferences.operatingAreaLongitude = initData.operatingAreaLon
        remotePreferences.defaultZoomLevel = initData.defaultZoomLevel
        remotePreferences.twitterFeed = initData.twitterAccount
    }
}
