/*
 * Hosts the contact-us screen by inflating a generic container layout and placing a
 * ContactUsFragment in its fragment_container slot.
 */
package com.fentarix.buses.profile.contactus

import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

/**
 * Activity for displaying contact information functionality
 */
class ContactUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever already sits in the container, so a recreated activity ends up
        // with one fragment rather than two stacked copies.
        transaction.replace(R.id.fragment_container, ContactUsFragment(), "contact_us_fragment")
        transaction.commit()
    }
}
