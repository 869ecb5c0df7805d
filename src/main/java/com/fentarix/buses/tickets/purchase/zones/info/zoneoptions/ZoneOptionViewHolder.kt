/*
 * Shows one zone option row in the list. Child views are looked up once, when the holder is built.
 * bind() then copies a ZoneOptionItem onto those views and records the item's zone id and label,
 * so outside code can read which zone the recycled row shows.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.util.TicketIconView
import com.oxford.bus.R

class ZoneOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val labelView: TextView = itemView.findViewById(R.id.label)
    private val descriptionView: TextView = itemView.findViewById(R.id.description)
    private val iconView: TicketIconView = itemView.findViewById(R.id.icon)
    private val currentZoneView: TextView = itemView.findViewById(R.id.current_zone)
    private val checkMarkView: ImageView = itemView.findViewById(R.id.check_mark)
    /**
     * Holds -1 until bind() first runs, and is overwritten each time the holder is recycled for
     * another item.
     */
    var zoneId: Int = -1
        private set
    var currentLabel: String? = null
        private set

    fun bind(zoneItem: ZoneOptionsListItem.ZoneOptionItem) {
        zoneId = zoneItem.zoneId
        currentLabel = zoneItem.label
        labelView.text = zoneItem.label
        descriptionView.text = zoneItem.groupingDescription
        // The current-zone text and the check mark both follow inZone, so they are always shown or
        // hidden together.
        currentZoneView.visibility = if (zoneItem.inZone) View.VISIBLE else View.GONE
        checkMarkView.visibility = if (zoneItem.inZone) View.VISIBLE else View.GONE
        iconView.showSvgResult(zoneItem.bitmapResult)
    }
}
