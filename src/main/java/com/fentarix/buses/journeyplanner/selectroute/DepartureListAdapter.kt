/*
 * Feeds a RecyclerView a mixed list of departures, date headers, an earlier-departures button,
 * loading, error and no-results rows. getItemViewType maps each item's class to a Type constant,
 * createItemViewHolder turns that constant into a layout and holder, and onBindViewHolder fills
 * the holder from the item at the same position. Departure clicks and the error row's retry button
 * are forwarded to the SelectRouteListener given at construction. Item classes, Type constants and
 * holder classes must stay in step, or a branch throws or a cast fails.
 */
package com.fentarix.buses.journeyplanner.selectroute

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.BaseViewHolder
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.buses.common.util.adapter.updateItems
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.ErrorViewHolder
import com.fentarix.buses.journeyplanner.selectroute.viewholder.DepartureViewHolder
import com.fentarix.buses.journeyplanner.selectroute.viewholder.PlaceholderViewHolder
import com.fentarix.buses.journeyplanner.selectroute.viewholder.TextViewHolder
import com.oxford.bus.R
import org.threeten.bp.format.DateTimeFormatter
import ui.progress.ProgressViewHolder

class DepartureListAdapter(
    private val clickListener: SelectRouteListener,
    context: Context
) : ComparableListAdapter<RecyclerView.ViewHolder, Equatable>(context) {

    /**
     * Renders a header as full weekday name, two-digit day and short month name, using the default
     * locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("EEEE, dd MMM")

    /**
     * Any Equatable outside these six classes throws, so a new item class needs a branch here and
     * in createItemViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is CategoryItem -> Type.CATEGORY
        is DepartureItem -> Type.DEPARTURE
        is NoResultsItem -> Type.NORESULTS
        is LoadingItem -> Type.LOADING_SPINNER
        is ErrorItem -> Type.ERROR
        is DateHeaderItem -> Type.DATE_HEADER
        else -> throw NoWhenBranchMatchedException("Could not find item at position $position")
    }

    /**
     * Public entry for replacing the rows; the work is delegated to the shared updateItems helper.
     */
    fun storeItems(value: List<Equatable>) {
        updateItems(value)
    }

    /**
     * Dispatches on holder class, not view type, so it relies on the holder built for this
     * position matching its item; a mismatch fails the cast. The no-results BaseViewHolder needs
     * no data and falls to Unit.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is DepartureViewHolder -> holder.bind(clickListener, (items[position] as DepartureItem))
        is PlaceholderViewHolder -> holder.reset()
        is ProgressViewHolder -> holder.progressBar.show()
        is ErrorViewHolder -> {
            holder.showError((items[position] as ErrorItem).throwable)
            // Set on every bind, so a reused holder's listener is replaced rather than stacked.
            holder.retryButton.setOnClickListener { clickListener.onRetry() }
        }
        is TextViewHolder -> holder.bindText(dateFormatter.format((items[position] as DateHeaderItem).date))
        else -> Unit
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Pairs with show() in onBindViewHolder, so a reused spinner holder starts hidden.
        if (holder is ProgressViewHolder) holder.progressBar.hide()
    }

    /**
     * The CATEGORY type uses the earlier-departures button layout with PlaceholderViewHolder;
     * unknown types throw.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            Type.DEPARTURE -> DepartureViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_route_departure, parent, false))
            Type.CATEGORY -> PlaceholderViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_show_earlier_departures_button, parent, false))
            Type.NORESULTS -> BaseViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_no_results, parent, false))
            Type.LOADING_SPINNER -> ProgressViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading_indicator, parent, false))
            Type.ERROR -> ErrorViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_results_error, parent, false))
            Type.DATE_HEADER -> TextViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_sub_header, parent, false))
            else -> throw IllegalStateException("View type not found: $viewType")
        }

    /**
     * Named companion so the constants read as Type.X; they must stay distinct because
     * RecyclerView keys holder reuse on view type.
     */
    companion object Type {
        const val DEPARTURE = 0
        const val CATEGORY = 1
        const val NORESULTS = 2
        const val LOADING_SPINNER = 3
        const val ERROR = 4
        const val DATE_HEADER = 5
    }

    /**
     * onRetry is wired to the error row's button; the listener is also handed to
     * DepartureViewHolder.bind.
     */
    interface SelectRouteListener {
        fun onRetry()
        fun onDepartureSelected(position: Int)
    }
}
