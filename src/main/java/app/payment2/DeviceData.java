package app.payment2;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;

public class DeviceData {
    /**
     * The custom fields sent with a client-token request: the app's package and the device's
     * maker, model and Android release.
     */
    public static HashMap<String, String> collect(final Context context) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("app_id", context.getPackageName());
        fields.put("device_manufacturer", Build.MANUFACTURER);
        fields.put("device_model", Build.MODEL);
        fields.put("os_version", Build.VERSION.RELEASE);
        return fields;
    }
}
