// Plain stand-in for the checkout SDK's purchase info (the Visa Checkout service is not rebuilt): amount, currency and texts.
package com.pelvinex.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Holds a purchase's total, currency and optional texts set by PurchaseInfoBuilder.
 */
public final class PurchaseInfo implements Parcelable {
    private final BigDecimal total;
    private final String currency;
    private final String description;
    private final String reviewMessage;

    private PurchaseInfo(PurchaseInfoBuilder builder) {
        total = builder.total;
        currency = builder.currency;
        description = builder.description;
        reviewMessage = builder.reviewMessage;
    }

    private PurchaseInfo(Parcel in) {
        total = new BigDecimal(in.readString());
        currency = in.readString();
        description = in.readString();
        reviewMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The total is written as its plain decimal text and rebuilt from it, so 12.50 comes back as
     * 12.50 with scale two; a null total throws here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total.toPlainString());
        dest.writeString(currency);
        dest.writeString(description);
        dest.writeString(reviewMessage);
    }

    public static final Creator<PurchaseInfo> CREATOR = new Creator<PurchaseInfo>() {
        @Override
        public PurchaseInfo createFromParcel(Parcel source) {
            return new PurchaseInfo(source);
        }

        @Override
        public PurchaseInfo[] newArray(int size) {
            return new PurchaseInfo[size];
        }
    };

    public static final class PurchaseInfoBuilder {
        private final BigDecimal total;
        private final String currency;
        private String description;
        private String reviewMessage;

        public PurchaseInfoBuilder(BigDecimal total, String currency) {
            this.total = total;
            this.currency = currency;
        }

        /** Description of the purchase. */
        public PurchaseInfoBuilder b(String description) {
            this.description = description;
            return this;
        }

        /** Message shown on the review page. */
        public PurchaseInfoBuilder a(String reviewMessage) {
            this.reviewMessage = reviewMessage;
            return this;
        }

        public PurchaseInfo build() {
            return new PurchaseInfo(this);
        }
    }
}
