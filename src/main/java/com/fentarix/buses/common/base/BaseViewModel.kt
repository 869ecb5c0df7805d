/*
 * Base view model that also observes a lifecycle: the first ON_CREATE starts subclass
 * subscriptions, and disposables are grouped by how long they live. Those registered with
 * disposeOnCleared live until the view model is cleared, while those registered with disposeOnStop
 * are dropped at the next ON_STOP. All errors go to shared error reporting unless a subclass
 * overrides onError.
 */
package com.fentarix.buses.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.di.util.RxErrorHandler
import com.fentarix.domain.common.rx.ReactiveProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    @Inject
    lateinit var postExecutionThread: ReactiveProvider

    private var stopDisposables: CompositeDisposable? = null
    /**
     * Guards initSubscriptions, so a view model that outlives its owner and sees ON_CREATE again
     * does not subscribe twice.
     */
    private var initialized: Boolean = false
    private val clearDisposables = CompositeDisposable()

    protected fun Disposable.disposeOnCleared() {
        clearDisposables.add(this)
    }

    protected fun addDisposable(disposable: Disposable) {
        disposable.disposeOnCleared()
    }

    protected fun Disposable.disposeOnStop() {
        stopDisposables = addDisposable(this, stopDisposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected open fun onCreate() {
        if (!initialized) {
            initialized = true
            initSubscriptions()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected open fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected open fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected open fun onStop() {
        stopDisposables?.dispose()
        // A disposed CompositeDisposable disposes anything added to it later, so the field is
        // cleared and the next disposeOnStop builds a fresh one.
        stopDisposables = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun onDestroy() {
    }

    protected open fun initSubscriptions() {}

    protected open fun onError(error: Throwable) {
        RxErrorHandler.reportError(error)
    }

    override fun onCleared() {
        super.onCleared()

        clearDisposables.dispose()
    }

    private fun addDisposable(disposable: Disposable, composite: CompositeDisposable?): CompositeDisposable {
        val result: CompositeDisposable = composite ?: CompositeDisposable()
        result.add(disposable)
        return result
    }
}
