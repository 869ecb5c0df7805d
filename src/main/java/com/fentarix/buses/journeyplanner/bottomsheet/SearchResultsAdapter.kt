/*
 * Renders a mixed bottom-sheet list of search results, favorites, recent journeys and status rows
 * in a RecyclerView. storeItems hands a list to the base ComparableListAdapter, and
 * getItemViewType turns each of its items into a numeric view type. createItemViewHolder turns
 * that number into a holder with its layout, and onBindViewHolder casts the item back to the type
 * that holder expects. The two number tables must stay in step, so adding an item kind needs a
 * branch in all three methods. User actions go out through SearchResultsListener, either handed to
 * holders or called from click handlers set here.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.factories.repository.FavoriteItem
import app.build.di.MyPlacesTypeWithIndex
import ui.progress.ProgressViewHolder
import com.fentarix.buses.common.base.BaseViewHolder
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.AddressViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.DepartureViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.ErrorViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.FavoriteAddressViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.HeaderViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.MyPlacesViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.RecentJourneyViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.ShowMoreViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.StopViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.FavoriteStopViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.SearchableStopViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.TitleViewHolder
import com.fentarix.domain.common.LatLng
import com.oxford.bus.R

/**
 * The same listener instance is given to every bound holder, so one implementation receives all
 * row callbacks.
 */
class SearchResultsAdapter(private val clickListener: SearchResultsListener, context: Context) : ComparableListAdapter<RecyclerView.ViewHolder, Equatable>(context) {

    override fun getItemCount(): Int = items.size

    // Maps each list item to the view type handled in createItemViewHolder
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SearchableStopItem -> 0
        is SearchableAddressItem -> 1
        is ChooseOnMapItem -> 2
        is NoResultsItem -> 3
        is BottomSheetErrorItem -> if ((items[position] as BottomSheetErrorItem).smallView) 8 else 7
        is StopDepartureItem -> 4
        // These four are matched by equality rather than by type, and the first matching branch
        // wins; an item matching no branch throws.
        LoadingItem -> 5
        EmptyResponseItem -> 6
        LoadingIndicatorItem -> 9
        is FavoritesHeader -> 10
        is FavoriteStopItem -> 11
        is FavoriteAddressItem -> 12
        is EmptyItem -> 13
        is RecentSearchesHeader -> 14
        is RecentJourneyItem -> 15
        is MyPlacesItem -> 16
        // DividerItem gets type 17, which inflates item_no_recent_journeys.
        DividerItem -> 17
        is CurrentLocationItem -> 18
        else -> throw NoWhenBranchMatchedException("Could not find item at position $position")
    }

    /**
     * Picks the branch by holder class, then casts the item at this position. The cast holds
     * because the holder was built from this same item's view type: a SearchableStopItem gives
     * type 0, then a SearchableStopViewHolder, then the cast to SearchableStopItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The BaseViewHolder branch comes last and gives only ChooseOnMapItem a click handler, so
        // the other BaseViewHolder rows get nothing bound.
        when (holder) {
            is SearchableStopViewHolder -> holder.bind(items[position] as SearchableStopItem, clickListener)
            is FavoriteStopViewHolder -> holder.bind(items[position] as FavoriteStopItem, clickListener)
            is FavoriteAddressViewHolder -> holder.bind(items[position] as FavoriteAddressItem, clickListener)
            is AddressViewHolder -> holder.bind(items[position] as SearchableAddressItem, clickListener)
            is DepartureViewHolder -> holder.bind(items[position] as StopDepartureItem, clickListener)
            is MyPlacesViewHolder -> holder.bind(items[position] as MyPlacesItem, clickListener)
            is ErrorViewHolder -> (items[position] as BottomSheetErrorItem).let {
                // Retry is wired to onCurrentLocationClick for every error item, whatever the
                // error was.
                holder.showError(it.error, it.message)
                holder.retryButton.setOnClickListener { clickListener.onCurrentLocationClick() }
            }
            is ProgressViewHolder -> holder.progressBar.show()
            is RecentJourneyViewHolder -> holder.bind(items[position] as RecentJourneyItem, clickListener)
            is ShowMoreViewHolder -> holder.setClickListener(clickListener)
            is TitleViewHolder -> holder.bind(items[position] as CurrentLocationItem) { clickListener.onRequestLocation() }
            is BaseViewHolder -> when (items[position]) {
                is ChooseOnMapItem -> holder.itemView.setOnClickListener { clickListener.onChooseOnMapClick() }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Hides the bar shown in onBindViewHolder, so a holder returned to the pool does not keep
        // a running indicator.
        if (holder is ProgressViewHolder) {
            holder.progressBar.hide()
        }
    }

    /**
     * Only passes the list to the base class's setItems; any diffing or change notification is
     * left to ComparableListAdapter.
     */
    fun storeItems(value: List<Equatable>) {
        setItems(value)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself. Types 0, 1,
     * 11, 12 and 15 share item_search_result and differ only in holder class.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> SearchableStopViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_result, parent, false))
        1 -> AddressViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_result, parent, false))
        2 -> BaseViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_choose_on_map, parent, false))
        3 -> BaseViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_results, parent, false))
        4 -> DepartureViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_stop_details_departure, parent, false))
        5 -> HeaderViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header, parent, false))
        // Uses the same layout as type 3, but the title is replaced once at creation with the
        // empty-response string. Binding never resets it, so keeping a separate view type stops
        // type-3 and type-6 holders from being swapped.
        6 -> BaseViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_results, parent, false))
                .also { holder -> holder.itemView.findViewById<TextView>(R.id.title).text = holder.itemView.context.getString(R.string.stop_details_empty_response_text) }
        // Types 7 and 8 share ErrorViewHolder and differ only in layout, chosen by
        // BottomSheetErrorItem.smallView: true gives type 8, the compact
        // item_search_results_error_small.
        7 -> ErrorViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_results_error, parent, false))
        8 -> ErrorViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_results_error_small, parent, false))
        // Only type 9, from LoadingIndicatorItem, gets a ProgressViewHolder; type 5, from
        // LoadingItem, gets a HeaderViewHolder.
        9 -> ProgressViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loading_indicator, parent, false))
        10 -> BaseViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_favorite_header, parent, false))
        11 -> FavoriteStopViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_result, parent, false))
        12 -> FavoriteAddressViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_result, parent, false))
        13 -> ShowMoreViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_show_more_favorites_button, parent, false))
        14 -> BaseViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recent_searches_header, parent, false))
        15 -> RecentJourneyViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_result, parent, false))
        16 -> MyPlacesViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_places_row, parent, false))
        17 -> BaseViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_recent_journeys, parent, false))
        // Type 18 binds CurrentLocationItem, and its click handler calls onRequestLocation, not
        // onCurrentLocationClick.
        18 -> TitleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_current_location, parent, false))
        else -> throw IllegalStateException("View type not found: $viewType")
    }

    /**
     * The adapter itself calls only onCurrentLocationClick, onChooseOnMapClick and
     * onRequestLocation; the other callbacks are left to the holders given this listener.
     */
    interface SearchResultsListener {
        fun onCurrentLocationClick()
        fun onStopDepartureSelected(name: String, journeyRef: String)
        fun onFavoriteAddressRemoved(location: LatLng)
        fun onFavoriteStopAdded(stopCode: String)
        fun onRecentJourneyFavoriteAdded(journeyId: String)
        fun onStopSelected(item: SearchableStopItem)
        fun onRecentJourneyFavoriteRemoved(journeyId: String)
        fun onAddressSelected(item: SearchableAddressItem)
        fun onFavoriteStopSelected(item: FavoriteStopItem)
        fun onFavoriteAddressSelected(item: FavoriteAddressItem)
        fun onFavoriteAddressAdded(item: FavoriteAddressItem)
        fun onChooseOnMapClick()
        fun onRequestLocation()
        fun onRecentJourneySelected(journeyId: String)
        fun onMoreFavoritesClick()
        fun onFavoriteStopRemoved(stopCode: String)
        fun onRouteSelected(myPlace: FavoriteItem.MyPlace)
        fun onMyPlacesTypeSelected(myPlacesType: MyPlacesTypeWithIndex)
    }

    companion object {
    }
}
