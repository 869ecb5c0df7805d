/*
 * Hosts a single MyAccountFragment in the layout's fragment container, using a lazily built
 * instance.
 */
package com.fentarix.buses.profile.myaccount

import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class MyAccountActivity : BaseActivity() {

    /**
     * The factory object is the lazy initializer, so each activity instance builds its fragment
     * once, on first access.
     */
    private val myAccountFragment: MyAccountFragment by lazy(MyAccountFragmentFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_info)
        // Replace runs on every onCreate, so a fragment restored under the same tag is swapped for
        // a fresh one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, myAccountFragment, "my_information_fragment")
            .commit()
    }

    private object MyAccountFragmentFactory : () -> MyAccountFragment {
        override fun invoke(): MyAccountFragment = MyAccountFragment()
    }
}
