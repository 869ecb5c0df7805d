/*
 * Routes add and remove requests for favorites to the repository that owns each kind of item.
 * Every method is a single pass-through call with no return value, and this class adds no checks
 * of its own.
 */
package app.di.factories.repository

import app.address.Address
import app.address.PlacesAddressRepository
import app.di.factories.network.RecentJourneyRepository
import app.stop.mapping.StopRepository
import com.fentarix.domain.common.LatLng

class FavoritesManager(
        private val stopRepository: StopRepository,
        private val addressRepository: PlacesAddressRepository,
        private val recentJourneyRepository: RecentJourneyRepository
) {
    /**
     * Adding a favorite address stores the whole Address through updateAddress.
     */
    fun addFavoriteAddress(address: Address) {
        addressRepository.updateAddress(address)
    }
    fun addFavoriteStop(id: String) {
        stopRepository.addFavorite(id)
    }
    fun removeRecentJourney(id: String) {
        recentJourneyRepository.deleteRecentJourney(id)
    }
    fun removeFavoriteStop(id: String) {
        stopRepository.removeFavorite(id)
    }
    /**
     * Addresses are removed by their LatLng, whereas stops and journeys are identified by an id
     * string.
     */
    fun removeFavoriteAddress(addressLocation: LatLng) {
        addressRepository.deleteAddressAtLocation(addressLocation)
    }
    fun addFavoriteJourney(id: String) {
        recentJourneyRepository.addFavorite(id)
    }
}
