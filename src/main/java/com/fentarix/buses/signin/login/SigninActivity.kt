/*
 * Picks the first fragment from a boolean extra on the intent: true shows create-account, and
 * false or a missing extra shows login. The tabs swap the fragment in place, and the up arrow
 * behaves like back.
 */
package com.fentarix.buses.signin.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.extension.bindView
import com.oxford.bus.R

/**
 * Hosts LoginFragment and CreateAccountFragment, with a switch between the two. Login finishes
 * with RESULT_OK, the create-account flow with 10.
 */
class SigninActivity : BaseActivity() {

    companion object {
        /**
         * Both intent factories use this key, and only createCreateAccountIntent sets it.
         */
        private const val KEY_CREATE_ACCOUNT = "create_account_parameter"

        fun createLoginIntent(context: Context): Intent = Intent(context, SigninActivity::class.java)

        fun createCreateAccountIntent(context: Context): Intent =
                Intent(context, SigninActivity::class.java).putExtra(KEY_CREATE_ACCOUNT, true)
    }

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val loginTab by bindView<View>(R.id.signin_login_tab)
    private val createAccountTab by bindView<View>(R.id.signin_create_account_tab)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signin)
        setupToolbar(toolbar)

        // After recreation the fragment manager restores the fragment that was shown.
        if (savedInstanceState == null) {
            showFragment(intent.getBooleanExtra(KEY_CREATE_ACCOUNT, false))
        }

        loginTab.setOnClickListener {
            // Every tap replaces the fragment with a new instance, even when that same screen is
            // already showing, so the form starts empty again.
            showFragment(false)
            AnalyticsLogger.logEvent(AnalyticsEvent.SWITCH_TO_LOGIN)
        }
        createAccountTab.setOnClickListener {
            showFragment(true)
            AnalyticsLogger.logEvent(AnalyticsEvent.SWITCH_TO_CREATE_ACCOUNT)
        }
    }

    private fun showFragment(createAccount: Boolean) {
        // The transaction is not added to the back stack, so back leaves the activity instead of
        // returning to the previous tab.
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.fragment_container,
                        if (createAccount) CreateAccountFragment() else LoginFragment(),
                        if (createAccount) "create_account_fragment" else "login_fragment")
                .commit()
    }

    /**
     * Up runs the same path as back, so the activity finishes with whatever result it has set by
     * then.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
