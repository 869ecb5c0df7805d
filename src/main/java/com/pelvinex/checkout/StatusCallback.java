/*
 * Declares one callback, onCancel, taking no arguments and returning nothing.
 */
package com.pelvinex.checkout;

interface StatusCallback {
    void onCancel();

}
