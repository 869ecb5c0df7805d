/*
 * Converts an address domain value into the search result type used by stop search, copying each
 * of its fields across unchanged.
 */
package app.address

import app.search.StopSearchResult.SearchableAddress
import com.fentarix.domain.common.ModelMapper

class AddressMapper: ModelMapper<SearchableAddress, Address> {

    /**
     * The type arguments name the target first, so map takes an Address and returns a
     * SearchableAddress.
     */
    override fun map(from: Address): SearchableAddress =
            SearchableAddress(
                    name = from.name,
                    description = from.description,
                    placeId = from.placeId,
                    location= from.location,
                    addedAsFavoriteTs = from.addedAsFavoriteTs,
                    addedAsRecentSearchTs = from.addedAsRecentSearchTs,
                    myPlacesType = from.myPlacesType,
                    myPlacesIndex = from.myPlacesIndex
            )
}
