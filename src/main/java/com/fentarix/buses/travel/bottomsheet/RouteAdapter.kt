/*
 * Shows a journey route as a list of address stops, bus legs, walking directions and stop
 * departures, plus loading, empty and error rows. storeItems hands a new list to the base adapter.
 * getItemViewType turns each item class into an integer code, onCreateViewHolder inflates the
 * layout for that code, and onBindViewHolder casts the item back according to the holder's type.
 * These three methods must agree on the codes, so a new item kind needs a code, a create branch
 * and, if it carries data, a bind branch. User actions go to the ItemClickListener passed in.
 */
package com.fentarix.buses.travel.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.BaseViewHolder
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetErrorItem
import com.fentarix.buses.journeyplanner.bottomsheet.EmptyResponseItem
import com.fentarix.buses.journeyplanner.bottomsheet.LoadingItem
import com.fentarix.buses.journeyplanner.bottomsheet.StopDepartureItem
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.DepartureViewHolder
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.ErrorViewHolder
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.AddressStopItem
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.BusStopItem
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.DirectionsItem
import com.fentarix.buses.travel.stopviews.AddressStopViewHolder
import com.fentarix.buses.travel.stopviews.BusStopViewHolder
import com.fentarix.buses.travel.stopviews.WalkStopViewHolder
import com.oxford.bus.R
import ui.progress.ProgressViewHolder

class RouteAdapter(
  context: Context,
  val clickListener: ItemClickListener
) : ComparableListAdapter<RecyclerView.ViewHolder, Equatable>(context) {

  init {
    emptyList<Equatable>()
  }

  /**
   * Callbacks the host implements. This adapter calls onConnectionSelected itself and passes the
   * listener on to bus stop holders for the rest.
   */
  interface ItemClickListener {
    fun onTripExpanded(tripId: String)
    fun onConnectionSelected(destinationName: String, journeyRef: String)
    fun onTripCollapsed(tripId: String)
    fun onDeparturesRequested(stopId: String)
  }

  companion object

  /**
   * Public way to replace the rows; it delegates to the base adapter's setItems.
   */
  fun storeItems(value: List<Equatable>) = setItems(value)

  /**
   * The codes need not follow declaration order (departure is 3, directions is 2); they only have
   * to match onCreateViewHolder. An unknown item class throws instead of showing a blank row.
   */
  override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
    is AddressStopItem -> 0
    is BusStopItem -> 1
    is StopDepartureItem -> 3
    is DirectionsItem -> 2
    is BottomSheetErrorItem -> 6
    // These two rows are matched by equality with the given instance, not by a type check.
    EmptyResponseItem -> 5
    LoadingItem -> 4
    else -> throw NoWhenBranchMatchedException("Could not find item at position $position")
  }


  /**
   * A holder's class follows from the view type of the item at this position, so each cast below
   * matches its holder branch.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is AddressStopViewHolder -> holder.bindAddressStop(items[position] as AddressStopItem)
      is BusStopViewHolder -> holder.bindBusStop(items[position] as BusStopItem, clickListener = clickListener)
      is WalkStopViewHolder -> holder.bindWalkStop(items[position] as DirectionsItem)
      is DepartureViewHolder -> {
        val connection = items[position] as StopDepartureItem
        holder.bind(connection, null)
        // The listener is set again on every bind, so a recycled row reports the destination and
        // journey reference of the item it now shows.
        holder.itemView.setOnClickListener {
          clickListener.onConnectionSelected(connection.destinationName, connection.journeyRef)
        }
      }
      is ProgressViewHolder -> holder.progressBar.show()
      is ErrorViewHolder -> {
        val errorItem = items[position] as BottomSheetErrorItem
        holder.showError(errorItem.error)
        holder.retryButton.setOnClickListener(NoOpClickListener)
      }
    }
  }

  /**
   * Every code here must match getItemViewType, because an unmatched code reaches error() and
   * crashes.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_journey_route_address_stop, parent, false)
        AddressStopViewHolder(view)
      }
      1 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_journey_route_bus_stop, parent, false)
        BusStopViewHolder(view)
      }
      2 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_journey_route_directions, parent, false)
        WalkStopViewHolder(view)
      }
      3 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_stop_details_departure, parent, false)
        DepartureViewHolder(view)
      }
      4 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_loading_indicator, parent, false)
        ProgressViewHolder(view)
      }
      5 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_no_results, parent, false)
        // No branch in onBindViewHolder binds this holder, so the empty-result row appears exactly
        // as inflated.
        BaseViewHolder(view)
      }
      6 -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_search_results_error_small, parent, false)
        ErrorViewHolder(view)
      }
      else -> error("View type not found: $viewType")
    }
  }

  private object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
  }
}
