/*
 * Row holding up to two saved places; isSameItem matches any other MyPlacesItem whatever places it
 * holds.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import app.di.factories.repository.FavoriteItem.MyPlace
import com.fentarix.buses.common.base.Equatable

data class MyPlacesItem(
    val firstLocation: MyPlace?,
    val secondLocation: MyPlace?,
) : Equatable {
    override fun isSameItem(other: Equatable): Boolean = other is MyPlacesItem
}
