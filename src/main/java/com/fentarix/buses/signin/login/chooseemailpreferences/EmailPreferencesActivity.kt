package com.fentarix.buses.signin.login.chooseemailpreferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fentarix.buses.common.extension.setLightNavigation
import com.oxford.bus.R

/**
 * Allows users to choose the email preferences they want to receive.
 */
class EmailPreferencesActivity : AppCompatActivity() {
    /**
     * These keys must match the fragment's own keys, because the fragment reads the extras from
     * this activity's intent rather than from its arguments.
     */
    companion object {
        private const val EMAIL_PARAMETER = "email_parameter"
        private const val FIRST_NAME_PARAMETER = "firstname_parameter"
        private const val LAST_NAME_PARAMETER = "lastname_parameter"
        private const val PASSWORD_PARAMETER = "password_parameter"

        /**
         * Creates an [Intent] to start the activity.
         *
         * @param context a [Context] instance to create the intent with.
         * @param email the email to create the account with.
         * @param password the password to create the account with.
         * @param firstName user's first name used to create the account.
         * @param lastName user's last name used to create the account.
         */
        fun createIntent(
            context: Context,
            email: String,
            password: String,
            firstName: String,
            lastName: String
        ) = Intent(context, EmailPreferencesActivity::class.java).apply {
            putExtra(EMAIL_PARAMETER, email)
            putExtra(PASSWORD_PARAMETER, password)
            putExtra(FIRST_NAME_PARAMETER, firstName)
            putExtra(LAST_NAME_PARAMETER, lastName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up status and navigation bars
        setLightNavigation()

        // The layout must provide fragment_container before the transaction below replaces its
        // contents.
        setContentView(R.layout.activity_container)

        // Get parameters
        val email = intent.getStringExtra(EMAIL_PARAMETER)!!
        val firstName = intent.getStringExtra(FIRST_NAME_PARAMETER)
        val lastName = intent.getStringExtra(LAST_NAME_PARAMETER)
        val password = intent.getStringExtra(PASSWORD_PARAMETER)

        // This runs only on first creation, so after recreation the fragment the manager
        // restored is kept.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                EmailPreferencesFragment.newInstance(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    password = password
                ),
                "choose_password_fragment"
            )
            .commit()
    }

    /**
     * Up is routed through back-press, so it pops or finishes exactly as the back key would.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()

        return true
    }
}
