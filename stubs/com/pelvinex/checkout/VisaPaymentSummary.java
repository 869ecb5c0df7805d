// Plain stand-in for the checkout SDK's payment summary (the Visa Checkout service is not rebuilt): status and encrypted payment data.
package com.pelvinex.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a checkout status and three payment strings, any of which may be null.
 */
public final class VisaPaymentSummary implements Parcelable {
    public static final String STATUS_CANCEL = "payment.cancel";

    private final String status;
    private final String callId;
    private final String encKey;
    private final String encPaymentData;

    public VisaPaymentSummary(String status, String callId, String encKey, String encPaymentData) {
        this.status = status;
        this.callId = callId;
        this.encKey = encKey;
        this.encPaymentData = encPaymentData;
    }

    /**
     * Java evaluates the four reads left to right, which matches the order writeToParcel uses.
     */
    private VisaPaymentSummary(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    /** The status: payment.success, payment.cancel, payment.error or payment.failure. */
    public String d() {
        return status;
    }

    public String getCallId() {
        return callId;
    }

    public String getEncKey() {
        return encKey;
    }

    public String getEncPaymentData() {
        return encPaymentData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(callId);
        dest.writeString(encKey);
        dest.writeString(encPaymentData);
    }

    public static final Creator<VisaPaymentSummary> CREATOR = new Creator<VisaPaymentSummary>() {
        @Override
        public VisaPaymentSummary createFromParcel(Parcel source) {
            return new VisaPaymentSummary(source);
        }

        @Override
        public VisaPaymentSummary[] newArray(int size) {
            return new VisaPaymentSummary[size];
        }
    };
}
