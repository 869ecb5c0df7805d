// Plain stand-in for the checkout SDK's listener types (the Visa Checkout service is not rebuilt).
package com.pelvinex.checkout;

public final class g_2 {
    private g_2() {
    }

    /** Listener of a CheckoutButton. */
    public interface c_2 {
        /** The button was pressed; the checkout starts once the handler's a() is called. */
        void a(a_2 launchReadyHandler);

        /** The checkout ended with this summary. */
        void a(VisaPaymentSummary visaPaymentSummary);

        interface a_2 {
            void a();
        }
    }
}
