/*
 * Shows the detail screen of one saved place by reading the place index from the launch intent and
 * putting a MyPlacesDetailFragment for it in the container; createIntent builds that intent.
 */
package com.fentarix.buses.profile.myplaces.myplacesdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class MyPlacesDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_places_detail)

        // On recreation the fragment manager restores the fragment itself, so this runs only on
        // first creation.
        if (savedInstanceState == null) {
            // A missing extra gives -1, which takeIf turns into null, and the !! then throws.
            val myPlacespPosition = intent.getIntExtra(ARGUMENT_MY_PLACES_INDEX, -1)
                    .takeIf { it != -1 }!!

            supportFragmentManager.beginTransaction()
                    .apply {
                        replace(R.id.fragment_container, MyPlacesDetailFragment.newInstance(myPlacesIndex = myPlacespPosition), "MyPlacesDetailFragment")
                    }
                    .commit()
        }
    }

    companion object {
        const val ARGUMENT_MY_PLACES_INDEX = "argument_my_places_index"
        fun createIntent(context: Context, myPlacesIndex: Int) = Intent(context, MyPlacesDetailActivity::class.java)
                .apply { putExtra(ARGUMENT_MY_PLACES_INDEX, myPlacesIndex) }
    }
}
