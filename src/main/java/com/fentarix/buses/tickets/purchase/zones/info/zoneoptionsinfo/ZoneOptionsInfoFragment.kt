/*
 * Shows one zone, and optionally a chosen ticket product, in a map bottom sheet. newInstance packs
 * the ids into the arguments bundle. Lazy fields read them back, and onActivityCreated hands the
 * zone and ticket ids to the view model. It then observes zoneOptionsLiveData to fill the text
 * views. onMapReady observes the same LiveData again to frame the zone on the map. The select
 * button opens product purchase for this zone, and tapping the padded area closes the host
 * activity.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.extension.PriceFormatter
import com.fentarix.buses.common.extension.appendWithBullet
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.visibleOrGone
import com.fentarix.buses.common.extension.visibleOrInvisible
import com.fentarix.buses.common.util.TicketIconView
import com.fentarix.buses.tickets.purchase.PurchaseMapHelper
import com.fentarix.buses.tickets.purchase.base.ProductPurchaseParameter
import com.fentarix.buses.tickets.purchase.map.MapBottomSheetFragment
import com.fentarix.buses.tickets.purchase.products.TicketsProductsActivity
import com.google.android.gms.maps.GoogleMap
import com.oxford.bus.R

class ZoneOptionsInfoFragment : MapBottomSheetFragment<ZoneOptionsInfoViewModel>() {

    override val viewModelClass = ZoneOptionsInfoViewModel::class.java
    @LayoutRes override val layoutId = R.layout.fragment_zone_options_info
    override val snackbarView: View by bindView(R.id.root)

    /**
     * The arguments!! reads assume the fragment was built through newInstance. Without arguments
     * they throw, and a missing zone id reads as 0.
     */
    private val zoneId: Int by lazy { arguments!!.getInt(ARG_ZONE_ID) }
    // -1 marks an id that was not passed in the arguments
    private val ticketId: Int? by lazy { arguments!!.getInt(ARG_TICKET_ID, -1).takeIf { it != -1 } }
    /**
     * A journey id of -1 passed on purpose is read back as null, just like an absent one.
     */
    private val journeyId: Int? by lazy { arguments!!.getInt(ARG_JOURNEY_ID, -1).takeIf { it != -1 } }

    private val icon: TicketIconView by bindView(R.id.icon)
    private val title: TextView by bindView(R.id.zone_title)
    private val subtitle: TextView by bindView(R.id.zone_subtitle)
    private val ticketProductDescription: TextView by bindView(R.id.zone_ticket_product_description)
    private val whereTravelTitle: TextView by bindView(R.id.zone_description_title)
    private val whereTravel: TextView by bindView(R.id.zone_where_travel)
    private val whenTravel: TextView by bindView(R.id.zone_when_travel)
    private val whenTravelTitle: TextView by bindView(R.id.when_travel_title)
    private val selectButton: Button by bindView(R.id.select_button)
    private val mapContainer: View by bindView(R.id.map)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only the zone and ticket ids reach the view model. The journey id is kept for the
        // purchase intent alone.
        viewModel.submitArguments(ZoneOptionArguments(zoneId, ticketId))
        selectButton.visibility = arguments!!.getBoolean(ARG_SHOW_SELECT_BUTTON).visibleOrGone()
        // Each emission splits into the zone data and a product that may be null. A null product
        // means zone-only mode: the zone's SVG icon and descriptions are shown.
        viewModel.zoneOptionsLiveData.observe(this, Observer { (zoneWithMapData, selectedProduct) ->
            val zone = zoneWithMapData.zone
            val product = selectedProduct

            if (product != null) {
                icon.showTicketIcon()
                icon.showTicketColor(product.ticketColor)
            } else {
                icon.showSvgResult(zone.zoneSvg)
            }

            title.text = zone.label
            // With no product all three parts are null, so the subtitle's visibility then depends
            // on whether the built text is empty.
            subtitle.text = buildString {
                appendWithBullet(product?.passengerLabel)
                appendWithBullet(product?.productLabel)
                appendWithBullet(product?.let { PriceFormatter.format(it.price) })
            }
            subtitle.visibility = subtitle.text.isNotEmpty().visibleOrInvisible()
            // The product description takes priority, and the zone's grouping description is the
            // fallback. The view is hidden only when the chosen text is empty.
            ticketProductDescription.text = product?.description ?: zone.groupingDescription
            ticketProductDescription.visibility = ticketProductDescription.text.isNotEmpty().visibleOrGone()
            whereTravelTitle.visibility = if (zone.areaDescription.isNotEmpty()) View.VISIBLE else View.GONE
            whereTravel.text = zone.areaDescription
            // isNullOrEmpty also covers a null product, which hides the title. whenTravel is then
            // set to null text.
            whenTravelTitle.visibility = if (product?.whenCanITravel.isNullOrEmpty()) View.GONE else View.VISIBLE
            whenTravel.text = product?.whenCanITravel
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The logged event depends on whether a ticket id was passed in the arguments.
        if (ticketId != null) {
            AnalyticsLogger.Analytics.logEvent(AnalyticsEvent.TICKET_ITEM_SHOW)
        } else {
            AnalyticsLogger.Analytics.logEvent(AnalyticsEvent.TICKET_OPTIONS_INFO_SHOW)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectButton.setOnClickListener {
            val context = requireContext()
            // The label is null if the LiveData has not emitted yet, and the purchase parameter
            // then carries a null zone name.
            val selectedZoneName = viewModel.zoneOptionsLiveData.value?.zoneWithMapData?.zone?.label
            val intent = TicketsProductsActivity.createIntent(
                context,
                ProductPurchaseParameter(zoneId, selectedZoneName, journeyId)
            )
            startActivityForResult(intent, 1)
        }

        paddedView.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        googleMap ?: return

        // This second observer shares the fragment's lifecycle with the one in onActivityCreated,
        // so every emission both updates the text and moves the camera.
        viewModel.zoneOptionsLiveData.observe(this, Observer { (zoneWithMapData, _) ->
            PurchaseMapHelper.moveCameraToRoute(requireContext(), googleMap, mapContainer,
                zoneWithMapData.zoneMapData, zoneWithMapData.categoryMapData)
        })
    }

    companion object {

        private const val ARG_ZONE_ID = "category_id"
        private const val ARG_SHOW_SELECT_BUTTON = "show_select_button"
        private const val ARG_TICKET_ID = "ticket_id"
        private const val ARG_JOURNEY_ID = "journey_id"

        fun newInstance(
            categoryId: Int,
            showSelectButton: Boolean,
            journeyId: Int?,
            ticketId: Int?
        ): ZoneOptionsInfoFragment =
            ZoneOptionsInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ZONE_ID, categoryId)
                    // Optional ids are left out of the bundle rather than stored. The lazy reads
                    // then fall back to -1 and become null.
                    ticketId?.let { putInt(ARG_TICKET_ID, it) }
                    journeyId?.let { putInt(ARG_JOURNEY_ID, it) }
                    putBoolean(ARG_SHOW_SELECT_BUTTON, showSelectButton)
                }
            }
    }
}
