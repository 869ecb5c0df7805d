/*
 * Hosts the terms and conditions text screen: onCreate sets a container layout and adds a
 * TermsAndConditionsTextFragment into it, tagged with the fragment's simple class name.
 */
package com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class TermsAndConditionsTextActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                TermsAndConditionsTextFragment(),
                TermsAndConditionsTextFragment::class.java.simpleName
            )
            commit()
        }
    }

    companion object {

        /**
         * Plain explicit intent with no extras, used by callers to open this screen.
         */
        fun createIntent(context: Context) =
            Intent(context, TermsAndConditionsTextActivity::class.java)
    }

}
