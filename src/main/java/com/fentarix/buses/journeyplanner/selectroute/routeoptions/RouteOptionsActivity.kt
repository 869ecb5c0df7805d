/*
 * Hosts the route options screen by inflating a generic container layout and placing a
 * RouteOptionsFragment into it.
 */
package com.fentarix.buses.journeyplanner.selectroute.routeoptions

import android.os.Bundle

import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class RouteOptionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // replace, unlike add, removes whatever fragment is already in the container, so only one
        // copy stays there even when onCreate runs again after recreation.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, RouteOptionsFragment(), RouteOptionsFragment.TAG)
            commit()
        }
    }
}
