/*
 * Shows ticket categories for an optional journey and routes the user's choices to the next
 * purchase screen. On creation it passes the journey id to the view model and sets up the toolbar
 * and a TicketCategoriesAdapter. It then observes three view model streams: viewState fills the
 * list or shows the loading and error views, while categoryPurchaseEvent and productPurchaseEvent
 * each start another activity with request code 1. Row clicks and the adapter's quantity, price
 * and switch callbacks are turned into view model calls.
 */
package com.fentarix.buses.tickets.purchase.categories

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.util.adapter.OnItemClickListener
import com.fentarix.buses.tickets.purchase.base.BasePurchaseFragment
import com.fentarix.buses.tickets.purchase.base.ProductPurchaseParameter
import com.fentarix.buses.tickets.purchase.products.TicketsProductsActivity
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoActivity
import com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneActivity
import com.google.android.gms.maps.GoogleMap
import com.oxford.bus.R

class TicketCategoriesFragment : BasePurchaseFragment<TicketCategoriesViewModel>(),
        TicketCategoriesAdapter.TicketCategoriesClickListener {

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.fragment_ticket_categories
    }

    override val anchorView: View?
        get() = rootView

    override val viewModelClass: Class<TicketCategoriesViewModel> get() = TicketCategoriesViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs before the observers below are attached. A null journeyId is passed through
        // when none was given in the arguments.
        viewModel.onJourneyChanged(journeyId)
        // Comparing with true treats missing arguments or a missing flag as false, which keeps the
        // navigation icon.
        if (arguments?.getBoolean("hideToolbarNavigationIcon") == true) {
            toolbar.navigationIcon = null
        }
        toolbar.inflateMenu(R.menu.menu_purchase)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = TicketCategoriesAdapter(requireContext(), this)
        recyclerView.adapter = adapter
        // The field must be assigned before any observer below can run, because the viewState
        // observer reads this.adapter and an uninitialised lateinit would throw.
        this.adapter = adapter
        // Whole-row clicks: both category holders call onCategorySelected with that row's id and
        // label, and other holders are ignored.
        adapter.setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {
            override fun onItemClick(holder: RecyclerView.ViewHolder) {
                if (holder is CategoryItemViewHolder) {
                    viewModel.onCategorySelected(holder.lastItem.categoryId, holder.lastItem.label)
                } else if (holder is CategoryViewHolder) {
                    viewModel.onCategorySelected(holder.item.categoryId, holder.item.categoryLabel)
                }
            }
        })
        // This listener is registered for the view with id root. Only promoted ticket rows react,
        // opening ZoneOptionsInfoActivity from the holder's values.
        adapter.setOnItemClickListener(R.id.root, object : OnItemClickListener<RecyclerView.ViewHolder> {
            override fun onItemClick(holder: RecyclerView.ViewHolder) {
                if (holder is CategoryViewHolder2) {
                    startActivityForResult(
                            ZoneOptionsInfoActivity.createIntent(requireContext(), holder.minQuantity, true,
                                    ticketId = holder.maxQuantity),
                            1
                    )
                }
            }
        })
        // Loading and Error each show only their own view. On Success both views are hidden and
        // the list is replaced; the other states leave the current items in place.
        viewModel.viewState.observe(this, Observer {
            loadingView.visibility = if (it == TicketCategoriesState.Loading) View.VISIBLE else View.GONE
            errorView.visibility = if (it == TicketCategoriesState.Error) View.VISIBLE else View.GONE
            if (it is TicketCategoriesState.Success) {
                this.adapter.setItems(it.items)
            }
        })
        viewModel.categoryPurchaseEvent.observe(this, Observer {
            // SINGLE_TOP keeps a second copy of the target activity from being stacked when it is
            // already on top. Every launch uses request code 1, so results cannot be told apart by
            // that code.
            startActivityForResult(SelectZoneActivity.createIntent(requireContext(), it).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }, 1)
        })
        // The zone from the event is combined with this screen's journeyId, which may be null.
        viewModel.productPurchaseEvent.observe(this, Observer {
            startActivityForResult(TicketsProductsActivity.createIntent(requireContext(), ProductPurchaseParameter(
                    it.zoneId, it.zoneLabel, journeyId
            )).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }, 1)
        })
    }

    /**
     * Each adapter callback lets the base class handle it first, then updates the view model. A
     * price selection adds a product just as a plus does.
     */
    override fun onMinus(ticketId: Int) {
        super.onMinus(ticketId)
        viewModel.removeProduct(ticketId)
    }

    override fun onSwitchChecked(checked: Boolean) {
        viewModel.setFilterOn(checked)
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
        /**
         * The journeyId key is written only when a value is given; otherwise the lazy property
         * below falls back to -1 and reads null.
         */
        fun newInstance(hideToolbarNavigationIcon: Boolean = false, journeyId: Int? = null): TicketCategoriesFragment {
            return TicketCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("hideToolbarNavigationIcon", hideToolbarNavigationIcon)
                    if(journeyId != null) {
                        putInt("journeyId", journeyId)
                    }
                }
            }
        }
    }

    override fun configureMap(map: GoogleMap) {
    }

    private var rootView: View? = null

    override val cartBar: ViewGroup by bindView(R.id.btn_cart)
    override val totalPriceView: TextView by bindView(R.id.cart_price)
    override val quantityView: TextView by bindView(R.id.cart_quantity)
    override val toolbar: Toolbar by bindView(R.id.toolbar)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)
    private val loadingView: View by bindView(R.id.loading_view)
    private val errorView: View by bindView(R.id.error_view)
    // -1 marks a journey id that was not passed in the arguments
    private val journeyId: Int? by lazy {arguments?.getInt("journeyId",-1).takeIf { it != -1 }}
    private lateinit var adapter: TicketCategoriesAdapter
}
