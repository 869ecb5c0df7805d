/*
 * Hosts the my places screen by placing a MyPlacesFragment in its fragment container, and exposes
 * createIntent for starting it.
 */
package com.fentarix.buses.profile.myplaces

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class MyPlacesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_places)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, MyPlacesFragment.newInstance(), "MyPlacesFragment")
            }.commit()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MyPlacesActivity::class.java)
        }
    }
}
