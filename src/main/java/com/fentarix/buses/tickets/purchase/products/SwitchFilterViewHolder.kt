package com.fentarix.buses.tickets.purchase.products

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.oxford.bus.R

/**
 * A filter row with one switch that carries its own label; the layout must contain label as a
 * SwitchCompat.
 */
class SwitchFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val switchView: SwitchCompat = itemView.findViewById(R.id.label)!!

    /**
     * The listener is cleared before the state is set, so binding does not report a change.
     */
    fun bind(label: String, isChecked: Boolean, onChecked: (Boolean) -> Unit) {
        switchView.setOnCheckedChangeListener(null)
        switchView.text = label
        switchView.isChecked = isChecked
        switchView.setOnCheckedChangeListener { _, checked -> onChecked(checked) }
    }
}
