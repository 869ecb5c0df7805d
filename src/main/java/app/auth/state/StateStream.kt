/*
 * Exposes ticket activation as a Completable, which reports only completion or an error.
 */
package app.auth.state

import io.reactivex.Completable

interface StateStream {
    fun activateLocallyActivatedTickets(): Completable
}
