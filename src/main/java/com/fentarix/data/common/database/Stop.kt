/*
 * Defines a read-only view of a stored stop, with its location, display text and search priority
 * plus favorite, recent-search and my-places markers. A value class implements the view. Impl
 * keeps most values in private underscore-suffixed constructor properties and exposes each one
 * through an overriding getter. priority is overridden directly, and opcoId is an extra public
 * value outside the interface. Equality, hashing and text output all include opcoId as well.
 */
package com.fentarix.data.common.database

public interface Stop {
  public val code: String

  public val name: String

  public val localityName: String

  public val latitude: Double

  public val longitude: Double

  public val bearing: String

  public val indicator: String

  public val priority: Double

  /**
   * This is nullable, like the three values below it. StopDao.setFavoriteTimestamp takes a Long?
   * for it and selects the row by stop code.
   */
  public val addedAsFavoriteTs: Long?

  public val addedAsRecentSearchTs: Long?

  public val myPlacesType: String?

  public val myPlacesIndex: Int?

  public data class Impl(
    private val code_: String,
    private val name_: String,
    private val localityName_: String,
    private val latitude_: Double,
    private val longitude_: Double,
    private val bearing_: String,
    private val indicator_: String,
    public override val priority: Double,
    private val addedAsFavoriteTs_: Long?,
    private val addedAsRecentSearchTs_: Long?,
    private val myPlacesType_: String?,
    private val myPlacesIndex_: Int?,
    public val opcoId: String?,
  ) : Stop {
    // A plain pass-through to the private constructor value. Because of this, the data class's
    // generated copy and componentN functions still use the underscore names for their parameters.
    public override val code: String
      get() = code_

    public override val name: String
      get() = name_

    public override val localityName: String
      get() = localityName_

    public override val latitude: Double
      get() = latitude_

    public override val longitude: Double
      get() = longitude_

    public override val bearing: String
      get() = bearing_

    public override val indicator: String
      get() = indicator_

    public override val addedAsFavoriteTs: Long?
      get() = addedAsFavoriteTs_

    public override val addedAsRecentSearchTs: Long?
      get() = addedAsRecentSearchTs_

    public override val myPlacesType: String?
      get() = myPlacesType_

    public override val myPlacesIndex: Int?
      get() = myPlacesIndex_

    // Prints the public names rather than the underscore constructor names, and adds opcoId after
    // the interface values.
    public override fun toString(): String = """
        |Stop.Impl [
        |  code: $code
        |  name: $name
        |  localityName: $localityName
        |  latitude: $latitude
        |  longitude: $longitude
        |  bearing: $bearing
        |  indicator: $indicator
        |  priority: $priority
        |  addedAsFavoriteTs: $addedAsFavoriteTs
        |  addedAsRecentSearchTs: $addedAsRecentSearchTs
        |  myPlacesType: $myPlacesType
        |  myPlacesIndex: $myPlacesIndex
        |  opcoId: $opcoId
        |]
        """.trimMargin()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only Stop.Impl instances can compare equal. Coordinates and priority use Double.compareTo,
      // so NaN matches NaN and 0.0 differs from -0.0, in step with Double.hashCode.
      if (other is Stop.Impl) {
        val stop = other
        return (code == stop.code &&
            name == stop.name &&
            localityName == stop.localityName &&
            latitude.compareTo(other.latitude) == 0 &&
            longitude.compareTo(other.longitude) == 0 &&
            bearing == stop.bearing &&
            indicator == stop.indicator &&
            priority.compareTo(other.priority) == 0 &&
            addedAsFavoriteTs == stop.addedAsFavoriteTs &&
            addedAsRecentSearchTs == stop.addedAsRecentSearchTs &&
            myPlacesType == stop.myPlacesType &&
            myPlacesIndex == stop.myPlacesIndex &&
            opcoId == stop.opcoId)
      } else {
        return false
      }
    }

    // Uses the same 31-based fold, in the same order as equals. Null Long, String and Int values
    // hash to 0 through Any?.hashCode. For example, a code hash h followed by a name hash n gives
    // n + 31 * h before localityName is folded in.
    public override fun hashCode(): Int {
      var result = code.hashCode()
      result = name.hashCode() + 31 * result
      result = localityName.hashCode() + 31 * result
      result = latitude.hashCode() + 31 * result
      result = longitude.hashCode() + 31 * result
      result = bearing.hashCode() + 31 * result
      result = indicator.hashCode() + 31 * result
      result = priority.hashCode() + 31 * result
      result = addedAsFavoriteTs.hashCode() + 31 * result
      result = addedAsRecentSearchTs.hashCode() + 31 * result
      result = myPlacesType.hashCode() + 31 * result
      result = myPlacesIndex.hashCode() + 31 * result
      result = opcoId.hashCode() + 31 * result
      return result
    }
  }
}
