package com.fentarix.data.account.login

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Login REST API interface
 */
interface AuthApi {
    /**
     * Login REST API, which takes in post body login info
     */
    @POST("api/authenticate")
    fun authenticate(
            @Body loginBody: LoginBody
    ): Single<LoginEntity>

    /**
     * The Authorization value is sent exactly as passed, and the user id goes in the post body.
     */
    @POST("api/logout")
    fun logout(
            @Header("Authorization") authHeader: String,
            @Body logoutBody: LogoutBody
    ): Completable
}
