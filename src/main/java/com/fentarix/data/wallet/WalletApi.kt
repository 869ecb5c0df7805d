/*
 * Declares three Retrofit endpoints: fetching the wallet, activating offline tickets and
 * transferring a ticket. Each call takes the Authorization header value exactly as given and
 * returns an RxJava Single that emits one parsed response or an error. No request is sent until
 * the Single is subscribed.
 */
package com.fentarix.data.wallet

import com.fentarix.data.wallet.model.ActivateTicketBody
import com.fentarix.data.wallet.model.TransferTicketBody
import com.fentarix.data.wallet.model.WalletActivationWrapperEntity
import com.fentarix.data.wallet.model.WalletResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.POST

interface WalletApi {

    @GET("api/me/wallet")
    fun getWallet(
            @Header("Authorization") authorization: String
    ): Single<WalletResponse>

    @POST("api/activate-offline-tickets")
    fun activateOfflineTickets(
            @Header("Authorization") authorization: String,
            @Body ticketToActivate: ActivateTicketBody
    ): Single<WalletActivationWrapperEntity>

    @PUT("api/wallet/transfer")
    fun transferTicket(
            @Header("Authorization") authorization: String,
            @Body body: TransferTicketBody
    ): Single<WalletResponse>

}
