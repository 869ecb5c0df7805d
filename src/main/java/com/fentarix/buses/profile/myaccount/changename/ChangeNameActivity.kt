/*
 * Hosts the name-editing screen: it reads first-name and last-name extras from the launching
 * intent and, on first creation only, puts a ChangeNameFragment built from them into the
 * container. Up navigation goes through the same back handling as the back key.
 */
package com.fentarix.buses.profile.myaccount.changename

import android.os.Bundle

import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class ChangeNameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        val intent = intent
        val firstNameArg: String? = intent.getStringExtra(EXTRA_FIRST_NAME)
        val surnameArg: String? = intent.getStringExtra(EXTRA_LAST_NAME)

        // Skipped on recreation, when the fragment manager restores the existing fragment itself;
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ChangeNameFragment.newInstance(firstNameArg, surnameArg), FRAGMENT_TAG)
            .commit()
    }

    companion object {
        private const val EXTRA_FIRST_NAME = "extra_first_name"
        private const val EXTRA_LAST_NAME = "extra_last_name"
        private const val FRAGMENT_TAG = "change_name_fragment"
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
