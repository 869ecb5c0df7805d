/*
 * Builds the launch intent for the name step and, on a fresh start, puts its fragment into
 * fragment_container. The three extra keys defined here are the ones the fragment later reads
 * back.
 */
package com.fentarix.buses.signin.login.addname

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

/**
 * Hosts AddNameFragment, the name step of creating an account. The fragment reads the extras from
 * this activity's intent.
 */
class AddNameActivity : BaseActivity() {

    companion object {
        /**
         * These key strings equal those in ChoosePasswordActivity, but each screen reads its own
         * constants.
         */
        const val KEY_EMAIL = "email_parameter"
        const val KEY_FIRST_NAME = "firstname_parameter"
        const val KEY_LAST_NAME = "lastname_parameter"

        fun createIntent(context: Context, email: String, firstName: String, surname: String): Intent =
                Intent(context, AddNameActivity::class.java).apply {
                    putExtra(KEY_EMAIL, email)
                    putExtra(KEY_FIRST_NAME, firstName)
                    putExtra(KEY_LAST_NAME, surname)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_name)

        // After a recreation the fragment manager restores the fragment itself. The fragment is
        // therefore created only on a fresh start, and replacing it again would discard the
        // restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, AddNameFragment(), "add_name_fragment")
                    .commit()
        }
    }

    /**
     * The toolbar's up arrow acts exactly like the back key and always reports the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
