/*
 * Requests a client metadata id from the Magnes SDK. Both requestClientToken variants build a
 * PaymentConfig holding the map from DeviceData.collect, and one also sets a display name. Both
 * then pass the config to requestToken, which sets up the shared MagnesSDK instance and then
 * submits, in that order, on every call.
 */
package app.payment2;

import android.content.Context;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.InvalidInputException;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;
import lib.android.paypal.com.magnessdk.MagnesSource;

import java.util.HashMap;

public class PaymentClient {
    public static String requestClientToken(final Context context) throws InvalidInputException {
        // Only custom fields are set here, so the config keeps its defaults: a null client id and
        // live set to false.
        PaymentConfig config = new PaymentConfig();
        HashMap<String, String> customMap = DeviceData.collect(context);
        config.setCustomFields(customMap);
        return requestToken(context, config);
    }

    public static String requestClientTokenFor(final Context context, final String customerName) throws InvalidInputException {
        PaymentConfig config = new PaymentConfig();
        HashMap<String, String> customMap = DeviceData.collect(context);
        config.setCustomFields(customMap);
        config.setDisplayName(customerName);

        return requestToken(context, config);
    }

    public static String requestToken(final Context context, final PaymentConfig config) throws InvalidInputException {
        if (context == null) {
            // A null context returns an empty string without touching the SDK.
            return "";
        } else {
            // The request carries the live flag and client id from config. It is given to
            // braintreeFragment before collectAndSubmit(...) asks for the token.
            MagnesSDK braintreeFragment = MagnesSDK.getInstance();
            MagnesSettings.Builder braintreeRequestBuilder = new MagnesSettings.Builder(context);
            braintreeRequestBuilder.setMagnesSource(MagnesSource.BRAINTREE);
            braintreeRequestBuilder.disableBeacon(config.isLive());
            // The environment is LIVE whatever config.isLive() holds; that flag feeds only
            // disableBeacon above.
            braintreeRequestBuilder.setMagnesEnvironment(Environment.LIVE);
            braintreeRequestBuilder.setAppGuid(config.getClientId());

            braintreeFragment.setUp(braintreeRequestBuilder.build());
            return braintreeFragment
                    .collectAndSubmit(context, config.getDisplayName(), config.getCustomFields()).getPaypalClientMetaDataId();
        }
    }

}
