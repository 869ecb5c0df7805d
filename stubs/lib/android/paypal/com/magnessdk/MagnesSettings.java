// Plain stand-in for PayPal's device-data library (see MagnesSDK): the settings its callers give, which name
// PayPal's service and so change nothing here.
package lib.android.paypal.com.magnessdk;

import android.content.Context;

public final class MagnesSettings {
    private MagnesSettings() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setMagnesSource(MagnesSource source) {
            return this;
        }

        public Builder disableBeacon(boolean disabled) {
            return this;
        }

        public Builder setMagnesEnvironment(Environment environment) {
            return this;
        }

        public Builder setAppGuid(String appGuid) {
            return this;
        }

        public MagnesSettings build() {
            return new MagnesSettings();
        }
    }
}
