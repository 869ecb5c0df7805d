package com.fentarix.buses.profile.engineeringmode

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

/**
 * Observer for showing and dismissing [AlertDialog] according to the [Boolean] value received
 *
 * @property dialog to show and dismiss according to given [Boolean] value
 */
class LoadingObserver<T>(private val dialog: AlertDialog) : Observer<T> {

    override fun onChanged(t: T) {
        // The observed value must be a Boolean. Any other value, including null, makes the cast
        // throw.
        if (t as Boolean) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }
}
