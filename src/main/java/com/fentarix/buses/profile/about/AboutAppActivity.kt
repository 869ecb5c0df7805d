/*
 * Hosts the about screen. onCreate sets the layout and places an AboutAppFragment in its
 * container. The fragment calls back into rateApp when the rate row is tapped, and rateApp opens
 * the store listing, falling back to a web link when no app handles the market URI.
 */
package com.fentarix.buses.profile.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.commit
import com.fentarix.buses.common.base.BaseActivity
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.oxford.bus.R

class AboutAppActivity : BaseActivity() {

    fun rateApp() {
        // Strips variant suffixes so the store sees the base id. The ".qa" check runs first, so
        // "x.qa.debug" only loses ".debug".
        val packageName = packageName.removeSuffix(".qa").removeSuffix(".debug")
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Open the store in a separate document task that is not kept in history
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)

            // Logged only when the store app could be opened
            AnalyticsLogger.Analytics.logEvent(AnalyticsEvent.PROFILE_RATE_US)
        } catch (e: ActivityNotFoundException) {
            // Reached when nothing handles the market scheme; the same id opens as a web store
            // page.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about_app)

        // replace, not add, so the container holds only this one about fragment.
        supportFragmentManager.commit {
            replace(R.id.fragment_container, AboutAppFragment(), "about_app_fragment")
        }
    }
}
