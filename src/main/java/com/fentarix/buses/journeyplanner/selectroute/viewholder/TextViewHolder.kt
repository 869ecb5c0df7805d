/*
 * Holds a list row showing a single string in its R.id.text view, which is looked up once when the
 * holder is created and overwritten on each bindText call.
 */
package com.fentarix.buses.journeyplanner.selectroute.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oxford.bus.R

class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textView = itemView.findViewById<TextView>(R.id.text)

    fun bindText(text: String) {
        textView.text = text
    }
}
