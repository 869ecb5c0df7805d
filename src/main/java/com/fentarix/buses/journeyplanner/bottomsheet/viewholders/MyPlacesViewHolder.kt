/*
 * Binds a two-button shortcut row for the first and second saved places. When a location is
 * missing, its button falls back to a default type and index. A tap routes to the place when one
 * is saved and otherwise asks the listener to set that type up. The type name decides the label
 * and icon: a name that matches the default home or work string, ignoring case, gets the dedicated
 * label and icon, and any other name gets a generic go-to-my-place label with a pin.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.build.di.MyPlacesTypeWithIndex
import app.di.factories.repository.FavoriteItem.MyPlace
import com.fentarix.buses.journeyplanner.bottomsheet.MyPlacesItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter.SearchResultsListener
import com.oxford.bus.R

class MyPlacesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val homeButton: View = view.findViewById(R.id.home_button)
    private val homeTitle: TextView = view.findViewById(R.id.home_button_title)
    private val homeSubtitle: TextView = view.findViewById(R.id.home_button_subtitle)
    private val homeIcon: ImageView = view.findViewById(R.id.home_button_icon)

    private val workButton: View = view.findViewById(R.id.work_button)
    private val workTitle: TextView = view.findViewById(R.id.work_button_title)
    private val workSubtitle: TextView = view.findViewById(R.id.work_button_subtitle)
    private val workIcon: ImageView = view.findViewById(R.id.work_button_icon)

    fun bind(myPlacesItem: MyPlacesItem, clickListener: SearchResultsListener) {

        val homeTypeName = itemView.context.getString(R.string.my_places_name_default_first)
        // Example: with no first location this yields the default home name at index 0, so the
        // button later shows the home label, the home icon and the setup subtitle.
        val firstTypeIndex = myPlacesItem.firstLocation?.myPlacesTypeWithIndex ?: MyPlacesTypeWithIndex(
            myPlacesType = homeTypeName,
            myPlacesIndex = 0
        )

        // The listener checks firstLocation when tapped, choosing route selection for a saved
        // place and type selection for an empty slot.
        homeButton.setOnClickListener {
            if (myPlacesItem.firstLocation != null ) clickListener.onRouteSelected(
                myPlacesItem.firstLocation) else clickListener.onMyPlacesTypeSelected(
                firstTypeIndex
            )
        }

        // A saved place typed, say, "Gym" fails this check and gets the pin icon, with the title
        // formatted from "Gym".
        val isFirstPinLastHomePlace = firstTypeIndex.myPlacesType.equals(homeTypeName, ignoreCase = true)

        homeTitle.text = if ( isFirstPinLastHomePlace ) itemView.context.getString(R.string.map_bottomsheet_label_go_home) else itemView.context.getString(R.string.map_bottomsheet_label_go_to_my_place, firstTypeIndex.myPlacesType)
        homeIcon.setImageDrawable( homeIcon.context.getDrawable(if (isFirstPinLastHomePlace) R.drawable.ic_my_place_home else R.drawable.ic_pin))
        homeSubtitle.text = myPlacesItem.firstLocation?.name ?: itemView.context.getString(
            R.string.map_bottomsheet_label_setup) // update the subtitle

        val workTypeName = itemView.context.getString(R.string.my_places_name_default_second)
        // Mirrors the first slot, using the default work name at index 1.
        val secondTypeIndex = myPlacesItem.secondLocation?.myPlacesTypeWithIndex ?: MyPlacesTypeWithIndex(
            myPlacesType = workTypeName,
            myPlacesIndex = 1
        )

        workButton.setOnClickListener {
            if (myPlacesItem.secondLocation != null ) clickListener.onRouteSelected(myPlacesItem.secondLocation) else clickListener.onMyPlacesTypeSelected(
                secondTypeIndex
            )
        }

        // Same case-insensitive check as the first slot, against the default work name.
        val isSecondPinLastWorkPlace = secondTypeIndex.myPlacesType.equals(workTypeName, ignoreCase = true)

        workTitle.text = if ( isSecondPinLastWorkPlace ) itemView.context.getString(
            R.string.map_bottomsheet_label_go_to_work) else itemView.context.getString(
            R.string.map_bottomsheet_label_go_to_my_place, secondTypeIndex.myPlacesType)
        workIcon.setImageDrawable( workIcon.context.getDrawable(if (isSecondPinLastWorkPlace) R.drawable.ic_my_place_work else R.drawable.ic_pin))
        workSubtitle.text = myPlacesItem.secondLocation?.name ?: itemView.context.getString(
            R.string.map_bottomsheet_label_setup) // update the subtitle
    }

}
