/*
 * Declares the Retrofit endpoints for sign-up: creating an account from a SignUpBody, resending
 * activation, and activating. The last two send a token in the Authorization header. Each call
 * emits one response through an RxJava Single.
 */
package com.fentarix.data.account.signup

import com.fentarix.data.account.signupactivate.SignUpActivateBody
import com.fentarix.data.account.signupactivate.SignUpActivateEntity
import com.fentarix.data.account.signupresend.SignUpResendActivationEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SignUpService {

    @POST("api/signup")
    fun signUp(@Body body: SignUpBody): Single<SignUpEntity>

    @POST("api/activate-resend")
    fun resendActivation(@Header("Authorization") token: String): Single<SignUpResendActivationEntity>

    @POST("api/activate")
    fun signUpActivate(
        @Header("Authorization") token: String,
        @Body body: SignUpActivateBody
    ): Single<SignUpActivateEntity>
}
