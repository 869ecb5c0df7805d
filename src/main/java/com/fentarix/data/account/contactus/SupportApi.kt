package com.fentarix.data.account.contactus

/**
 * The Retrofit service that NetworkModule builds; its endpoint is that of [SupportDetailsService].
 */
interface SupportApi : SupportDetailsService
