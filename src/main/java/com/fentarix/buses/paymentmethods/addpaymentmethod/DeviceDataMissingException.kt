/*
 * A single shared error, raised when a payment nonce arrives without its xid or data.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod

object DeviceDataMissingException : RuntimeException()
