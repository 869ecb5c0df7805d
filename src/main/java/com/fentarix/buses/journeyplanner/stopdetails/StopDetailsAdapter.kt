/*
 * Shows a route's stops as a vertical list in which the first, middle and last rows use different
 * layouts. getItemViewType picks the layout by position, onCreateViewHolder inflates it, and
 * onBindViewHolder hands each StopItem to StopsViewHolder.bind. bind fills in the texts and
 * recolours layers of the origin icon, based on whether the stop is selected, passed or showing
 * the bus.
 */
package com.fentarix.buses.journeyplanner.stopdetails

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.extension.getColorOrDefault
import com.fentarix.buses.common.extension.utcToSystemZone
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.domain.common.LatLng
import com.oxford.bus.R
import org.threeten.bp.format.DateTimeFormatter

/** Adapter of Stops */
class StopDetailsAdapter(context: Context) : ComparableListAdapter<RecyclerView.ViewHolder, Equatable>(context) {

    init {
        emptyList<Equatable>()
    }

    fun setStops(value: List<Equatable>) = setItems(value)

    override fun getItemCount(): Int = getItems().size

    /**
     * Position 0 is checked first, so a one-item list gets the start layout, not the end layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_START_ITEM
            itemCount - 1 -> VIEW_TYPE_END_ITEM
            else -> VIEW_TYPE_MIDDLE_ITEM
        }
    }

    /**
     * Both casts assume every item is a StopItem; any other Equatable in the list throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as StopsViewHolder).bind(getItems()[position] as StopItem)

    /**
     * The else branch is reached only for a view type other than the three constants returned by
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_START_ITEM ->
                StopsViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_stop_detail_start, parent, false))
            VIEW_TYPE_MIDDLE_ITEM ->
                StopsViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_stop_detail_middle, parent, false))
            VIEW_TYPE_END_ITEM ->
                StopsViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_stop_detail_end, parent, false))
            else -> error("View type not found: $viewType")
        }
    }

    class StopsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val arrivalTimeView = view.findViewById<TextView>(R.id.arrival_time)
        private val stopNameView = view.findViewById<TextView>(R.id.stop_name)
        private val busArrivedView = view.findViewById<AppCompatImageView>(R.id.bus_arrived)
        private val busDepartedView = view.findViewById<AppCompatImageView>(R.id.bus_departed)
        private val originIconView = view.findViewById<ImageView>(R.id.origin_icon)
        /**
         * This is nullable because findViewById returns null when the inflated layout has no
         * stops_icon view.
         */
        private val stopsIconView: ImageView? = view.findViewById<ImageView>(R.id.stops_icon)

        private val formatter = DateTimeFormatter.ofPattern("HH:mm")

        /**
         * The colours are resolved lazily from the item view's context, once per holder, on first
         * use in bind.
         */
        private val passedColor by lazy { ContextCompat.getColor(itemView.context, R.color.coal) }

        private val black by lazy { ContextCompat.getColor(itemView.context, R.color.black) }

        private val white by lazy { ContextCompat.getColor(itemView.context, R.color.white) }

        /**
         * The time is shifted from UTC to the device zone and shown as HH:mm, or "-" when
         * departureTime is null. The texts are disabled once the following stop has been passed.
         */
        fun bind(stopItem: StopItem) {
            arrivalTimeView.run {
                text = stopItem.departureTime?.utcToSystemZone()?.toLocalTime()?.format(formatter) ?: "-"
                isEnabled = !stopItem.isNextPassed
            }

            stopNameView.run {
                text = stopItem.stopName
                isEnabled = !stopItem.isNextPassed
            }

            // The routeColor string is resolved through getColorOrDefault, with black as the
            // fallback resource.
            val primaryColor = itemView.context.getColorOrDefault(stopItem.routeColor, R.color.black)

            (originIconView.drawable as? LayerDrawable)?.let { layers ->
                layers.mutate()

                val strokeColor = when {
                    stopItem.isSelectedStop -> white
                    stopItem.isPassed -> passedColor
                    else -> primaryColor
                }
                val innerColor = if (stopItem.isSelectedStop) black else white
                // For example, a passed stop with no bus gets passedColor for both the oval and
                // the rect, while a stop not yet passed with no bus gets primaryColor for both.
                // When the bus icon is shown, the oval takes primaryColor and the rect
                // passedColor.
                val ovalColor = if (stopItem.showBusIcon || !stopItem.isPassed) primaryColor else passedColor
                val rectColor = if (!stopItem.showBusIcon && !stopItem.isPassed) primaryColor else passedColor

                // Set the rect color
                (layers.findDrawableByLayerId(R.id.colored_drawable_rect) as? GradientDrawable)?.setColor(rectColor)

                // Set the oval color
                (layers.findDrawableByLayerId(R.id.colored_drawable_oval) as? GradientDrawable)?.setColor(ovalColor)

                // Set the stroke color
                (layers.findDrawableByLayerId(R.id.stop_stroke) as? GradientDrawable)?.setColor(strokeColor)

                // Set the oval color inside the stroke
                (layers.findDrawableByLayerId(R.id.stop) as? GradientDrawable)?.setColor(innerColor)

                // Set the stops icon color, where the layout has one
                (stopsIconView?.drawable as? GradientDrawable)?.setColor(ovalColor)
            }

            // The arrived-bus icon is shown only when showBusIcon is true, and it is tinted in the
            // route colour.
            busArrivedView.run {
                visibility = stopItem.showBusIcon.toVisibility()
                backgroundTintList = ColorStateList.valueOf(primaryColor)
            }
        }
    }

    data class StopItem(
            val departureTime: org.threeten.bp.LocalDateTime?,
            val stopName: String,
            val isPassed: Boolean,
            val isNextPassed: Boolean,
            val isSelectedStop: Boolean,
            val showBusIcon: Boolean,
            val location: LatLng,
            val routeColor: String?,
            val textColor: String?
    ) : Equatable {
        /**
         * Any two StopItems count as the same item, whatever their fields hold.
         */
        override fun isSameItem(other: Equatable): Boolean = other is StopItem
    }

    /**
     * The three view types must stay distinct, since getItemViewType and onCreateViewHolder both
     * branch on these values.
     */
    companion object {
        const val VIEW_TYPE_START_ITEM = 0
        const val VIEW_TYPE_MIDDLE_ITEM = 1
        const val VIEW_TYPE_END_ITEM = 2
    }
}
