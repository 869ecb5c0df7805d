/*
 * Builds the about screen. Once the activity exists, onActivityCreated wires each row to the
 * screen it opens, logs analytics for some of them and fills in the version label. The rate row
 * depends on the host being AboutAppActivity, because it casts the activity to call rateApp. The
 * privacy policy row asks the view model first for an external URL and then for an in-app one, and
 * shows a snackbar when both are null.
 */
package com.fentarix.buses.profile.about

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fentarix.buses.common.base.BaseApplication
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.isRelease
import com.fentarix.buses.common.extension.findView
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.fentarix.buses.common.util.openCustomTab
import com.fentarix.buses.profile.license.LicenseActivity
import com.fentarix.buses.profile.license.OpCoLicensesActivity
import com.fentarix.buses.signin.login.termsandconditions.PrivacyPolicyActivity
import com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextActivity
import com.fentarix.buses.whatsnew.WhatsNewActivity
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R

class AboutAppFragment : ViewModelFragment<AboutAppViewModel>() {

    companion object {}

    override val viewModelClass = AboutAppViewModel::class.java
    override val layoutId = R.layout.fragment_about_app

    private val toolbar: Toolbar by findView(R.id.toolbar)
    private val rateButton: LinearLayout by findView(R.id.rate_button)
    private val termsAndConditionsButton: LinearLayout by findView(R.id.terms_and_conditions_button)
    private val privacyPolicyButton: LinearLayout by findView(R.id.privacy_policy_button)
    private val licensesButton: View by findView(R.id.licenses)
    private val licenseAttributionsButton: View by findView(R.id.other_licenses)
    private val whatsNewButton: View by findView(R.id.whats_new)
    private val appVersion: TextView by findView(R.id.app_version)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The unchecked cast means this fragment must be hosted by AboutAppActivity to rate the
        // app.
        rateButton.setOnClickListener {
            (activity as AboutAppActivity).rateApp()
        }

        termsAndConditionsButton.setOnClickListener {
            startActivity(TermsAndConditionsTextActivity.createIntent(requireContext()))
        }

        privacyPolicyButton.setOnClickListener {
            // Remote config external privacy policy takes the highest priority
            val externalUrl = viewModel.getExternalPrivacyUrl()
            if (externalUrl != null) {
                // Open url in a custom tab
                requireContext().openCustomTab(externalUrl)
            } else {
                val url = viewModel.getPrivacyPolicyUrl()
                if (url != null) {
                    // Open url in the in-app privacy policy screen
                    startActivity(PrivacyPolicyActivity.createIntent(requireContext(), url))
                } else {
                    // No url to open
                    SnackbarFactory.make(toolbar, R.string.privacy_policy_error_no_url, Snackbar.LENGTH_SHORT).show()
                }
            }
            // Logged on every tap, whichever of the three branches ran, including the no-URL
            // snackbar.
            AnalyticsLogger.Analytics.logEvent(AnalyticsEvent.PROFILE_PRIVACY_POLICY_SHOW)
        }

        licensesButton.setOnClickListener {
            startActivity(OpCoLicensesActivity.createIntent(requireContext()))
        }

        licenseAttributionsButton.setOnClickListener {
            startActivity(LicenseActivity.createIntent(requireContext()))
        }

        whatsNewButton.setOnClickListener {
            startActivity(WhatsNewActivity.createIntent(requireContext()))
            AnalyticsLogger.Analytics.logEvent(AnalyticsEvent.PROFILE_WHATS_NEW_SHOW)
        }

        // Set once per activity creation; buildVersionText reads the package manager through
        // activity, which is attached at this point.
        appVersion.text = buildVersionText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so a fragment recreated after a configuration change
        // logs the show event again.
        AnalyticsLogger.Analytics.logEvent(AnalyticsEvent.PROFILE_ABOUT_SHOW)
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume, so the white styling is set again whenever the screen returns to
        // the foreground.
        activity?.setTransparentNavigation(R.color.white, R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe cast: under any other host, the back arrow does nothing.
        toolbar.setNavigationOnClickListener { (activity as? AboutAppActivity)?.onBackPressed() }
    }

    /**
     * Builds the version label from the installed package's version code and shows the test
     * version below it on non-release builds.
     */
    private fun buildVersionText(): String {

        val pm = activity!!.packageManager
        val packageInfo = pm?.getPackageInfo(activity!!.packageName, 0)

        // longVersionCode exists from API 28 (P). Older releases read the int versionCode, widened
        // to Long so both branches give the same type. Either branch is null if packageInfo is
        // null.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode
        } else {
            packageInfo?.versionCode?.toLong()
        }

        // Fills the label format with a literal version name and the installed version code, so
        // the name does not follow the package.
        val mainString = getString(
            R.string.about_label_version,
            "2.2.2",
            versionCode
        )

        // Non-release builds also show the test version
        val additionalString = if (!BaseApplication.isRelease()) {
            "$mainString\n${getString(R.string.about_label_test_version, "1009")}"
        } else mainString

        return additionalString
    }
}
