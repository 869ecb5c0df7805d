/*
 * Hosts the activation-code screen and routes what happens after it. createIntent packs the email
 * and a success label into extras, and onCreate puts ActivateAccountFragment into the container;
 * the fragment reads the email back from this intent. When the fragment reports success it calls
 * startSuccessActivity, and the returning result finishes this activity with RESULT_OK. Back and
 * up navigation instead bring SigninActivity forward with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.fentarix.buses.signin.login.activateaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.base.SuccessActivity
import com.fentarix.buses.signin.login.SigninActivity
import com.oxford.bus.R

/**
 * Activity used to display [ActivateAccountFragment] fragment.
 */
class ActivateAccountActivity : BaseActivity() {

  private val activateAccountFragment: ActivateAccountFragment by lazy { ActivateAccountFragment() }

  companion object {
    /**
     * successText defaults to the account-created string and is later handed to SuccessActivity as
     * its label.
     */
    fun createIntent(
      context: Context, email: String,
      successText: String = context.getString(R.string.loading_account_created)
    ): Intent {
      val intent = Intent(context, ActivateAccountActivity::class.java)
      intent.putExtra("KEY_EMAIL", email)
      intent.putExtra("loading_label", successText)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_activate)

    // The fragment is added only on first creation; after recreation the fragment manager restores
    // the existing one, so replacing again would build a second instance.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(R.id.fragment_container, activateAccountFragment, "activate_account_fragment")
          .commit()
    }
  }

    private fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun startSuccessActivity() {
        val str = intent.getStringExtra("loading_label")
        // Request code 2 identifies the success screen result
        startActivityForResult(
            SuccessActivity.createIntent(this, str), 2
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the success screen, whatever its resultCode, ends this screen with
        // RESULT_OK for the caller.
        when (requestCode) {
            2 -> {
                finishWithResultOk()
            }
        }
    }

    override fun onBackPressed() {
    super.onBackPressed()
        startActivity(
            Intent(this, SigninActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        startActivity(
            Intent(this, SigninActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        return true
    }
}
