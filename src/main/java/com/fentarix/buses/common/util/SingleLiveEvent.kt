package com.fentarix.buses.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. Once an event has been delivered, the value is
 * cleared so it is not delivered again.
 */
class SingleLiveEvent<T : Any> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { event: T? ->
            if (event == null) {
                return@Observer
            }
            observer.onChanged(event)
            value = null
        })
    }

    fun setEvent(event: T) {
        value = event
    }
}
