package com.fentarix.data.wallet

import com.fentarix.data.wallet.model.ActivateTicketBody
import com.fentarix.data.wallet.model.TransferTicketBody
import com.fentarix.data.wallet.model.WalletActivationWrapperEntity
import com.fentarix.data.wallet.model.WalletResponse
import io.reactivex.Single
import retrofit2.q.a_2
import retrofit2.q.e_2
import retrofit2.q.h_2
import retrofit2.q.l
import retrofit2.q.m

interface WalletApi {

    @e_2("api/me/wallet")
    fun getWallet(
            @h_2("Authorization") authorization: String
    ): Single<WalletResponse>

    @m("api/activate-offline-tickets")
    fun activateOfflineTickets(
            @h_2("Authorization") authorization: String,
            @a_2 ticketToActivate: ActivateTicketBody
    ): Single<WalletActivationWrapperEntity>

    @l("api/wallet/transfer")
    fun transferTicket(
            @h_2("Authorization") authorization: String,
            @a_2 body: TransferTicketBody
    ): Single<WalletResponse>

}
