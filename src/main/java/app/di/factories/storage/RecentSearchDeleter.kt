/*
 * Passes recent-search saves through to the repositories: stop codes go to the stop repository and
 * addresses to the address repository.
 */
package app.di.factories.storage

import app.address.Address
import app.address.PlacesAddressRepository
import app.stop.mapping.StopRepository

class RecentSearchDeleter(private val stopRepository: StopRepository,
                          private val addressRepository: PlacesAddressRepository) {

    fun saveRecentStop(code: String) = stopRepository.saveRecentStop(code)

    fun saveRecentAddress(address: Address) = addressRepository.saveAddress(address)
}
