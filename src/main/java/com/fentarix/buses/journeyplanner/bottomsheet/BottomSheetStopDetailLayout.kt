/*
 * Stop-details panel of the bottom sheet: each setter fills one row from a stop's data, dropping
 * or hiding that row when its input is empty or null, and show/hide toggle the whole inflated
 * layout. The favourite checkbox and directions button are exposed for callers to wire up.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.localizeBearing
import com.fentarix.buses.common.util.DistanceFormatter
import com.fentarix.domain.common.LatLng
import com.oxford.bus.R

class BottomSheetStopDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val favoriteButton by bindView<AppCompatCheckBox>(R.id.favorite)
    val getDirectionsButton by bindView<View>(R.id.get_directions)
    private val title by bindView<TextView>(R.id.title)
    private val timeToStop by bindView<TextView>(R.id.time_to_stop)
    private val direction by bindView<TextView>(R.id.direction)
    /**
     * Inflating with this as parent returns this layout, so show and hide change the visibility of
     * the whole panel.
     */
    private val rootView: View = inflate(context, R.layout.view_bottom_sheet_stop_details, this)

    fun setTitleWithIndicator(title: String, indicator: String) {
        this.title.text = buildString {
            append(title)

            // An empty indicator leaves just the title; otherwise, for title "High Street" and
            // indicator "C", the text is "High Street " followed by the formatted indicator
            // string.
            if (indicator.isNotEmpty()) {
                append(" ")
                append(
                    this@BottomSheetStopDetailLayout.title.context
                        .getString(R.string.stop_details_label_indicator, indicator)
                )
            }
        }
    }

    fun setBearing(bearing: String) {
        // An empty bearing sets the text to null, clearing any bearing left from a previous stop.
        direction.text = if (bearing.isNotEmpty())
            context
                .getString(R.string.stop_details_text_bearing, localizeBearing(bearing, direction.context))
        else
            null
    }

    fun setFavorite(favorite: Boolean) {
        favoriteButton.isChecked = favorite
    }

    fun setTimeToStop(userLocation: LatLng?, stopLocation: LatLng) {
        // Without a user location no distance can be computed, so the row is hidden; otherwise it
        // is made visible again, since an earlier call may have hidden it.
        if (userLocation == null) {
            timeToStop.hide()
        } else {
            timeToStop.visibility = View.VISIBLE
            timeToStop.text = DistanceFormatter.formatDistanceBetween(
                    userLocation,
                    stopLocation,
                    timeToStop.context,
                    true
            )
        }
    }

    fun show() {
        rootView.visibility = View.VISIBLE
    }

    fun hide() {
        rootView.visibility = View.GONE
    }
}
