/*
 * Shows one ticket icon state in one layout: a zone SVG bitmap with its loading and error
 * placeholders, a colour ring, or a plain ticket image. Each show method sets the visibility of
 * the children it governs. showSvgResult and showTicketColor each hide the other's views.
 * showTicketIcon only reveals the ticket image and hides nothing.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.di.util.Resource
import app.geo.SvgResult
import com.fentarix.buses.common.extension.viewById
import com.fentarix.domain.wallet.detail.TicketColor
import com.oxford.bus.R

class TicketIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val zoneSvg by viewById<ImageView>(R.id.ticket_icon_zone_svg)
    private val zoneColor by viewById<TicketColorRingView>(R.id.ticket_icon_zone_color)
    private val zoneLoading by viewById<View>(R.id.ticket_icon_zone_loading)
    private val zoneError by viewById<View>(R.id.ticket_icon_zone_error)
    private val ticketIcon by viewById<ImageView>(R.id.ticket_icon_ticket)

    init {
        inflate(context, R.layout.view_ticket_icon, this)
    }

    fun showSvgResult(svgResult: Resource<SvgResult?>) {
        zoneColor.visibility = View.GONE
        ticketIcon.visibility = View.GONE
        // A Success without a bitmap, including null data, shows the error placeholder rather than
        // an empty image.
        if (svgResult is Resource.Success) {
            val image = svgResult.data?.bitmap
            zoneSvg.setImageDrawable(image)
            zoneSvg.visibility = if (image != null) View.VISIBLE else View.GONE
            zoneError.visibility = if (image != null) View.GONE else View.VISIBLE
            zoneLoading.visibility = View.GONE
        }
        else {
            // Loading shows the loading view and Error shows the error view; any other Resource
            // subtype leaves every zone view hidden.
            zoneSvg.visibility = View.GONE
            zoneLoading.visibility = if (svgResult is Resource.Loading) View.VISIBLE else View.GONE
            zoneError.visibility = if (svgResult is Resource.Error) View.VISIBLE else View.GONE
        }
    }

    fun showTicketColor(ticketColor: TicketColor) {
        // The ring gets the colour before being shown; ticketIcon's visibility is left unchanged
        // here.
        zoneColor.setTicketColor(ticketColor)
        zoneColor.visibility = View.VISIBLE
        zoneSvg.visibility = View.GONE
        zoneLoading.visibility = View.GONE
        zoneError.visibility = View.GONE
    }

    fun showTicketIcon() {
        ticketIcon.visibility = View.VISIBLE
    }
}
