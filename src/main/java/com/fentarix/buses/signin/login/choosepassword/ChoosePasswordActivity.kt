/*
 * Carries the e-mail and both names from the name step to the password fragment as extras. The
 * fragment is put into fragment_container on a fresh start only.
 */
package com.fentarix.buses.signin.login.choosepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

/**
 * Hosts ChoosePasswordFragment, the password step of creating an account. The fragment reads the
 * extras from this activity's intent.
 */
class ChoosePasswordActivity : BaseActivity() {

    companion object {
        const val KEY_EMAIL = "email_parameter"
        const val KEY_FIRST_NAME = "firstname_parameter"
        const val KEY_LAST_NAME = "lastname_parameter"

        /**
         * All three values are non-null String parameters here, and the fragment relies on that
         * when it reads them back with !!.
         */
        fun createIntent(context: Context, email: String, firstName: String, lastName: String): Intent =
                Intent(context, ChoosePasswordActivity::class.java).apply {
                    putExtra(KEY_EMAIL, email)
                    putExtra(KEY_FIRST_NAME, firstName)
                    putExtra(KEY_LAST_NAME, lastName)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_password)

        // A recreated activity gets its fragment back from the fragment manager, so a new one is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, ChoosePasswordFragment(), "choose_password_fragment")
                    .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
