/*
 * A header row whose text is set once, at construction, to the stop details heading, so it needs
 * no bind method.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oxford.bus.R

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        val header = view.findViewById<TextView>(R.id.header)
        header.text = view.context.getString(R.string.stop_details_header)
    }
}
