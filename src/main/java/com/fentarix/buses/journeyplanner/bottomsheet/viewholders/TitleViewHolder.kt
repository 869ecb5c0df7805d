/*
 * Holds a title row whose bind only installs a click listener on the whole row. Each bind replaces
 * the previous listener, and the lambda runs on every tap.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.journeyplanner.bottomsheet.CurrentLocationItem
import com.oxford.bus.R

/**
 * View holder for a plain title view.
 */
class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Adapts a no-argument lambda to View.OnClickListener, ignoring which view was clicked.
     */
    private class TitleClickListener(private val clickAction: () -> Unit): View.OnClickListener {
        override fun onClick(view: View?) {
            clickAction()
        }
    }

    private val titleView: TextView = view.findViewById(R.id.title)

    fun bind(item: CurrentLocationItem, onClick: () -> Unit) {
        itemView.setOnClickListener(TitleClickListener(onClick))
    }
}
