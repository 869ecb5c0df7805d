/*
 * Switches the app to another bus operator and rebuilds local state for it as one Rx Completable.
 */
package com.fentarix.buses.tickets.purchase.base

import app.auth.state.UserStateStreams
import app.cart2.CartRepository
import app.di.factories.init.DensityInitLoader
import app.tickets.repo.TicketRepository
import com.fentarix.domain.common.BusOperator
import com.fentarix.domain.common.PreferencesStore
import io.reactivex.Completable

class CartSyncUseCase(
    private val appPreferences: PreferencesStore,
    private val ticketRepository: TicketRepository,
    private val cartRepository: CartRepository,
    private val logoutUseCase: UserStateStreams,
    private val initUserCases: DensityInitLoader
) {
    /**
     * The operator is stored as soon as this is called. On subscription the steps run one after
     * another: activate tickets and log out, clear and resync the catalogue, empty the cart, then
     * reinit for the device. An error stops the chain.
     */
    fun syncAndInit(opco: BusOperator): Completable {
        appPreferences.opco = opco
        return logoutUseCase.activateTicketsAndLogout()
            .andThen(ticketRepository.clearCatalogue())
            .andThen(ticketRepository.syncTickets())
            .andThen(cartRepository.clearCart())
            .andThen(initUserCases.initForDevice(true))
    }
}
