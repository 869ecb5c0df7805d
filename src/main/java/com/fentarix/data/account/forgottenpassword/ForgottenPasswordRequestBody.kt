/*
 * JSON body sent by ForgottenPasswordApi.requestForgotPassword, holding one email.
 */
package com.fentarix.data.account.forgottenpassword

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgottenPasswordRequestBody(val email: String)
