/*
 * Lists the screen states that MapViewModel derives from its internal state on each change. Search
 * drives the search sheet. StopMap is the idle map with its marker update. Detail shows the
 * selected stop, and its marker is left out of the update.
 */
package com.fentarix.buses.journeyplanner

import app.build.di.MyPlacesTypeWithIndex
import com.fentarix.buses.common.base.Equatable

sealed class MapViewState {
    data class Search(val myPlacesTypeWithIndex: MyPlacesTypeWithIndex?,
                      val searchViewItems: List<Equatable>,
                      val searchInput: CharSequence?,
                      val loadingSearchResult: Boolean) : MapViewState()

    data class StopMap(val mapViewItems: List<Equatable>,
                       val mapUpdate: MapViewModel.MapUpdate?,
                       val selectedStop: MapViewModel.SelectedStop?) : MapViewState()

    data class Detail(val selectedStop: MapViewModel.SelectedStop?,
                      val mapUpdate: MapViewModel.MapUpdate?) : MapViewState()
}
