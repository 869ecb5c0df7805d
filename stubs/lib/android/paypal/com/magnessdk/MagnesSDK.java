// Plain stand-in for PayPal's device-data library (Magnes, in data-collector's libs/), whose service is PayPal's
// fraud-data collection, which can't be reached from here: it gives a client metadata id and submits nothing.
package lib.android.paypal.com.magnessdk;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

public final class MagnesSDK {
    private static MagnesSDK instance;

    private MagnesSDK() {
    }

    public static synchronized MagnesSDK getInstance() {
        if (instance == null) instance = new MagnesSDK();
        return instance;
    }

    public MagnesSettings setUp(MagnesSettings settings) {
        return settings;
    }

    /** The given client metadata id (at most 32 characters), or a new one when none is given. */
    public MagnesResult collectAndSubmit(Context context, String clientMetadataId, HashMap<String, String> additionalData)
            throws InvalidInputException {
        if (clientMetadataId != null && clientMetadataId.length() > 32) {
            throw new InvalidInputException("Client metadata id longer than 32 characters");
        }
        boolean given = clientMetadataId != null && !clientMetadataId.isEmpty();
        return new MagnesResult(given ? clientMetadataId : UUID.randomUUID().toString().replace("-", ""));
    }
}
