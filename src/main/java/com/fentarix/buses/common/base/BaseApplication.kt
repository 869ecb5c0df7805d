/*
 * Sets up the app process at startup in a fixed order: date-time data, logging, analytics, crash
 * reporting, the global Rx error handler, the Places API, network-time sync and dependency
 * injection. Network time is synced once at launch and tried again whenever the connectivity
 * stream reports a connection. A guard skips the sync once it has succeeded. Injection runs last,
 * so the lateinit activity injector is usable only after onCreate has finished.
 */
package com.fentarix.buses.common.base

import android.app.Activity
import android.app.Application
import app.analytics.AnalyticsLogger
import app.network.ConnectionState
import app.network.observe as observeNetworkConnectivity
import app.di.component.AppComponentImpl
import app.di.component.AppModule
import com.crashlytics.android.Crashlytics
import com.fentarix.buses.common.extension.initializePlacesApi
import com.instacart.library.truetime.TrueTime
import com.instacart.library.truetime.TrueTimeRx
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.fabric.sdk.android.Fabric
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class BaseApplication : Application(), HasActivityInjector {


    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>


    override fun onCreate() {
        super.onCreate()
        com.jakewharton.threetenabp.AndroidThreeTen.init(this)
        Timber.plant(ErrorLoggingTree)
        require("YOUR_FLURRY_API_KEY".isNotEmpty()) { "Misconfigured Flurry API key" }
        AnalyticsLogger.startFlurry(this, "YOUR_FLURRY_API_KEY")
        Fabric.with(this, Crashlytics())
        initTrueTime()
        RxJavaPlugins.setErrorHandler(RxErrorHandler)
        applicationContext.initializePlacesApi()
        observeNetworkConnectivity(this).subscribe {
            when (it) {
                // Reconnecting retries a sync that failed while offline; initTrueTime returns at
                // once if an earlier attempt already succeeded.
                ConnectionState.CONNECTED -> initTrueTime()
                else -> Unit
            }
        }
        initDagger()
    }

    private object ErrorLoggingTree : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Log output is discarded
        }
    }

    private fun initTrueTime() {
        if (TrueTime.isInitialized()) {
            return
        }
        // The sync runs on the io scheduler; success is logged by TrueTimeInitObserver and failure
        // goes to error reporting through ExceptionLoggerFunction.
        TrueTimeRx.build()
            .initializeRx("time.google.com")
            .subscribeOn(Schedulers.io())
            .subscribe(TrueTimeInitObserver,
                Consumer(ExceptionLoggerFunction()))
    }

    fun initDagger() = AppComponentImpl.builder()
        .setApplication(this)
        .setModule(AppModule(this))
        .build()
        .inject(this)


    override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingActivityInjector

    companion object

}
