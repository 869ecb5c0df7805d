/*
 * Assigns a stop or an address to a my-places slot: each save first asks both the stop and the
 * address repositories to clear the slot's index, and then saves the place with its type and
 * index. Both steps run inside deferred Completable actions, so nothing happens until the returned
 * Completable is subscribed. The save runs only if clearing completes.
 */
package app.di.factories.search

import app.build.di.MyPlacesTypeWithIndex
import app.address.Address
import app.address.PlacesAddressRepository
import app.stop.mapping.StopRepository
import io.reactivex.Completable

/**
 * Processes request to clear data from my places
 */
class MyPlacesIndexClearer(private val stopRepository: StopRepository,
                           private val addressRepository: PlacesAddressRepository) {

    fun saveToMyPlaces(id: String, myPlacesTypeWithIndex: MyPlacesTypeWithIndex) =
            clearMyPlacesIndex(myPlacesTypeWithIndex.myPlacesIndex)
                    .andThen(Completable.fromAction { stopRepository.savePlace(id, myPlacesTypeWithIndex) })

    fun saveToMyPlaces(address: Address, myPlacesTypeWithIndex: MyPlacesTypeWithIndex) =
            clearMyPlacesIndex(myPlacesTypeWithIndex.myPlacesIndex)
                    .andThen(Completable.fromAction { addressRepository.saveAddressWithType(address, myPlacesTypeWithIndex) })

    private fun clearMyPlacesIndex(myPlacesIndex: Int): Completable =
        Completable.fromAction {
            // If the stop repository throws, the address repository is not cleared, the
            // Completable errors, and the chained save never runs.
            stopRepository.clearMyPlacesIndex(myPlacesIndex)
            addressRepository.clearMyPlacesIndex(myPlacesIndex)
        }
}
