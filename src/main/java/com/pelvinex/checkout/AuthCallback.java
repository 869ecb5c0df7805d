/*
 * Declares one callback, onComplete, taking no arguments and returning nothing.
 */
package com.pelvinex.checkout;

interface AuthCallback {
    void onComplete();

}
