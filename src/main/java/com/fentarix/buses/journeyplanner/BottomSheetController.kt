/*
 * Switches the journey planner's bottom sheet between map, search and stop-details modes by
 * swapping which content layout is visible, toggling the back button and drag handle, and retuning
 * the sheet's state, anchor point and peek height. showMap, and showStopDetails when asked, first
 * start a shared delayed transition on the root view, whose listener hides the results list while
 * it runs and fades it back in afterwards.
 */
package com.fentarix.buses.journeyplanner

import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.hideKeyboard
import com.fentarix.buses.common.extension.showKeyboard
import com.fentarix.buses.journeyplanner.bottomsheet.AnchorSheetBehavior
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetMapLayout
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetStopDetailLayout
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter

class BottomSheetController(
    private val baseBottomSheetContent: BottomSheetMapLayout,
    private val stopDetailsBottomSheetContent: BottomSheetStopDetailLayout,
    private val bottomSheetAdapter: SearchResultsAdapter,
    private val bottomSheetContentList: RecyclerView,
    private val bottomSheetHandle: View,
    private val backButton: View,
    private val bottomSheetBehavior: AnchorSheetBehavior<View>,
    private val rootView: ViewGroup,
    context: Context
) {

    /**
     * Collapsed heights: the small one is used with stop details and the large one with the map,
     * both truncated to whole pixels by toInt().
     */
    private val peekHeightSmall: Int = context.resources.dpToPx(63f).toInt()
    private val peekHeightLarge: Int = context.resources.dpToPx(90f).toInt()

    /**
     * Ordering 0 runs the fade and bounds animations together rather than in sequence, and every
     * RecyclerView is excluded so the results list is faded by the listener instead of animated by
     * the transition.
     */
    private val transition: Transition =
        AutoTransition().apply {
            setDuration(200L)
            setOrdering(0)
            excludeTarget(RecyclerView::class.java, true)
        }.addListener(object : TransitionListenerAdapter() {
            // Hides the results list for the length of the transition so its rows are not seen
            // mid-change.
            override fun onTransitionStart(transition: Transition) {
                bottomSheetContentList.alpha = 0f
            }

            // Fades the list back in over 300 ms; onTransitionCancel does the same so the list is
            // not left at alpha 0 when a transition is cut short.
            override fun onTransitionEnd(transition: Transition) {
                bottomSheetContentList.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }

            override fun onTransitionCancel(transition: Transition) {
                bottomSheetContentList.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }

            // Besides the fade-in, a pause also refreshes the adapter's rows.
            override fun onTransitionPause(transition: Transition) {
                bottomSheetContentList.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
                bottomSheetAdapter.notifyDataSetChanged()
            }
        })

    fun showStopDetails(showTransition: Boolean) {
        if (showTransition) {
            // Must run before the view changes below so the transition captures the starting
            // state.
            TransitionManager.beginDelayedTransition(rootView, transition)
        }
        rootView.hideKeyboard()
        baseBottomSheetContent.hide()
        stopDetailsBottomSheetContent.show()
        backButton.visibility = View.VISIBLE
        bottomSheetHandle.visibility = View.VISIBLE
        bottomSheetBehavior.collapse()
        bottomSheetBehavior.setAnchorPoint(0.35f)
        bottomSheetBehavior.setPeekHeight(peekHeightSmall)
    }

    fun showSearch(searchTransition: MapViewModel.MapTransition.SearchTransition) {
        // Refreshes the results list before it is shown; unlike the other two modes, no transition
        // is started here.
        bottomSheetAdapter.notifyDataSetChanged()

        stopDetailsBottomSheetContent.hide()
        baseBottomSheetContent.show()
        baseBottomSheetContent.showPlaceHint(searchTransition.myPlacesType)
        backButton.visibility = View.GONE
        bottomSheetHandle.visibility = View.GONE
        bottomSheetBehavior.expand()
        baseBottomSheetContent.searchInput.showKeyboard()
    }

    fun showMap() {
        TransitionManager.beginDelayedTransition(rootView, transition)
        rootView.hideKeyboard()
        stopDetailsBottomSheetContent.hide()
        baseBottomSheetContent.show()
        baseBottomSheetContent.showSearchButton()
        backButton.visibility = View.GONE
        bottomSheetHandle.visibility = View.VISIBLE
        bottomSheetBehavior.collapse()
        // Collapsed again, with a higher anchor point (0.6 versus 0.35 in stop details) and the
        // large peek height.
        bottomSheetBehavior.setAnchorPoint(0.6f)
        bottomSheetBehavior.setPeekHeight(peekHeightLarge)
    }
}
