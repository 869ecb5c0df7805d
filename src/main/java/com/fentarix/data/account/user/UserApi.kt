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
import retrofit2.q.l
import retrofit2.q.m

/**
 * Retrofit service for the user's account. Every call takes the Authorization header value as its
 * first argument and returns a single-result Single.
 */
interface UserApi {
  /**
   * Responses are typed as nullable, so callers must handle a successful call that yields no
   * entity.
   */
  @GET("api/me")
  fun getUser(@Header("Authorization") id: String): Single<GetUserEntity?>

  @m("api/change-email-request")
  fun requestEmailChange(@Header("Authorization") id: String,
      @Body body: ChangeEmailBody): Single<ChangeEmailEntity?>

  @m("api/change-email-confirm")
  fun confirmEmailChange(@Header("Authorization") id: String,
      @Body body: ConfirmChangeEmailBody): Single<ConfirmChangeEmailEntity?>

  @m("api/name")
  fun changeName(@Header("Authorization") id: String,
      @Body body: ChangeNameBody): Single<ChangeNameEntity?>

  @m("api/marketing")
  fun updateMarketing(@Header("Authorization") id: String,
      @Body body: MarketingBody): Single<MarketingEntity?>

  @m("api/change-password")
  fun changePassword(@Header("Authorization") id: String,
      @Body body: ChangePasswordBody): Single<ChangePasswordEntity?>

  /**
   * Unlike the account-change calls above, this one is annotated with l rather than m and returns
   * CheckEmailResponse.
   */
  @l("api/users/check-email")
  fun checkEmail(@Header("Authorization") id: String,
      @Body body: CheckEmailBody): Single<CheckEmailResponse?>
}
