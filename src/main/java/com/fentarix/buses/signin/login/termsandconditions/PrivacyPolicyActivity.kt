/*
 * Shows privacy-policy HTML passed in through the launching intent, with clickable links and a
 * toolbar button that closes the screen. Callers build the intent with createIntent, which stores
 * the HTML under the private KEY_PRIVACY_POLICY extra.
 */
package com.fentarix.buses.signin.login.termsandconditions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.fentarix.buses.common.extension.findView
import com.oxford.bus.R

class PrivacyPolicyActivity : AppCompatActivity() {

    private val toolbar: Toolbar by findView(R.id.toolbar)
    private val privacyPolicyText: TextView by findView(R.id.privacy_policy_text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        val htmlString = intent.getStringExtra(KEY_PRIVACY_POLICY)
        // Without the extra, the text view keeps whatever the layout gives it.
        htmlString?.let {
            val privacyPolicy = Html.fromHtml(it)
            privacyPolicyText.text = privacyPolicy
            // LinkMovementMethod lets taps on links inside the parsed HTML open them; without it
            // the links would only be styled text.
            privacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {

        private const val KEY_PRIVACY_POLICY = "privacy_policy"

        fun createIntent(context: Context, privacyPolicy: String) : Intent {
            val intent = Intent(context, PrivacyPolicyActivity::class.java)
            intent.putExtra(KEY_PRIVACY_POLICY, privacyPolicy)
            return intent
        }
    }
}
