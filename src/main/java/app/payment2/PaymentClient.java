package app.payment2;

import android.content.Context;

import f.a.a.a.a.d_2;
import f.a.a.a.a.e_2;

import java.util.HashMap;

public class PaymentClient {
    public static String requestClientToken(final Context context) {
        PaymentConfig config = new PaymentConfig();
        HashMap<String, String> customMap = DeviceData.collect(context);
        config.setCustomFields(customMap);
        return requestToken(context, config);
    }

    public static String requestClientTokenFor(final Context context, final String customerName) {
        // The name passes through setDisplayName, so it is cut to 32 characters, and a null
        // customerName throws there.
        PaymentConfig config = new PaymentConfig();
        HashMap<String, String> customMap = DeviceData.collect(context);
        config.setCustomFields(customMap);
        config.setDisplayName(customerName);

        return requestToken(context, config);
    }

    public static String requestToken(final Context context, final PaymentConfig config) {
        // A null context returns an empty string before any request is built.
        if (context == null) {
            return "";
        } else {
            // The request carries the live flag and client id from config. It is given to
            // braintreeFragment before b(...) asks for the token.
            f.a.a.a.a.c_2 braintreeFragment = f.a.a.a.a.c_2.c();
            d_2.b_2 braintreeRequestBuilder = new d_2.b_2(context);
            braintreeRequestBuilder.a(e_2.BRAINTREE);
            braintreeRequestBuilder.a(config.isLive());
            braintreeRequestBuilder.a(f.a.a.a.a.a_2.LIVE);
            braintreeRequestBuilder.a(config.getClientId());

            braintreeFragment.a(braintreeRequestBuilder.a());
            return braintreeFragment
                    .b(context, config.getDisplayName(), config.getCustomFields()).b();
        }
    }

}
