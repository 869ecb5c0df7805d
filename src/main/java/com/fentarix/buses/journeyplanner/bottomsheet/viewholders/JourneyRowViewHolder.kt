/*
 * Holds the views of one journey planner row and lines up the favorite checkbox against the row's
 * root container. It looks the views up once at construction. It then calls adjustToGroup either
 * right away, if the checkbox already has a settled layout, or after its first layout pass.
 * setFavorite only changes the checkbox state, and it is open so other holders can reuse these
 * views.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.adjustToGroup
import com.oxford.bus.R

/**
 * ViewHolder for a journey planner row with a title, subtitle, origin icon and favorite toggle.
 */
open class JourneyRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val root: ViewGroup = view.findViewById(R.id.root)
    val originIcon: ImageView = view.findViewById(R.id.origin_icon)
    val title: TextView = view.findViewById(R.id.title)
    val subtitle: TextView = view.findViewById(R.id.subtitle)
    val favorite: CheckBox = view.findViewById(R.id.favorite)

    /**
     * Runs once per holder, so the alignment work happens a single time, not on every bind.
     */
    init {
        // Align the favorite toggle to the root view once it has been laid out.
        if (ViewCompat.isLaidOut(favorite) && !favorite.isLayoutRequested) {
            adjustToGroup(favorite, root, itemView.context)
        } else {
            favorite.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the alignment runs only after the first layout; left
                    // attached, it would run again on every later layout pass of the checkbox.
                    view.removeOnLayoutChangeListener(this)
                    adjustToGroup(view, root, itemView.context)
                }
            })
        }
    }

    /**
     * On a CheckBox, changing isChecked fires any attached OnCheckedChangeListener when the state
     * actually flips.
     */
    fun setFavorite(checked: Boolean) {
        favorite.isChecked = checked
    }

}
