package com.fentarix.data.account.user

import com.fentarix.data.account.changemyinformation.ChangeEmailBody
import com.fentarix.data.account.changemyinformation.ChangeEmailEntity
import com.fentarix.data.account.changemyinformation.ChangeNameBody
import com.fentarix.data.account.changemyinformation.ChangeNameEntity
import com.fentarix.data.account.changemyinformation.ChangePasswordBody
import com.fentarix.data.account.changemyinformation.ChangePasswordEntity
import com.fentarix.data.account.changemyinformation.ConfirmChangeEmailBody
import com.fentarix.data.account.changemyinformation.ConfirmChangeEmailEntity
import com.fentarix.data.account.marketingpreferences.MarketingBody
import com.fentarix.data.account.marketingpreferences.MarketingEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.POST

/**
 * Retrofit service for the user's account. Every call takes the Authorization header value as its
 * first argument and returns a single-result Single.
 */
interface UserApi {
  @GET("api/me")
  fun getUser(@Header("Authorization") id: String): Single<GetUserEntity>

  @POST("api/change-email-request")
  fun requestEmailChange(@Header("Authorization") id: String,
      @Body body: ChangeEmailBody): Single<ChangeEmailEntity>

  @POST("api/change-email-confirm")
  fun confirmEmailChange(@Header("Authorization") id: String,
      @Body body: ConfirmChangeEmailBody): Single<ConfirmChangeEmailEntity>

  @POST("api/name")
  fun changeName(@Header("Authorization") id: String,
      @Body body: ChangeNameBody): Single<ChangeNameEntity>

  @POST("api/marketing")
  fun updateMarketing(@Header("Authorization") id: String,
      @Body body: MarketingBody): Single<MarketingEntity>

  @POST("api/change-password")
  fun changePassword(@Header("Authorization") id: String,
      @Body body: ChangePasswordBody): Single<ChangePasswordEntity>

  /**
   * Unlike the account-change calls above, this one is annotated with PUT rather than POST and returns
   * CheckEmailResponse.
   */
  @PUT("api/users/check-email")
  fun checkEmail(@Header("Authorization") id: String,
      @Body body: CheckEmailBody): Single<CheckEmailResponse>
}
