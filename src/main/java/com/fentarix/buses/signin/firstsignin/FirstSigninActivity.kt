package com.fentarix.buses.signin.firstsignin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.di.util.Optional
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.signin.accesslocation.AllowLocationActivity
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.PreferencesStore
import com.oxford.bus.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Start screen for a user with no stored account: log in, create an account, or go on in limited
 * mode. Splash opens it only when no user is stored and limited mode is off.
 */
class FirstSigninActivity : BaseActivity() {

    /**
     * Set by FirstSigninMembersInjector, so both fields stay non-private.
     */
    @Inject
    lateinit var appPreferences: PreferencesStore

    @Inject
    lateinit var accountRepository: AccountManager

    private val loginButton by bindView<View>(R.id.first_signin_login_button)
    private val createAccountButton by bindView<View>(R.id.first_signin_create_account_button)
    private val notNowButton by bindView<View>(R.id.first_signin_not_now_button)

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_signin)

        loginButton.setOnClickListener {
            AnalyticsLogger.logEvent(AnalyticsEvent.START_LOGIN)
            startActivityForResult(SigninActivity.createLoginIntent(this), SIGN_IN)
        }
        createAccountButton.setOnClickListener {
            AnalyticsLogger.logEvent(AnalyticsEvent.START_CREATE_ACCOUNT)
            startActivityForResult(SigninActivity.createCreateAccountIntent(this), SIGN_IN)
        }
        notNowButton.setOnClickListener {
            AnalyticsLogger.logEvent(AnalyticsEvent.START_DEFER_LOGIN)
            // Limited mode keeps Splash from opening this screen again.
            appPreferences.inLimitedMode = true
            proceed()
        }

        AnalyticsLogger.logEvent(AnalyticsEvent.START_SHOW)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Login returns RESULT_OK and the create-account flow 10, also when it is left early, so
            // the screen moves on only once a user is stored.
            SIGN_IN -> disposable = accountRepository.userObservable
                    .firstElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it is Optional.Present) {
                            AnalyticsLogger.logEvent(
                                    if (resultCode == Activity.RESULT_OK) AnalyticsEvent.START_LOGIN_COMPLETE
                                    else AnalyticsEvent.START_CREATE_ACCOUNT_COMPLETE)
                            proceed()
                        }
                    }, RxErrorHandler::reportError)
            ALLOW_LOCATION -> openNavigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * The location prompt is shown once, before the first visit to the main screen.
     */
    private fun proceed() {
        if (!appPreferences.hasShownAllowLocationView) {
            AnalyticsLogger.logEvent(AnalyticsEvent.START_ASK_LOCATION)
            startActivityForResult(Intent(this, AllowLocationActivity::class.java), ALLOW_LOCATION)
        } else {
            openNavigation()
        }
    }

    private fun openNavigation() {
        startActivity(Intent(this, NavigationActivity::class.java))
        finish()
    }

    companion object {
        private const val SIGN_IN = 1
        private const val ALLOW_LOCATION = 2
    }
}
