package app.di.util

import android.content.Context
import android.net.ConnectivityManager
import app.network.isConnected

/**
 * Answers from the network state at the moment of the call; nothing is cached.
 */
object NetworkChecker {
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isConnected
}
