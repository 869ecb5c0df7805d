/*
 * Supplies the contents of the Google Maps info window for a marker: a layout that shows the
 * marker's title and, when present, its snippet. Returning null from getInfoWindow keeps the map's
 * default window frame around these contents.
 */
package com.fentarix.buses.journeyplanner.chooselocation

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.oxford.bus.R

class InfoWindowAdapter constructor(private val context: Context) : GoogleMap.InfoWindowAdapter {

  override fun getInfoContents(marker: Marker): View? {
    if (marker?.title == null) {
      // A marker with no title falls back to the map's default contents.
      return null
    }
    val root = View.inflate(context, R.layout.view_map_info_window, null)
    val titleTextView = root.findViewById<TextView>(R.id.title)
    val descTextView = root.findViewById<TextView>(R.id.description)

    titleTextView.text = marker?.title
    descTextView.text = marker?.snippet

    // Hides the description when the snippet is null or empty, so no blank line is left.
    descTextView.visibility = if (marker?.snippet.isNullOrEmpty()) {
      View.GONE
    } else {
      View.VISIBLE
    }

    return root
  }

  override fun getInfoWindow(marker: Marker): View? = null
}
