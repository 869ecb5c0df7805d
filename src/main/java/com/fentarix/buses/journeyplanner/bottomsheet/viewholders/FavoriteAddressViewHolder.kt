/*
 * Binds a saved address row. It shows the address name and description and reports a row tap as a
 * favorite address selection. The favorite toggle becomes add or remove callbacks on the shared
 * results listener.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteAddressItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter.SearchResultsListener
import com.oxford.bus.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FavoriteAddressViewHolder(view: View) : JourneyRowViewHolder(view) {

    fun bind(
        address: FavoriteAddressItem,
        clickListener: SearchResultsListener
    ) {
        title.text = address.name
        subtitle.text = address.description
        originIcon.setImageResource(R.drawable.ic_circle_choose_on_map)
        itemView.setOnClickListener { clickListener.onFavoriteAddressSelected(address) }

        // A callback fires only when the toggle disagrees with the item's stored flag, so checking
        // an address that is already a favorite, or unchecking one that is not, sends nothing.
        // Each callback first waits 500 ms inside GlobalScope.
        favorite.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!address.isAddedAsFavorite()) {
                    GlobalScope.launch {
                        delay(500L)
                        clickListener.onFavoriteAddressAdded(address)
                    }
                }
            } else {
                if (address.isAddedAsFavorite()) {
                    GlobalScope.launch {
                        delay(500L)
                        clickListener.onFavoriteAddressRemoved(address.location)
                    }
                }
            }
        }
        setFavorite(address.isAddedAsFavorite())
    }
}
