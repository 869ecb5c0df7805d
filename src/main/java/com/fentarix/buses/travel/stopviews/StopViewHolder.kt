package com.fentarix.buses.travel.stopviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.RouteItem

/**
 * Base class for all stop view holders.
 */
open class StopViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindStop(stop: RouteItem) = Unit
}
