/*
 * Message-less singleton exception; its stack trace comes from first access, not from each throw.
 */
package com.fentarix.domain.wallet

object UserBlockedException : RuntimeException()
