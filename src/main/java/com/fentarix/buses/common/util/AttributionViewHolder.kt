package com.fentarix.buses.common.util

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oxford.bus.R

class AttributionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.title)
    val urlView: TextView = itemView.findViewById(R.id.url)
    private val licenseView: TextView = itemView.findViewById(R.id.license)

    init {
        // The listener is set once per holder and reads the view's current text, so it follows
        // whatever bind last displayed.
        urlView.setOnClickListener {
            val context = itemView.context
            context.openCustomTab(urlView.text.toString())
        }
    }

    @SuppressLint("")
    fun bind(attribution: Attribution) {
        titleView.text = attribution.name
        urlView.text = "${attribution.url}"
        licenseView.text = "${attribution.copyright}\n\n${attribution.license.text}"
    }
}
