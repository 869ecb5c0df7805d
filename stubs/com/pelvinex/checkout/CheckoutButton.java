// Plain stand-in for the checkout SDK's button (the Visa Checkout service is not rebuilt): a launched checkout ends as cancelled, unpaid.
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

public class CheckoutButton extends FrameLayout {
    private final Button button;
    private Activity activity;
    private Profile profile;
    private PurchaseInfo purchaseInfo;
    private g_2.c_2 listener;

    public CheckoutButton(Context context) {
        this(context, null);
    }

    public CheckoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        button.setText(R.string.add_payment_method_visa_checkout);
        button.setEnabled(false);
        button.setOnClickListener(v -> onPressed());
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets up the button; it is enabled once all four are given. */
    public void a(Activity activity, Profile profile, PurchaseInfo purchaseInfo, g_2.c_2 listener) {
        this.activity = activity;
        this.profile = profile;
        this.purchaseInfo = purchaseInfo;
        this.listener = listener;
        button.setEnabled(activity != null && profile != null && purchaseInfo != null && listener != null);
    }

    private void onPressed() {
        if (listener == null) {
            return;
        }
        listener.a(() -> activity.runOnUiThread(() ->
                listener.a(new VisaPaymentSummary(VisaPaymentSummary.STATUS_CANCEL, null, null, null))));
    }
}
