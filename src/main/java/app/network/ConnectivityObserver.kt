/*
 * Turns Android network callbacks into an Observable of connected or disconnected. Subscribing
 * emits the current state at once, then re-checks the active network on every callback, and
 * distinctUntilChanged drops repeats. Disposing unregisters the callback.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import app.network.ConnectionState.CONNECTED
import app.network.ConnectionState.DISCONNECTED
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

fun observe(context: Context): Observable<ConnectionState> =
    Observable.create<ConnectionState> {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Emits the current state before registering, so subscribers get a value even if no
        // callback ever fires.
        it.onNext(if (manager.isConnected) CONNECTED else DISCONNECTED)

        val callback = NetworkStateCallback(it, manager)
        manager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)

        // Runs on dispose or termination, removing the callback so the manager no longer
        // references the emitter.
        it.setCancellable { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

/**
 * Reads the deprecated active network info; no active network counts as disconnected.
 */
@get:SuppressLint("MissingPermission")
val ConnectivityManager.isConnected: Boolean
    get() =
        @Suppress("DEPRECATION")
        activeNetworkInfo?.isConnected ?: false

private class NetworkStateCallback(
    private val emitter: ObservableEmitter<ConnectionState>,
    private val manager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {

    /**
     * Each callback ignores its network argument and re-queries the overall state, so losing one
     * network while another stays active still reports connected.
     */
    private fun notifyState() {
        emitter.onNext(if (manager.isConnected) CONNECTED else DISCONNECTED)
    }

    override fun onAvailable(network: Network) = notifyState()
    override fun onLosing(network: Network, maxMsToLive: Int) = notifyState()
    override fun onLost(network: Network) = notifyState()
    override fun onUnavailable() = notifyState()
}
