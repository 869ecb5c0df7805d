/*
 * Renders two my places slots from the view model's results and opens the detail screen for a
 * tapped slot. Each emission toggles the loading and error views, and only a success rewrites
 * titles, descriptions and icons, with defaults and a setup prompt for empty slots. Each slot
 * button passes its index to MyPlacesDetailActivity.
 */
package com.fentarix.buses.profile.myplaces

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.di.util.Resource
import app.di.util.isError
import app.di.util.isLoading
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.viewById
import com.fentarix.buses.profile.myplaces.myplacesdetail.MyPlacesDetailActivity
import com.oxford.bus.R

class MyPlacesFragment : ViewModelFragment<MyPlacesViewModel>() {

    override val viewModelClass = MyPlacesViewModel::class.java
    override val layoutId = R.layout.fragment_my_places

    private val toolbar by viewById<Toolbar>(R.id.toolbar)
    private val myPlace1Button by viewById<View>(R.id.my_place1_layout)
    private val myPlace1Icon by viewById<ImageView>(R.id.my_place1_icon)
    private val myPlace1Title by viewById<TextView>(R.id.my_place1_title)
    private val myPlace1Description by viewById<TextView>(R.id.my_place1_description)
    private val myPlace2Button by viewById<View>(R.id.my_place2_layout)
    private val myPlace2Icon by viewById<ImageView>(R.id.my_place2_icon)
    private val myPlace2Title by viewById<TextView>(R.id.my_place2_title)
    private val myPlace2Description by viewById<TextView>(R.id.my_place2_description)
    private val loadingView by viewById<View>(R.id.loading_view)
    private val errorView by viewById<View>(R.id.error_view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every emitted Resource passes through here; the loading and error views follow each
        // state, while slot views keep their last content unless the resource is a success.
        viewModel.results.observe(this, Observer { resource ->
            loadingView.visibility = if (resource.isLoading()) View.VISIBLE else View.GONE
            errorView.visibility = if (resource.isError()) View.VISIBLE else View.GONE

            if (resource is Resource.Success) {
                val myPlaces = resource.data

                // Slots are matched by myPlacesIndex, not list position; with duplicate indices
                // the first entry wins, and places with other indices are never shown.
                val myPlace1 = myPlaces.firstOrNull { it.myPlacesTypeWithIndex.myPlacesIndex == 0 }
                val myPlace2 = myPlaces.firstOrNull { it.myPlacesTypeWithIndex.myPlacesIndex == 1 }

                // An unset slot shows the default first name and the setup label instead of a
                // place.
                if (myPlace1 != null) {
                    myPlace1Title.text = myPlace1.myPlacesTypeWithIndex.myPlacesType
                    myPlace1Description.text = myPlace1.displayName()
                } else {
                    myPlace1Title.text = getString(R.string.my_places_name_default_first)
                    myPlace1Description.text = getString(R.string.map_bottomsheet_label_setup)
                }
                // Places still carrying the default name keep their type icon, renamed ones get the pin
                val isCustomNameFirst = myPlace1 != null &&
                        !myPlace1.myPlacesTypeWithIndex.myPlacesType.equals(
                            getString(R.string.my_places_name_default_first),
                            ignoreCase = true
                        )
                // For example, no place at all, or a place still named with the default first name
                // in any letter case, gives the home icon; any other name gives the pin.
                val iconResId = if (isCustomNameFirst) R.drawable.my_places_pin_circle else R.drawable.my_places_home_circle
                myPlace1Icon.setImageResource(iconResId)

                if (myPlace2 != null) {
                    myPlace2Title.text = myPlace2.myPlacesTypeWithIndex.myPlacesType
                    myPlace2Description.text = myPlace2.displayName()
                } else {
                    myPlace2Title.text = getString(R.string.my_places_name_default_second)
                    myPlace2Description.text = getString(R.string.map_bottomsheet_label_setup)
                }
                // True when slot 1 is empty or still uses the default second name, compared
                // ignoring case; only then is the work icon used.
                val isCustomNameSecond = myPlace2 == null ||
                        myPlace2.myPlacesTypeWithIndex.myPlacesType.equals(
                            getString(R.string.my_places_name_default_second),
                            ignoreCase = true
                        )
                val iconResIdOnSecond = if (isCustomNameSecond) {
                    R.drawable.my_places_work_circle
                } else {
                    R.drawable.my_places_pin_circle
                }
                myPlace2Icon.setImageResource(iconResIdOnSecond)
            }
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment creation, not on each view recreation.
        AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_MY_PLACES_SHOW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar back arrow delegates to the host activity's back handling; the safe call
        // skips it when the fragment is detached.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The index passed here, 0 or 1, must match the myPlacesIndex used to pick the slot in the
        // observer above.
        myPlace1Button.setOnClickListener {
            startActivity(MyPlacesDetailActivity.createIntent(requireContext(), 0))
        }
        myPlace2Button.setOnClickListener {
            startActivity(MyPlacesDetailActivity.createIntent(requireContext(), 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = MyPlacesFragment()
    }
}
