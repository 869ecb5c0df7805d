/*
 * Runs the change-email flow in one fragment container. onCreate places ChangeEmailFragment there,
 * and showConfirmEmail replaces it with a ConfirmEmailFragment for the new address. showLoading
 * and showConfirmEmailAgain then switch between that fragment and one shared loading fragment by
 * showing and hiding them, not by replacing them. navigateToSuccess opens SuccessActivity and
 * finishes this activity.
 */
package com.fentarix.buses.profile.myaccount.changeemail

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.base.BaseLoadingFragment
import com.fentarix.buses.common.base.SuccessActivity
import com.oxford.bus.R

/**
 * Hosts fragments responsible for changing the users current email address.
 */
class ChangeEmailActivity : BaseActivity() {

  /**
   * Null until showConfirmEmail runs; showLoading and showConfirmEmailAgain dereference it with !!, so
   * calling them first throws.
   */
  private var confirmEmailFragment: ConfirmEmailFragment? = null
  /**
   * Becomes true after the first showLoading, so later calls show the loading fragment that is
   * already added instead of adding it to the container a second time.
   */
  private var fragmentAttached = false
  private val loadingFragment by lazy { BaseLoadingFragment() }
  private val changeEmailFragment by lazy { ChangeEmailFragment() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_container)
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(R.id.fragment_container, changeEmailFragment, "ChangeEmailFragment")
    transaction.commit()
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  private fun addFragment(fragment: Fragment, tag: String) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(R.id.fragment_container, fragment, tag)
    transaction.commit()
  }

  /**
   * Because this uses replace, ChangeEmailFragment is removed from the container. The stored
   * reference is what the later show and hide transactions act on.
   */
  fun showConfirmEmail(newEmail: String) {
    confirmEmailFragment = ConfirmEmailFragment.newInstance(newEmail)
    addFragment(confirmEmailFragment!!, "ConfirmEmailFragment")
  }

  fun showConfirmEmailAgain() {
    supportFragmentManager.beginTransaction()
      .show(confirmEmailFragment!!)
      .hide(loadingFragment)
      .commit()
  }

  /**
   * The first call adds the loading fragment alongside the confirm fragment and hides the confirm
   * fragment. After that both stay added and only their visibility is swapped.
   */
  fun showLoading() {
    if (fragmentAttached) {
      supportFragmentManager.beginTransaction()
        .show(loadingFragment)
        .hide(confirmEmailFragment!!)
        .commit()
    } else {
      supportFragmentManager.beginTransaction()
        .add(R.id.fragment_container, loadingFragment)
        .hide(confirmEmailFragment!!)
        .commit()
    }

    fragmentAttached = true
  }

  /**
   * Passes on this activity's own loading_label extra, which getStringExtra returns as null when
   * the intent does not carry it.
   */
  fun navigateToSuccess() {
    val text = intent.getStringExtra("loading_label")
    startActivity(SuccessActivity.newIntent(this, text))
    finish()
  }
}
