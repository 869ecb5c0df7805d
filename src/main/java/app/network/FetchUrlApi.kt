package app.network

/**
 * The Retrofit service that NetworkModule builds for whole-URL downloads (the S3 map and icon
 * files); its endpoint is that of [HealthApi].
 */
interface FetchUrlApi : HealthApi
