package com.fentarix.data.account.signup

/**
 * The Retrofit service that NetworkModule builds; its endpoints are those of [SignUpService].
 */
interface SignUpApi : SignUpService
