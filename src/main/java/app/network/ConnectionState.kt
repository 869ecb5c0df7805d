/*
 * Two-value network state emitted by the connectivity observer.
 */
package app.network

enum class ConnectionState {

    CONNECTED, DISCONNECTED
}
