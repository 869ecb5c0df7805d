/*
 * Shows the zones available for one ticket category and lets the user pick one. The arguments set
 * by newInstance supply the category parameter and a flag for the toolbar back icon.
 * onActivityCreated wires the list, toolbar and click handlers, and subscribes to the view model's
 * zone list. Loading begins in configureMap, and each list emission after that hides the spinner
 * and refills the adapter. Tapping a zone opens the products screen, and tapping the subtitle
 * opens the zone options screen; both use startActivityForResult with the same request code.
 */
package com.fentarix.buses.tickets.purchase.zones.selectzone

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.util.adapter.OnItemClickListener
import com.fentarix.buses.tickets.purchase.base.BasePurchaseFragment
import com.fentarix.buses.tickets.purchase.base.CategoryPurchaseParameter
import com.fentarix.buses.tickets.purchase.base.ProductPurchaseParameter
import com.fentarix.buses.tickets.purchase.products.TicketsProductsActivity
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsActivity
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsAdapter
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsListItem
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionViewHolder
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.oxford.bus.R

class SelectZoneFragment : BasePurchaseFragment<SelectZoneViewModel>() {

    override val viewModelClass: Class<SelectZoneViewModel>
        get() = SelectZoneViewModel::class.java
    override val layoutId: Int
        get() = R.layout.fragment_select_zone

    override val cartBar: ViewGroup by bindView(R.id.btn_cart)
    override val totalPriceView: TextView by bindView(R.id.cart_price)
    override val quantityView: TextView by bindView(R.id.cart_quantity)
    override val toolbar: Toolbar by bindView(R.id.toolbar)
    private val loadingView: View by bindView(R.id.loading_view)
    override val anchorView: ViewGroup by bindView(R.id.map_container)
    private val collapsingToolbarLayout: CollapsingToolbarLayout by bindView(R.id.collapsing_toolbar)
    private val subtitle: TextView by bindView(R.id.subtitle)
    private val zonesList: RecyclerView by bindView(R.id.zones_list)

    /**
     * Read lazily from the arguments on first use. It throws if the fragment was not created
     * through newInstance or if the stored value is not a CategoryPurchaseParameter.
     */
    private val parameter: CategoryPurchaseParameter by lazy {
        arguments!!.getParcelable<Parcelable>(
            PARAM_CATEGORY_PURCHASE_PARAMETER
        )!! as CategoryPurchaseParameter
    }
    private lateinit var adapter: ZoneOptionsAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.inflateMenu(R.menu.menu_purchase)
        collapsingToolbarLayout.title = parameter.categoryLabel
        zonesList.layoutManager = LinearLayoutManager(requireContext())
        val zoneAdapter = ZoneOptionsAdapter(requireContext())
        zonesList.adapter = zoneAdapter
        // Only clicks on ZoneOptionViewHolder rows act: that row's zone id and current label
        // become the parameter for the products screen. Other holder types are ignored.
        zoneAdapter.setOnItemClickListener(object :
            OnItemClickListener<RecyclerView.ViewHolder> {
            override fun onItemClick(holder: RecyclerView.ViewHolder) {
                when (holder) {
                    is ZoneOptionViewHolder -> startProductsActivity(
                        ProductPurchaseParameter(
                            holder.zoneId,
                            holder.currentLabel
                        )
                    )
                }
            }
        })
        adapter = zoneAdapter

        // The flag is false unless newInstance was given true, so by default the navigation icon
        // stays.
        if (arguments?.getBoolean(PARAM_HIDE_TOOLBAR_NAVIGATION_ICON) == true) {
            toolbar.navigationIcon = null
        }

        subtitle.setOnClickListener {
            startActivityForResult(
                ZoneOptionsActivity.createIntent(
                    requireContext(),
                    parameter
                ), REQUEST_CODE_PURCHASE
            )
        }

        // Observed with the fragment as lifecycle owner. Each emission replaces the whole list;
        // for example, two zone details yield two items in the adapter.
        viewModel.observeCart().observe(this, Observer {
            loadingView.hide()
            subtitle.show()
            zonesList.show()

            val zones = it.map { zone -> zone.zoneWithMapData.zone }

            // Each zone becomes a list row carrying its SVG result and position. inZone is always
            // false here, so no row is marked as the current zone.
            val items = zones.mapTo(arrayListOf()) { node ->
                ZoneOptionsListItem.ZoneOptionItem(
                    zoneId = node.zoneId,
                    label = node.label,
                    areaDescription = node.areaDescription,
                    groupingDescription = node.groupingDescription,
                    position = node.position,
                    bitmapResult = node.zoneSvg,
                    inZone = false
                )
            }
            adapter.storeItems(items)
        })
    }

    /**
     * Logs the catalogue-category analytics event each time the fragment is created, including
     * recreations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(AnalyticsEvent.TICKET_CATALOGUE_CATEGORY_SHOW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays until the first zone list reaches the observer, which then hides it.
        loadingView.show()
    }

    /**
     * Zone loading starts only once a map is handed to this method, passing the category id and
     * the optional journey id to the view model.
     */
    override fun configureMap(googleMap: GoogleMap) {
        viewModel.loadZones(parameter.categoryId, parameter.journeyId)
    }

    private fun startProductsActivity(parameter: ProductPurchaseParameter) {
        startActivityForResult(
            TicketsProductsActivity.createIntent(requireContext(), parameter),
            REQUEST_CODE_PURCHASE
        )
    }

    companion object FACTORY {
        private const val PARAM_CATEGORY_PURCHASE_PARAMETER = "category_purchase_parameter"
        private const val PARAM_HIDE_TOOLBAR_NAVIGATION_ICON = "hideToolbarNavigationIcon"
        private const val REQUEST_CODE_PURCHASE = 1

        /**
         * Stores the parameter and the toolbar flag in the arguments bundle, so both survive
         * fragment recreation and are read back by parameter and onActivityCreated.
         */
        fun newInstance(
            parameter: CategoryPurchaseParameter,
            hideToolbarNavigationIcon: Boolean = false
        ): SelectZoneFragment {
            val fragment = SelectZoneFragment()
            val args = Bundle().apply {
                putParcelable(PARAM_CATEGORY_PURCHASE_PARAMETER, parameter)
                putBoolean(PARAM_HIDE_TOOLBAR_NAVIGATION_ICON, hideToolbarNavigationIcon)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
