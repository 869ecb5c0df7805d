/*
 * Hosts the password-change form and a loading screen in one container and switches between them
 * with show and hide transactions that the form fragment triggers as its view model reports
 * progress. onCreate places the form first. showLoading adds the loading fragment on its first
 * call and only re-shows it after that, and showChangePasswordForm swaps back after a failed
 * request. On success, SuccessActivity is started for a result, and this activity finishes once
 * that screen returns.
 */
package com.fentarix.buses.profile.myaccount.changepassword

import android.content.Intent
import android.os.Bundle

import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.base.BaseLoadingFragment
import com.fentarix.buses.common.base.SuccessActivity
import com.oxford.bus.R

class ChangePasswordActivity : BaseActivity() {

    private val loadingFragment by lazy { BaseLoadingFragment() }
    private val changePasswordFragment by lazy { ChangePasswordFragment() }

    /**
     * Records whether loadingFragment has already been added, so later calls show the existing
     * instance instead of adding a second one to the container.
     */
    private var fragmentAttached: Boolean = false

    fun showLoading() {
        if (fragmentAttached) {
            supportFragmentManager.beginTransaction()
                    .show(loadingFragment)
                    .hide(changePasswordFragment)
                    .commit()
        } else {
            fragmentAttached = true
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, loadingFragment)
                    .hide(changePasswordFragment)
                    .commit()
        }
    }

    fun showChangePasswordForm() {
        supportFragmentManager.beginTransaction()
                .show(changePasswordFragment)
                .hide(loadingFragment)
                .commit()
    }

    fun startSuccessActivity() {
        // The label is read from this activity's own launch intent, so it is null when the caller
        // supplied no such extra.
        val intent = SuccessActivity.start(this, intent.getStringExtra(EXTRA_LOADING_LABEL))
        startActivityForResult(intent, REQUEST_CODE_SUCCESS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the success screen closes this activity as well.
        if (requestCode == REQUEST_CODE_SUCCESS) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, changePasswordFragment, FRAGMENT_TAG_CHANGE_PASSWORD)
                .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private companion object {
        private const val FRAGMENT_TAG_CHANGE_PASSWORD: String = "ChangePasswordFragment"
        private const val EXTRA_LOADING_LABEL: String = "loading_label"
        private const val REQUEST_CODE_SUCCESS: Int = 2
    }

}
