/*
 * Unchecked exception that requires a message and hands it directly to RuntimeException.
 */
package com.fentarix.domain.wallet

class RemoteTicketActivationException(message: String) : RuntimeException(message)
