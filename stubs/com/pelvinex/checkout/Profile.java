// Plain stand-in for the checkout SDK's merchant profile (the Visa Checkout service is not rebuilt): the values the app and Braintree set.
package com.pelvinex.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the merchant settings a ProfileBuilder collects; apiKey and environment come from the
 * builder's constructor, and the rest stay null unless their setters run.
 */
public final class Profile implements Parcelable {
    public static final String SANDBOX = "sandbox";
    public static final String PRODUCTION = "production";

    private final String apiKey;
    private final String environment;
    private final String displayName;
    private final String locale;
    private final String countryCode;
    private final String[] shippingRegions;
    private final String[] cardBrands;
    private final String externalClientId;

    private Profile(ProfileBuilder builder) {
        apiKey = builder.apiKey;
        environment = builder.environment;
        displayName = builder.displayName;
        locale = builder.locale;
        countryCode = builder.countryCode;
        shippingRegions = builder.shippingRegions;
        cardBrands = builder.cardBrands;
        externalClientId = builder.externalClientId;
    }

    private Profile(Parcel in) {
        apiKey = in.readString();
        environment = in.readString();
        displayName = in.readString();
        locale = in.readString();
        countryCode = in.readString();
        shippingRegions = in.createStringArray();
        cardBrands = in.createStringArray();
        externalClientId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor, which reads the same eight values
     * back in this sequence; the two arrays use writeStringArray and createStringArray, so a null
     * array comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiKey);
        dest.writeString(environment);
        dest.writeString(displayName);
        dest.writeString(locale);
        dest.writeString(countryCode);
        dest.writeStringArray(shippingRegions);
        dest.writeStringArray(cardBrands);
        dest.writeString(externalClientId);
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    public static final class ProfileBuilder {
        private final String apiKey;
        private final String environment;
        private String displayName;
        private String locale;
        private String countryCode;
        private String[] shippingRegions;
        private String[] cardBrands;
        private String externalClientId;

        public ProfileBuilder(String apiKey, String environment) {
            this.apiKey = apiKey;
            this.environment = environment;
        }

        /** Display name. */
        public ProfileBuilder c(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /** Locale, such as en_GB. */
        public ProfileBuilder e(String locale) {
            this.locale = locale;
            return this;
        }

        /** Country code, such as GB. */
        public ProfileBuilder a(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        /** Accepted shipping regions. */
        public ProfileBuilder a(String[] shippingRegions) {
            this.shippingRegions = shippingRegions;
            return this;
        }

        public ProfileBuilder setCardBrands(String[] cardBrands) {
            this.cardBrands = cardBrands;
            return this;
        }

        public ProfileBuilder setExternalClientId(String externalClientId) {
            this.externalClientId = externalClientId;
            return this;
        }

        public Profile build() {
            return new Profile(this);
        }
    }
}
