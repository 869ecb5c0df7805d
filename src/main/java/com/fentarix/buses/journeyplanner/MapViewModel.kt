package com.fentarix.buses.journeyplanner

import app.build.di.MyPlacesTypeWithIndex
import app.di.util.Optional
import app.di.util.RxErrorHandler
import app.di.factories.repository.FavoriteItem
import app.di.factories.session.StopDeparture
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.journeyplanner.bottomsheet.DividerItem
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteItemsMapper
import com.fentarix.buses.journeyplanner.bottomsheet.ItemMapper
import com.fentarix.buses.journeyplanner.bottomsheet.MyPlacesItem
import com.fentarix.buses.journeyplanner.bottomsheet.StopDepartureItem
import com.fentarix.data.bus.BusEntity
import com.fentarix.data.bus.BusResponse
import com.fentarix.domain.common.LatLng
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Function5
import java.util.concurrent.TimeUnit

object MapViewModel {

    object ToBottomSheetItems : Function<List<StopDeparture>, List<StopDepartureItem>> {
        override fun apply(t: List<StopDeparture>): List<StopDepartureItem> {
            return ItemMapper.toStopDepartureItems(t)
        }
    }

    object PollingTrigger : Function<Optional<MapPosition>, Observable<Optional<MapPosition>>> {

        // Emits the bounds right away and then every 30 seconds.
        override fun apply(boundsOptional: Optional<MapPosition>): Observable<Optional<MapPosition>> {
            // Each call starts its own timer, which keeps ticking until it is disposed.
            return Observable.interval(0L, 30000L, TimeUnit.MILLISECONDS)
                    .map(BoundsEmitter(boundsOptional))
        }

        /**
         * Ignores the tick count and returns the same captured value every time, even an empty
         * Optional.
         */
        class BoundsEmitter(private val boundsOptional: Optional<MapPosition>) : Function<Long, Optional<MapPosition>> {
            override fun apply(t: Long): Optional<MapPosition> {
                return boundsOptional
            }
        }
    }

    object BusEntityMapper : Function<BusResponse, List<BusEntity>> {
        override fun apply(response: BusResponse): List<BusEntity> {
            // A null data field becomes an empty list, so downstream code never receives null.
            return response.data ?: emptyList()
        }
    }

    /**
     * Exposes the handler's logging as a Kotlin function type so it can be wrapped in
     * FunctionConsumer.
     */
    class LogExceptionFunction(private val errorHandler: RxErrorHandler) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            errorHandler.logException(error)
        }
    }

    /**
     * Output order is the MyPlacesItem (only when the user location is visible), then favorites,
     * then recent journeys (also only when visible).
     */
    object ListCombiner : Function5<List<FavoriteItem>, List<FavoriteItem.RecentJourney>, List<FavoriteItem.MyPlace>, Optional<LatLng>, Boolean, List<Equatable>> {
        override fun apply(favorites: List<FavoriteItem>,
                           recentJourneys: List<FavoriteItem.RecentJourney>,
                           myPlaces: List<FavoriteItem.MyPlace>,
                           userLocation: Optional<LatLng>,
                           isUserLocationVisible: Boolean
        ): List<Equatable> {
            return mutableListOf<Equatable>().apply {
                if (isUserLocationVisible) {
                    // Index 0 is the home place, index 1 the work place.
                    MyPlacesItem(
                            home = myPlaces.firstOrNull { it.myPlacesTypeWithIndex.myPlacesIndex == 0 },
                            work = myPlaces.firstOrNull { it.myPlacesTypeWithIndex.myPlacesIndex == 1 })
                            .let { add(it) }
                }

                val items = FavoriteItemsMapper.toFavoriteItems(favorites, userLocation.value) +
                        (if (isUserLocationVisible) ItemMapper.toRecentJourneyItems(recentJourneys) else emptyList())
                // The emptiness check ignores the MyPlacesItem. With no favorites or recent
                // journeys, a single DividerItem is added instead.
                addAll(if (items.isEmpty()) listOf(DividerItem) else items)
            }.toList()
        }
    }

    /**
     * Only a Present value counts as loaded. An absent one maps to false.
     */
    object IsLoadedPredicate : Function<Optional<MyPlacesTypeWithIndex>, Boolean> {
        override fun apply(optional: Optional<MyPlacesTypeWithIndex>): Boolean {
            return optional is Optional.Present
        }
    }
}
