/*
 * Shows the route options screen, giving the ViewModelFragment base its view model class and
 * layout through overridden properties. Its only behaviour sends toolbar navigation taps to the
 * activity's back handling.
 */
package com.fentarix.buses.journeyplanner.selectroute.routeoptions

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.oxford.bus.R

class RouteOptionsFragment : ViewModelFragment<RouteOptionsViewModel>() {

    override val viewModelClass = RouteOptionsViewModel::class.java

    override val layoutId = R.layout.fragment_route_options

    val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The activity's back handling runs, so the toolbar arrow acts like the system
                // back button.
                requireActivity().onBackPressed()
            }
        })
    }

    companion object {

        /**
         * RouteOptionsActivity uses this tag when it places the fragment, so the fragment can
         * later be found by tag.
         */
        const val TAG = "RouteOptionsFragment"

    }
}
