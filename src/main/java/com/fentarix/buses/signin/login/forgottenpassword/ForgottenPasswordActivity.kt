/*
 * Runs a password-reset flow in a single container: email entry is shown first, and the code and
 * new-password steps are swapped in when their fragments call the show methods on this activity.
 * Each step is created lazily and committed under its own tag.
 */
package com.fentarix.buses.signin.login.forgottenpassword

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.base.SuccessActivity
import com.oxford.bus.R

class ForgottenPasswordActivity : BaseActivity() {

    private val enterEmailFragment by lazy { EmailEntryFragment() }
    private val enterCodeFragment by lazy { EnterCodeFragment() }
    private val enterNewPasswordFragment by lazy { ResetNewPasswordFragment() }


    // Reuses a fragment already registered under the tag, if any
    private fun replaceFragment(fragment: Fragment, tag: String): Boolean {
        // If the manager already holds a fragment under this tag, that instance goes back into the
        // container and the lazily created one is left unused.
        val findFragment = supportFragmentManager.findFragmentByTag(tag)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, findFragment ?: fragment, tag)
            .commit()
        // Always returns true; the show methods ignore the result.
        return true
    }

    fun finishWithSuccess() {
        // The "loading_label" extra from the intent that opened this activity is passed on, and is
        // null when the caller did not set it.
        startActivity(SuccessActivity.start(this, intent.getStringExtra("loading_label")))
        finish()
    }

    fun showEnterCodeFragment() {
        replaceFragment(enterCodeFragment, "EnterCodeFragment")
    }

    fun showChangePasswordFragment() {
        replaceFragment(enterNewPasswordFragment, "ChangePasswordFragment")
    }
    
    override fun onBackPressed() {
        // No step transaction is added to the back stack, so back leaves the whole flow instead of
        // returning to an earlier step.
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgotten_password)

        // Runs on first creation only, so the flow starts at email entry and recreation keeps the
        // restored step.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, enterEmailFragment, "EnterEmailFragment").commit()
        }
    }
}
