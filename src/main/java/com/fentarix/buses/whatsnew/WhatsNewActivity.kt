/*
 * Shows the what's-new screen; tapping its finish button records through the view model that the
 * screen was seen, reports RESULT_OK to the caller and closes the activity.
 */
package com.fentarix.buses.whatsnew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fentarix.buses.common.base.ViewModelActivity
import com.fentarix.buses.common.extension.findView
import com.fentarix.domain.common.PreferencesStore
import com.oxford.bus.R
import javax.inject.Inject

class WhatsNewActivity : ViewModelActivity<WhatsNewViewModel>() {

  override val viewModelClass = WhatsNewViewModel::class.java

  @Inject
  lateinit var appPreferences: PreferencesStore

  companion object {
    fun createIntent(context: Context): Intent = Intent(context, WhatsNewActivity::class.java)
  }

  private val finishButton by findView<View>(R.id.finish_btn)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_whats_new)

    finishButton.setOnClickListener {
      viewModel.markWhatsNewSeen()
      // The result is set before finish() so that it reaches an activity that launched this screen
      // for a result.
      setResult(Activity.RESULT_OK)
      finish()
    }
  }


}
