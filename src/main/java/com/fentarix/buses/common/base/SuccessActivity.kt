/*
 * Screen that shows a label passed in its intent, then after two seconds sets RESULT_OK and
 * finishes with a fade. The timer is a delayed Rx completion held in disposable. onStop cancels it
 * and onStart restarts a cancelled one, so the screen only closes while it is visible.
 */
package com.fentarix.buses.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.extension.findView
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.oxford.bus.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit

class SuccessActivity : Activity {

  private val loadingLabel: TextView by findView(R.id.loading_label)

  private var disposable: Disposable? = null

  constructor() : super()

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    setContentView(R.layout.loading_finished_fragment)

    setTransparentNavigation(R.color.white, R.color.white)
    loadingLabel.text = intent.getStringExtra("loading_label")

    // Drops any earlier timer so that only one is pending.
    disposable?.dispose()

    startFinishTimer()
  }

  override fun onStart() {
    super.onStart()
    // This is false on the first onStart, since onCreate has just started a live timer; it is true
    // after onStop, and the restart waits the full two seconds again.
    if (disposable?.isDisposed == true) startFinishTimer()
  }

  private fun startFinishTimer() {
    disposable = Completable
      .complete()
      .delay(2L, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Action {
        // Runs on the main thread because of observeOn.
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
      }, ExceptionLogger(RxErrorHandler)
      )
  }

  /**
   * Disposing here cancels the pending finish while the screen is stopped; onStart starts the timer
   * again.
   */
  override fun onStop() {
    super.onStop()
    disposable?.dispose()
  }

  companion object {

    fun createIntent(context: Context, loadingLabel: String?): Intent =
      Intent(context, SuccessActivity::class.java).putExtra("loading_label", loadingLabel)

    /**
     * All three builders return the same intent; start does not launch the activity.
     */
    fun newIntent(context: Context, loadingLabel: String?): Intent = createIntent(context, loadingLabel)

    fun start(context: Context, loadingLabel: String?): Intent = createIntent(context, loadingLabel)

  }
}
