/*
 * Retrofit turns each method into a POST with its argument serialized as the JSON request body.
 * Every call emits one ForgottenPasswordEntity, or an error, through an RxJava Single.
 */
package com.fentarix.data.account.forgottenpassword

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ForgottenPasswordApi {

  @POST("api/forgotpass/request")
  fun requestForgotPassword(@Body body: ForgottenPasswordRequestBody)
      : Single<ForgottenPasswordEntity>

  @POST("api/forgotpass/code")
  fun sendForgotPasswordCode(@Body body: ForgottenPasswordCodeBody)
      : Single<ForgottenPasswordEntity>

  @POST("api/forgotpass/complete")
  fun completeForgotPassword(@Body body: ForgottenPasswordCompleteBody)
      : Single<ForgottenPasswordEntity>
}
