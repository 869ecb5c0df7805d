/*
 * Hosts the sign-up terms-and-conditions step inside a single fragment container. createIntent
 * packs the sign-up details into extras: email, password, both names, and the three consent and
 * age flags. onCreate inflates the container and places a TermsAndConditionsFragment there under
 * the tag "terms_and_conditions_fragment". The toolbar Up action is routed to normal back
 * behaviour.
 */
package com.fentarix.buses.signin.login.termsandconditions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class TermsAndConditionsActivity : BaseActivity() {

    companion object {

        private const val KEY_EMAIL = "email_parameter"
        private const val KEY_PASSWORD = "password_parameter"
        private const val KEY_FIRST_NAME = "firstname_parameter"
        private const val KEY_LAST_NAME = "lastname_parameter"
        private const val KEY_MARKETING = "marketing_news_parameter"
        private const val KEY_SERVICE_UPDATES = "service_updates_parameter"
        private const val KEY_OVER_16 = "over_sixteen_parameter"

        /**
         * Strings and booleans go in as separate extras under the private keys above, so anything
         * reading them must use the same keys and types.
         */
        fun createIntent(
                context: Context,
                email: String,
                password: String,
                firstName: String,
                lastName: String,
                marketing: Boolean,
                serviceUpdates: Boolean,
                over16: Boolean
        ) = Intent(context, TermsAndConditionsActivity::class.java).apply {
            putExtra(KEY_EMAIL, email)
            putExtra(KEY_PASSWORD, password)
            putExtra(KEY_FIRST_NAME, firstName)
            putExtra(KEY_LAST_NAME, lastName)
            putExtra(KEY_MARKETING, marketing)
            putExtra(KEY_SERVICE_UPDATES, serviceUpdates)
            putExtra(KEY_OVER_16, over16)
        }
    }

    private lateinit var termsAndConditionsFragment: TermsAndConditionsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        termsAndConditionsFragment = TermsAndConditionsFragment()
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores the one already shown, and replacing it here would discard that state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(
                        R.id.fragment_container,
                        termsAndConditionsFragment,
                        "terms_and_conditions_fragment")
                .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like Back; returning true marks the navigation as handled.
        onBackPressed()
        return true
    }
}
