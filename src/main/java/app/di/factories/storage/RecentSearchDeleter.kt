package app.di.factories.storage

import app.address.Address
import app.address.PlacesAddressRepository
import app.stop.mapping.StopRepository

/**
 * Each call forwards to the repository that owns that kind of recent entry.
 */
class RecentSearchDeleter(private val stopRepository: StopRepository,
                          private val addressRepository: PlacesAddressRepository) {

    fun deleteStop(code: String) = stopRepository.deleteStop(code)

    fun deleteAddress(address: Address) = addressRepository.saveAddress(address)
}
