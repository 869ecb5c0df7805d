/*
 * Fills the product list for the zone and journey in its ProductPurchaseParameter. Both ids go to
 * TicketProductsViewModel, whose observed items replace the adapter's list and hide the loading
 * view. Plus, minus and price taps run the base class's handling first and then change the view
 * model's selection. The adapter's item clicks with a view id open ZoneOptionsInfoActivity for
 * result. The fragment must be created through newInstance, since the parameter is read from its
 * arguments.
 */
package com.fentarix.buses.tickets.purchase.products

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.util.adapter.OnItemClickListener
import com.fentarix.buses.tickets.purchase.base.BasePurchaseFragment
import com.fentarix.buses.tickets.purchase.base.ProductPurchaseParameter
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.oxford.bus.R

/**
 * Lists the tickets of one zone for the chosen passenger type, with the zone map above and the
 * cart bar below.
 */
class TicketProductsFragment : BasePurchaseFragment<TicketProductsViewModel>(), TicketProductsAdapter.ClickListener {

    override val viewModelClass: Class<TicketProductsViewModel>
        get() = TicketProductsViewModel::class.java
    override val layoutId: Int
        get() = R.layout.fragment_select_zone

    override val cartBar: ViewGroup by bindView(R.id.btn_cart)
    override val totalPriceView: TextView by bindView(R.id.cart_price)
    override val quantityView: TextView by bindView(R.id.cart_quantity)
    override val toolbar: Toolbar by bindView(R.id.toolbar)
    override val anchorView: ViewGroup by bindView(R.id.map_container)
    private val loadingView: View by bindView(R.id.loading_view)
    private val collapsingToolbarLayout: CollapsingToolbarLayout by bindView(R.id.collapsing_toolbar)
    private val productsList: RecyclerView by bindView(R.id.zones_list)

    /**
     * Lazy, so the arguments are read on first use. Without the parcelable set by newInstance, the
     * !! operators throw.
     */
    private val parameter: ProductPurchaseParameter by lazy {
        arguments!!.getParcelable<ProductPurchaseParameter>(PARAM_PRODUCT_PURCHASE_PARAMETER)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.inflateMenu(R.menu.menu_purchase)
        collapsingToolbarLayout.title = parameter.zoneLabel
        productsList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = TicketProductsAdapter(requireContext(), this)
        productsList.adapter = adapter
        // The passenger type row opens a choice of the types these tickets are sold for.
        adapter.setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {
            override fun onItemClick(holder: RecyclerView.ViewHolder) {
                // Holders of any other type are ignored by this listener.
                if (holder is PassengerTypeViewHolder) showPassengerTypes()
            }
        })

        // Both ids are passed to the view model on every activity creation, including after a
        // recreation.
        viewModel.selectZone(parameter.zoneId)
        viewModel.selectProductZone(parameter.journeyId)
        // Each emitted list replaces the adapter's items, and the loading view is hidden on each
        // emission.
        viewModel.observeLocation().observe(this, Observer { items ->
            loadingView.hide()
            adapter.setItems(items)
        })
    }

    private fun showPassengerTypes() {
        // The list is read once when the dialog opens, and the tapped index selects from that same
        // list, so each label matches the choice it stands for.
        val passengerTypes = viewModel.observeCart()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.tickets_passenger_picker_title)
            .setItems(passengerTypes.map { it.label }.toTypedArray()) { _, which ->
                viewModel.selectPassengerType(passengerTypes[which])
            }
            .show()
    }

    override fun configureMap(googleMap: GoogleMap) {
    }

    override fun onItemClick(viewId: Int) {
        // The tapped view id travels to ZoneOptionsInfoActivity along with the zone and journey
        // ids.
        startActivityForResult(
            ZoneOptionsInfoActivity.createIntent(requireContext(), parameter.zoneId, false, parameter.journeyId, viewId),
            REQUEST_CODE_PURCHASE
        )
    }

    /**
     * The base class runs its handling before the view model removes the ticket. onPlus and
     * onPriceSelected follow the same order, and both add the ticket.
     */
    override fun onMinus(ticketId: Int) {
        super.onMinus(ticketId)
        viewModel.removeProduct(ticketId)
    }

    override fun onPlus(ticketId: Int) {
        super.onPlus(ticketId)
        viewModel.addProduct(ticketId)
    }

    override fun onPriceSelected(ticketId: Int) {
        super.onPriceSelected(ticketId)
        viewModel.addProduct(ticketId)
    }

    companion object {
        private const val PARAM_PRODUCT_PURCHASE_PARAMETER = "product_purchase_parameter"
        private const val REQUEST_CODE_PURCHASE = 1

        fun newInstance(parameter: ProductPurchaseParameter): TicketProductsFragment {
            return TicketProductsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_PRODUCT_PURCHASE_PARAMETER, parameter)
                }
            }
        }
    }
}
