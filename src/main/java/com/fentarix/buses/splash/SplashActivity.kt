/*
 * Routes the app on launch by following the destination events of its view model. onCreate
 * subscribes to those events. Each event either opens a setup screen for a result or starts the
 * final screen and closes the splash. When a setup screen returns, onActivityResult asks the view
 * model to resolve again, which emits the next event. This repeats until FIRST_SIGN_IN or
 * NAVIGATION is reached. Those two branches go through startWithFadeTransition, which finishes
 * this activity.
 */
package com.fentarix.buses.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.ViewModelActivity
import com.fentarix.buses.common.extension.setDarkTransparentNavigation
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.onboarding.OnboardingActivity
import com.fentarix.buses.signin.firstsignin.FirstSigninActivity
import com.fentarix.buses.signin.selectopco.SelectOpCoActivity
import com.fentarix.buses.whatsnew.WhatsNewActivity
import com.oxford.bus.R

class SplashActivity : ViewModelActivity<SplashViewModel>() {

    override val viewModelClass = SplashViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDarkTransparentNavigation()

        viewModel.destination.observe(this, Observer {
            // A null event is treated as a programming error and throws rather than being ignored.
            when (it ?: throw Exception("Enum null")) {
                SplashViewModel.Destination.SELECT_OPCO -> startActivityForResult(SelectOpCoActivity.createIntentWithoutNavigation(this), SELECT_OPCO)
                SplashViewModel.Destination.WHATS_NEW -> {
                    startActivityForResult(WhatsNewActivity.createIntent(this), WHATS_NEW)
                    AnalyticsLogger.logWhatsNewVersion(3)
                }
                SplashViewModel.Destination.ONBOARDING -> startActivityForResult(OnboardingActivity.createIntent(this), WHATS_NEW)
                SplashViewModel.Destination.FIRST_SIGN_IN -> startWithFadeTransition(Intent(this, FirstSigninActivity::class.java))
                SplashViewModel.Destination.NAVIGATION -> startWithFadeTransition(Intent(this, NavigationActivity::class.java))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The result code is not inspected, so a cancelled setup screen also triggers a fresh
            // resolve, which lands on the same screen again if its preference is still unset.
            WHATS_NEW -> viewModel.resolveDestination()
            SELECT_OPCO -> {
                // The picker must return its code under "selected_opco"; a missing extra or null
                // data throws here.
                val selectedOpCoCode: String = data?.getStringExtra("selected_opco")
                        ?: throw IllegalArgumentException("No opco passed")
                viewModel.saveSelectedOpco(selectedOpCoCode)
                // saveSelectedOpco resets the stored stops version to 0, so this refresh downloads
                // stops for the newly chosen operator and refetches features.
                viewModel.refreshData(forceFeatureRefetch = true)
                viewModel.resolveDestination()
            }
            else -> viewModel.resolveDestination()
        }
    }

    private fun startWithFadeTransition(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    companion object {
        // Onboarding also reports back with this request code
        private const val WHATS_NEW = 1
        private const val SELECT_OPCO = 2
    }
}
