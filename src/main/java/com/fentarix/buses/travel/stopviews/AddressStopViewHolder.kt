/*
 * Fills one address row of the route list: a name, an optional HH:mm time and an icon chosen by
 * the item's route position. bindAddressStop runs the base bindStop first, then sets the text
 * fields, then the icon.
 */
package com.fentarix.buses.travel.stopviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fentarix.buses.common.extension.toZonedDateTime
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.AddressStopItem
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.RouteItem
import com.oxford.bus.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * View bindings for an [AddressStopItem].
 */
class AddressStopViewHolder(view: View) : StopViewHolder(view) {

    private val originName: TextView = view.findViewById(R.id.origin_name)
    private val icon: ImageView = view.findViewById(R.id.icon)
    private val departureTime: TextView = view.findViewById(R.id.departure_time)

    /**
     * The pattern gives 24-hour time, so an afternoon time shows as 14:05 rather than 2:05.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    private fun resolveIconDrawable(addressStop: AddressStopItem) = itemView.context.getDrawable(
        when (addressStop.connection) {
            // Only an END connection gets the checkmark; every other value falls through to the
            // address circle.
            RouteItem.RoutePosition.END -> R.drawable.ic_route_checkmark
            else -> R.drawable.ic_route_address_circle
        }
    )

    fun bindAddressStop(addressStop: AddressStopItem) {
        super.bindStop(addressStop)
        originName.text = addressStop.name
        // A null time makes the whole chain null, so the label shows no text rather than a
        // placeholder.
        departureTime.text = addressStop.arrivalOrDepartureTime
            ?.toZonedDateTime()
            ?.format(timeFormatter)
        icon.setImageDrawable(resolveIconDrawable(addressStop))
    }
}
