/*
 * Shows the onboarding screen, which the user can leave only through its finish button. Tapping
 * the button asks the view model to record completion, sets RESULT_OK for the caller and closes
 * the activity. The back button does nothing.
 */
package com.fentarix.buses.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fentarix.buses.common.base.ViewModelActivity
import com.fentarix.buses.common.extension.findView
import com.oxford.bus.R

class OnboardingActivity : ViewModelActivity<OnboardingViewModel>() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }

    override val viewModelClass: Class<OnboardingViewModel> = OnboardingViewModel::class.java

    private val finishButtonDelegate = findView<View>(R.id.finish_btn)
    private val finishButton by finishButtonDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        finishButton.setOnClickListener { finishOnboarding() }
    }

    override fun onBackPressed() {
        // prevent going back from here
    }

    private fun finishOnboarding() {
        viewModel.completeOnboarding()
        // RESULT_OK is set only on this path, so a caller that launched this intent for a result
        // can tell that onboarding was really completed.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
