// Plain stand-in for PayPal's device-data library (see MagnesSDK): input it refuses.
package lib.android.paypal.com.magnessdk;

public class InvalidInputException extends Exception {
    public InvalidInputException(String message) {
        super(message);
    }
}
