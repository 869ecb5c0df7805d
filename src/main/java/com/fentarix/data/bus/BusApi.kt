package com.fentarix.data.bus

/**
 * The Retrofit service that NetworkModule builds; its endpoints are those of [BusService].
 */
interface BusApi : BusService
