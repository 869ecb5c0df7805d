/*
 * Binds one address search result row: the name, the description, a fixed origin icon, a favourite
 * toggle and an optional distance to the user. Two small listener classes hold the bound address
 * and the SearchResultsListener. A tap on the row reports onAddressSelected, and a toggle change
 * reports that a favourite was added or removed. Each bind replaces both listeners, so a reused
 * row never reports an earlier address.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.fentarix.buses.common.util.DistanceFormatter
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteAddressItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter
import com.fentarix.buses.journeyplanner.bottomsheet.SearchableAddressItem
import com.oxford.bus.R

/**
 * View holder for an address search result.
 */
class AddressViewHolder(view: View) : JourneyRowViewHolder(view) {

    /**
     * Holds the address given at bind time, so a tap reports the item this row was showing when it
     * was bound.
     */
    private class AddressClickListener(
        private val clickListener: SearchResultsAdapter.SearchResultsListener,
        private val address: SearchableAddressItem
    ): View.OnClickListener {
        override fun onClick(view: View?) {
            clickListener.onAddressSelected(address)
        }
    }

    private class AddressCheckedListener(
        private val address: SearchableAddressItem,
        private val clickListener: SearchResultsAdapter.SearchResultsListener
    ): CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                if (!address.isAddedAsFavorite) {
                    // A check adds the address only when it is not already a favourite. The copy
                    // passes the name, description, place id, location, both timestamps, and the
                    // my-places type and index, with null as the last argument.
                    clickListener.onFavoriteAddressAdded(FavoriteAddressItem(
                        address.name,
                        address.description,
                        address.placeId,
                        address.location,
                        address.addedAsFavoriteTs,
                        address.addedAsRecentSearchTs,
                        address.myPlacesType,
                        address.myPlacesIndex,
                        null)
                    )
                }
            } else {
                // Unchecking an existing favourite hands the address location to
                // onFavoriteAddressRemoved.
                if (address.isAddedAsFavorite) {
                    clickListener.onFavoriteAddressRemoved(address.location)
                }
            }
        }

    }

    private val subtitleView: TextView = view.findViewById(R.id.subtitle)
    private val distanceView: TextView = view.findViewById(R.id.distance)

    fun bind(address: SearchableAddressItem, clickListener: SearchResultsAdapter.SearchResultsListener) {
        title.text = address.name
        subtitleView.text = address.description
        originIcon.setImageResource(R.drawable.ic_circle_choose_on_map)
        itemView.setOnClickListener(
            AddressClickListener(clickListener, address)
        )

        // This listener is attached before setFavorite runs, so any toggle change made while
        // setting the first state reaches it. The isAddedAsFavorite guards stop a change that
        // matches the current state from calling back.
        favorite.setOnCheckedChangeListener(AddressCheckedListener(address, clickListener))

        setFavorite(address.isAddedAsFavorite)

        // Copied to a local so the null check below smart-casts it for formatDistanceBetween.
        val userLocation = address.userLocation
        if (userLocation == null) {
            // Visibility is set in both branches because the holder is reused for other addresses.
            distanceView.visibility = View.GONE
        } else {
            distanceView.visibility = View.VISIBLE
            distanceView.text = DistanceFormatter.formatDistanceBetween(userLocation, address.location, itemView.context)
        }
    }
}
