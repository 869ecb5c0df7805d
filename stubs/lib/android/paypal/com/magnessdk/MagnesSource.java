// Plain stand-in for PayPal's device-data library (see MagnesSDK): who collects.
package lib.android.paypal.com.magnessdk;

public enum MagnesSource {
    BRAINTREE
}
