package com.fentarix.data.journey

/**
 * The Retrofit service that NetworkModule builds; its endpoint is that of [JourneyApi].
 */
interface JourneyPlannerApi : JourneyApi
