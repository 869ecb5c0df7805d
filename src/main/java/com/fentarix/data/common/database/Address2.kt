/*
 * Describes a saved place with optional name, description, place id, timestamps and a my-places
 * type and index, and gives one concrete row class with value-style equality. The interface leaves
 * name and description nullable, while AddressImpl narrows both to non-null and adds a numeric id
 * that the interface does not expose. equals and hashCode cover every constructor property, id
 * included, in the same order. Two rows with identical contents but different ids are therefore
 * not equal.
 */
package com.fentarix.data.common.database

interface Address2 {
    val description: String?
    val name: String?
    val addedAsFavoriteTs: Long?
    val myPlacesType: String?
    val addedAsRecentSearchTs: Long?
    val myPlacesIndex: Int?
    val latitude: Double
    val longitude: Double
    val placeId: String?

    class AddressImpl(
        val id: Long,
        override val placeId: String?,
        override val name: String,
        override val description: String,
        override val latitude: Double,
        override val longitude: Double,
        override val addedAsFavoriteTs: Long?,
        override val addedAsRecentSearchTs: Long?,
        override val myPlacesType: String?,
        override val myPlacesIndex: Int?
    ) : Address2 {
        // trimMargin strips each line up to and including its leading |, so the source indentation
        // never reaches the output.
        override fun toString(): String {
            return """
        |Address.Impl [
        |  id: $id
        |  placeId: $placeId
        |  name: $name
        |  description: $description
        |  latitude: $latitude
        |  longitude: $longitude
        |  addedAsFavoriteTs: $addedAsFavoriteTs
        |  addedAsRecentSearchTs: $addedAsRecentSearchTs
        |  myPlacesType: $myPlacesType
        |  myPlacesIndex: $myPlacesIndex
        |]
        """.trimMargin()
        }

        // Only another AddressImpl can be equal, so a different Address2 implementation with the
        // same values still fails the type check.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddressImpl) return false
            if (id != other.id) return false

            if (placeId != other.placeId) return false
            if (name != other.name) return false
            if (description != other.description) return false
            // Doubles compare with compareTo rather than ==, so NaN equals NaN and 0.0 differs
            // from -0.0, which agrees with the bit patterns hashed in hashCode.
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false
            if (addedAsFavoriteTs != other.addedAsFavoriteTs) return false
            if (addedAsRecentSearchTs != other.addedAsRecentSearchTs) return false
            if (myPlacesType != other.myPlacesType) return false
            if (myPlacesIndex != other.myPlacesIndex) return false

            return true
        }

        // Each field is folded in with the usual 31 multiplier in the same order as equals, and
        // null optionals add 0, so equal objects always hash alike.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (placeId?.hashCode() ?: 0)
            result = 31 * result + name.hashCode()
            result = 31 * result + description.hashCode()
            // A Double is hashed from its 64-bit pattern, with the high 32 bits XORed into the low
            // 32 before truncating to Int; for example, bits 0x0000000100000002 give 3.
            val latitudeBits = java.lang.Double.doubleToLongBits(latitude)
            result = 31 * result + (latitudeBits xor (latitudeBits ushr 32)).toInt()
            val longitudeBits = java.lang.Double.doubleToLongBits(longitude)
            result = 31 * result + (longitudeBits xor (longitudeBits ushr 32)).toInt()
            result = 31 * result + (addedAsFavoriteTs?.hashCode() ?: 0)
            result = 31 * result + (addedAsRecentSearchTs?.hashCode() ?: 0)
            result = 31 * result + (myPlacesType?.hashCode() ?: 0)
            result = 31 * result + (myPlacesIndex?.hashCode() ?: 0)
            return result
        }
    }
}
