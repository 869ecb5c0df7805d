/*
 * Hosts three bottom-navigation tabs (travel, tickets, profile) in one fragment container. Each
 * tab has a slot holding a fragment and its tag. NavigationViewModel LiveData streams replace slot
 * contents, and when the affected tab is selected, showFragmentIfAbsent swaps the container, but
 * only if no fragment with that tag is already attached. Before each swap the outgoing fragment's
 * state is saved under its tab, reapplied the next time that tab's fragment is attached, and
 * carried across recreation through onSaveInstanceState. The activity also drives a
 * blocked-account banner, a tickets badge, a hint overlay and NFC reader mode.
 */
package com.fentarix.buses.navigation

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcAdapter.ReaderCallback
import android.nfc.Tag
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.ContentLoadingFragment
import com.fentarix.buses.common.base.ViewModelActivity
import com.fentarix.buses.common.extension.findView
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.util.showNavigationBlockedDialog
import com.fentarix.buses.journeyplanner.MapFragment
import com.fentarix.buses.profile.ProfileFragment
import com.fentarix.buses.tickets.purchase.base.CategoryPurchaseParameter
import com.fentarix.buses.tickets.purchase.categories.TicketCategoriesFragment
import com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneFragment
import com.fentarix.buses.tickets.purchasedtickets.PurchasedTicketsFragment
import com.fentarix.buses.travel.directions.JourneyDirectionsFragment
import com.fentarix.buses.travel.preview.JourneyPreviewParameter
import com.fentarix.domain.journey.model.JourneyDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oxford.bus.R

class NavigationActivity : ViewModelActivity<NavigationViewModel>(), ReaderCallback {

    override val viewModelClass = NavigationViewModel::class.java

    private val rootView by findView<ViewGroup>(R.id.root)

    private val bottomNavigationView by findView<BottomNavigationView>(R.id.bottom_navigation)

    private val blockedAccountView by findView<ViewGroup>(R.id.blocked_account)

    /**
     * Each tab slot pairs the fragment to show with its FragmentManager tag. Observers replace
     * slots freely, but the tag decides whether a swap really happens: a new fragment under a tag
     * that is already attached is never shown.
     */
    private var mapFragment = Pair<Fragment, String>(MapFragment(), "MapFragment")

    private var placeholderFragment = Pair<Fragment, String>(ContentLoadingFragment(), "PlaceholderProgressFragment")

    private var ticketsFragment = Pair<Fragment, String>(PurchasedTicketsFragment(), "purchased_ticket_fragment")

    /**
     * Saved fragment states keyed by the tab value passed to showFragmentIfAbsent, which is the
     * menu item id such as R.id.travel.
     */
    private var fragmentStates = SparseArray<Fragment.SavedState>()

    /**
     * Key of the tab whose fragment is in the container; it stays 0 until the first fragment is
     * attached, so that first save is stored under 0.
     */
    private var currentTab = 0

    private val ticketsOverlay by findView<View>(R.id.tickets_hint_overlay)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the per-tab states and current tab written by onSaveInstanceState; a
            // missing array falls back to an empty one.
            fragmentStates = savedInstanceState.getSparseParcelableArray(CONTAINER_KEY) ?: SparseArray()
            currentTab = savedInstanceState.getInt(CURRENT_TAB_KEY)
        }
        setContentView(R.layout.activity_navigation)
        bottomNavigationView.inflateMenu(R.menu.menu_bottom_navigation)

        viewModel.rtiEnabled.observe(this, Observer<Boolean> { rtiEnabled ->
            val selectedId = bottomNavigationView.selectedItemId
            bottomNavigationView.menu.clear()
            bottomNavigationView.inflateMenu(R.menu.menu_bottom_navigation.takeIf { rtiEnabled }
                ?: R.menu.menu_bottom_navigation_search_disabled)
            // Rebuilding the menu loses the selection, so the previously selected tab is
            // reselected, which runs the listener again.
            bottomNavigationView.selectedItemId = selectedId
        })

        bottomNavigationView.setOnNavigationItemSelectedListener(::checkMenuId)
        // The listener is registered first, so this selection runs checkMenuId and attaches the
        // map slot.
        bottomNavigationView.selectedItemId = R.id.travel

        ticketsOverlay.setOnClickListener { ticketsOverlay.hide() }

        viewModel.progressVisible.observe(this, Observer { showMap ->
            if (showMap && mapFragment.first !is MapFragment) {
                mapFragment = Pair(MapFragment(), "MapFragment")
            }
            // Runs for false values too, but showFragmentIfAbsent does nothing while the slot's
            // tag is already attached.
            if (bottomNavigationView.selectedItemId == R.id.travel) {
                showFragmentIfAbsent(R.id.travel, mapFragment.first, mapFragment.second)
            }
        })

        viewModel.activeJourney.observe(this, Observer<JourneyDirections> {
            val currentFragment = mapFragment.first
            // Only the first journey update swaps in a directions fragment; later updates leave
            // the existing one in place.
            if (currentFragment !is JourneyDirectionsFragment) {
                val journey = it.journey
                val param = JourneyPreviewParameter(journey.id, journey.startPoint.name, journey.endPoint.name,
                    journey.startTime, it.currentDirectionStep)
                mapFragment = Pair(JourneyDirectionsFragment.newInstance(param),
                    "JourneyDirectionsFragment")
                if (bottomNavigationView.selectedItemId == R.id.travel) {
                    showFragmentIfAbsent(R.id.travel, mapFragment.first, mapFragment.second)
                }
            }
        })

        viewModel.navigationEvents.observe(this, Observer { event ->
            ticketsFragment = when (event) {
                NavigationViewModel.NavigationEvent.ShowUnavailable -> {
                    Pair(TicketCategoriesFragment.newInstance(true), "TicketCategoriesFragment")
                }
                NavigationViewModel.NavigationEvent.ShowBlocked -> {
                    Pair(PurchasedTicketsFragment(), "purchased_ticket_fragment")
                }
                is NavigationViewModel.NavigationEvent.SelectZone -> {
                    Pair(SelectZoneFragment.newInstance(
                        CategoryPurchaseParameter(event.categoryId, event.categoryLabel),
                        true), "tickets_fragment")
                }
            }
            if (bottomNavigationView.selectedItemId == R.id.tickets) {
                showFragmentIfAbsent(R.id.tickets, ticketsFragment.first, ticketsFragment.second)
            }
        })
        if (bottomNavigationView.selectedItemId == R.id.tickets) {
            showFragmentIfAbsent(R.id.tickets, ticketsFragment.first, ticketsFragment.second)
        }

        viewModel.loginState.observe(this, Observer {
            // A null login state means it is not yet known, so a loading placeholder is shown.
            // Both true and false lead to ProfileFragment.
            placeholderFragment = when (it.isLoggedIn) {
                null -> {
                    Pair(ContentLoadingFragment(), "PlaceholderProgressFragment")
                }
                else -> Pair(ProfileFragment(), "ProfileFragment")
            }
            if (bottomNavigationView.selectedItemId == R.id.profile) {
                showFragmentIfAbsent(R.id.profile, placeholderFragment.first, placeholderFragment.second)
            }

            // Comparing with true treats a null blocked flag as not blocked.
            if (it.isBlocked == true) {
                blockedAccountView.show()
                blockedAccountView.setOnClickListener {
                    showNavigationBlockedDialog(this, rootView, viewModel.savedToken)
                }
            } else {
                blockedAccountView.hide()
            }
        })

        viewModel.promotedTicketCount.observe(this, Observer { tabIndex ->
            val tabId = tabIds.getOrNull(tabIndex) ?: R.id.travel
            bottomNavigationView.selectedItemId = tabId
        })

        // The badge is created hidden once here, so the observer below only has to look it up.
        val badge = bottomNavigationView.getOrCreateBadge(R.id.tickets)
        badge.backgroundColor = getColor(R.color.colorAccent)
        badge.badgeTextColor = getColor(R.color.white)
        badge.setVisible(false, false)
        viewModel.walletTicketCount.observe(this, Observer { numWalletItems ->
            bottomNavigationView.getBadge(R.id.tickets)?.let { badge ->
                badge.number = numWalletItems
                // A count of 0 hides the badge; any positive count shows it with that number.
                badge.setVisible(numWalletItems > 0, false)
            }
        })

        viewModel.messageEvents.observe(this, Observer {
            ticketsOverlay.show()
        })
    }

    override fun onResume() {
        super.onResume()

        // Reader mode with a no-op callback keeps NFC tags from being dispatched elsewhere while this screen is in the foreground.
        val adapter = NfcAdapter.getDefaultAdapter(this)
        val callback = ReaderCallback { }
        val options: Bundle? = null
        // Restricts reading to NFC-A tags and skips the NDEF check; the options bundle is null.
        val flags = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
        adapter?.enableReaderMode(this, callback, flags, options)
    }

    /**
     * Tags delivered through this callback are ignored.
     */
    override fun onTagDiscovered(tag: Tag?) = Unit

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putSparseParcelableArray(CONTAINER_KEY, fragmentStates)
            putInt(CURRENT_TAB_KEY, currentTab)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stores the position in tabIds, not the menu id; a selection outside tabIds gives -1 and
        // is not saved.
        val tab = tabIds.indexOf(bottomNavigationView.selectedItemId)
        if (tab != -1) {
            viewModel.saveLastVisitedTabIndex(tab)
        }
    }

    /**
     * Saves the state of whatever fragment is in the container under the outgoing tab's key before
     * switching, so that attachFragment can restore it when the user returns to that tab.
     */
    private fun setCurrentTab(tab: Int) {
        supportFragmentManager.findFragmentById(R.id.fragment_container)
            ?.let { fragmentStates.put(currentTab, supportFragmentManager.saveFragmentInstanceState(it)) }
        currentTab = tab
    }

    /**
     * The tag check alone decides the swap: if a fragment with this tag exists, the passed
     * fragment is discarded and currentTab is left unchanged.
     */
    private fun showFragmentIfAbsent(tab: Int, fragment: Fragment, tag: String) {
        val selectedFragment = supportFragmentManager.findFragmentByTag(tag)
        if (selectedFragment == null) {
            setCurrentTab(tab)
            attachFragment(fragment, tag, tab)
        }
    }

    private fun attachFragment(fragment: Fragment, tag: String, tab: Int) {
        // Applies the state previously saved for this tab, or none if the tab has no entry; this
        // must happen before the fragment is added.
        fragment.setInitialSavedState(fragmentStates.get(tab))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment, tag)
        // Commits synchronously, so a findFragmentByTag call that follows sees the new fragment at
        // once.
        transaction.commitNow()
    }

    /**
     * Handles every tab selection: it shows that tab's slot and logs the matching analytics event.
     * Returning true marks the item as selected; an id outside the three tabs throws.
     */
    private fun checkMenuId(item: MenuItem): Boolean {
        val menuId = item.itemId
        when (menuId) {
            R.id.travel -> {
                showFragmentIfAbsent(menuId, mapFragment.first, mapFragment.second)
                AnalyticsLogger.logEvent(AnalyticsEvent.SEARCH_VIEW)
            }
            R.id.tickets -> {
                showFragmentIfAbsent(menuId, ticketsFragment.first, ticketsFragment.second)
                AnalyticsLogger.logEvent(AnalyticsEvent.TICKET_TAB_VIEW)
            }
            R.id.profile -> {
                showFragmentIfAbsent(menuId, placeholderFragment.first, placeholderFragment.second)
                AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_TAB_VIEW)
            }
            else -> throw NoWhenBranchMatchedException("Menu id not found $menuId")
        }
        return true
    }

    companion object {
        private const val CONTAINER_KEY = "container_key"

        private const val CURRENT_TAB_KEY = "current_tab_key"

        /**
         * The order here defines the tab indexes used by promotedTicketCount and
         * saveLastVisitedTabIndex.
         */
        private val tabIds = listOf(R.id.travel, R.id.tickets, R.id.profile)

        fun createIntent(context: Context) =
            Intent(context, NavigationActivity::class.java).apply {
                // Starts the activity in a new task and clears the old one, so it becomes the
                // task's only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
    }
}
