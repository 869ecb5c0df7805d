/*
 * Shows the zone options of a purchase category as a list in a bottom sheet over a map. The
 * purchase parameter comes from the arguments and is pushed into ZoneOptionsViewModel in
 * onActivityCreated. The view model's zone list LiveData then fills the adapter, and its map data
 * LiveData moves the map camera. Tapping a zone opens ZoneOptionsInfoActivity for a result, and an
 * OK result finishes the host activity with OK.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.util.adapter.OnItemClickListener
import com.fentarix.buses.tickets.purchase.PurchaseMapHelper
import com.fentarix.buses.tickets.purchase.base.CategoryPurchaseParameter
import com.fentarix.buses.tickets.purchase.map.MapBottomSheetFragment
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoActivity
import com.google.android.gms.maps.GoogleMap
import com.oxford.bus.R

class ZoneOptionsFragment : MapBottomSheetFragment<ZoneOptionsViewModel>() {
    private lateinit var adapter: ZoneOptionsAdapter
    /**
     * Read lazily from the arguments set by newInstance; the !! throws NullPointerException when
     * the fragment was created without them.
     */
    private val parameter by lazy {
        arguments?.getParcelable<CategoryPurchaseParameter>(ZoneOptionsActivity.EXTRA_PURCHASE_PARAMETER)!!
    }

    override val layoutId = R.layout.fragment_zone_options
    override val viewModelClass = ZoneOptionsViewModel::class.java
    override val snackbarView: View by bindView(R.id.root)

    override val bottomSheetPeekHeight2 = R.dimen.zone_options_bottom_sheet_peek_height

    private val mapContainer: View by bindView(R.id.map)
    private val recyclerView: RecyclerView by bindView(R.id.content_list)

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        googleMap ?: return

        // Each new map data value moves the camera to fit it. Using the fragment as lifecycle
        // owner stops these updates once it is destroyed.
        viewModel.optionsLiveData.observe(this, Observer { options ->
            PurchaseMapHelper.moveCameraToRoute(requireContext(), googleMap, mapContainer, options)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping paddedView finishes the host activity.
        paddedView.setOnClickListener { activity?.finish() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pushing the parameter here starts the zone and map data streams. The view model's
        // BehaviorSubject keeps the parameter, so subscriptions that start later still receive it.
        viewModel.setPurchaseParameter(parameter)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val newAdapter = ZoneOptionsAdapter(requireContext())
        recyclerView.adapter = newAdapter
        adapter = newAdapter

        adapter.setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {
            override fun onItemClick(holder: RecyclerView.ViewHolder) {
                if (holder is ZoneOptionViewHolder) {
                    val intent = ZoneOptionsInfoActivity.createIntent(requireContext(),
                            holder.zoneId, true, parameter.journeyId)
                    // The request code lets onActivityResult tell this result apart from others
                    // delivered to the fragment.
                    startActivityForResult(intent, REQUEST_CODE_FINISH_JOURNEY)
                }
            }
        })
        // With the animator removed, list updates from storeItems redraw rows without item
        // animations.
        recyclerView.itemAnimator = null

        // Each emission replaces the whole list. Every ZoneOptionDetails is reduced to its zone
        // and mapped one-to-one to a ZoneOptionItem, so no section header items are added here.
        viewModel.zonesLiveData.observe(this, Observer { zoneOptionDetails ->
            val zones = zoneOptionDetails.map { option -> option.zoneWithMapData.zone }
            val items = zones.map { zone ->
                ZoneOptionsListItem.ZoneOptionItem(zone.zoneId, zone.label, zone.areaDescription,
                        zone.groupingDescription, zone.position, zone.zoneSvg, false)
            }
            adapter.storeItems(items)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Both checks are needed: a cancelled info screen or a different request code leaves this
        // screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FINISH_JOURNEY) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.logEvent(AnalyticsEvent.TICKET_GROUP_INFORMATION_SHOW)
    }

    companion object {
        private const val REQUEST_CODE_FINISH_JOURNEY = 1

        fun newInstance(parameter: CategoryPurchaseParameter): ZoneOptionsFragment {
            val fragment = ZoneOptionsFragment()
            val arguments = Bundle()
            arguments.putParcelable(ZoneOptionsActivity.EXTRA_PURCHASE_PARAMETER, parameter)
            fragment.arguments = arguments
            return fragment
        }
    }
}
