/*
 * Shows a search screen by placing a SearchFragment, built from the optional SearchParameter in
 * the launching intent, into the container layout. createIntent writes that extra under the same
 * key that onCreate reads.
 */
package com.fentarix.buses.journeyplanner.selectroute.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class SearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            val parameter = intent.getParcelableExtra<SearchParameter>(SEARCH_PARAMETER_REQUEST)

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, SearchFragment.newInstance(parameter), "SearchFragment")
            transaction.commit()
        }
    }

    companion object {

        private const val SEARCH_PARAMETER_REQUEST = "search_parameter"

        fun createIntent(context: Context, parameter: SearchParameter?): Intent {
            return Intent(context, SearchActivity::class.java).putExtra(SEARCH_PARAMETER_REQUEST, parameter)
        }
    }

}
