// Plain stand-in for PayPal's device-data library (see MagnesSDK): the environment named in its settings.
package lib.android.paypal.com.magnessdk;

public enum Environment {
    LIVE
}
