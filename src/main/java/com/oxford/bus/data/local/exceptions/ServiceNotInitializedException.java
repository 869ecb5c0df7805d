/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.oxford.bus.data.local.exceptions;

public class ServiceNotInitializedException extends RuntimeException {

    public ServiceNotInitializedException(String message) {
        super(message);
    }
}
