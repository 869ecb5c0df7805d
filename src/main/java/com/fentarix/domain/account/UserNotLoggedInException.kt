/*
 * Singleton exception with no message; every reference shares one instance.
 */
package com.fentarix.domain.account

object UserNotLoggedInException : RuntimeException()
