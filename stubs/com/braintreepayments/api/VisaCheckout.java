// Stand-in for braintree's VisaCheckout (visa-checkout 2.0.0 takes com.visa.checkout types; the app passes com.pelvinex.checkout ones).
package com.braintreepayments.api;

import android.content.Context;

import com.braintreepayments.api.exceptions.BraintreeException;
import com.braintreepayments.api.exceptions.ConfigurationException;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCallback;
import com.braintreepayments.api.models.PaymentMethodBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.VisaCheckoutConfiguration;
import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.VisaPaymentSummary;

import org.json.JSONException;
import org.json.JSONObject;

public class VisaCheckout {

    /** Waits for the Braintree configuration and hands on a profile builder set up from it. */
    public static void createProfileBuilder(final BraintreeFragment fragment,
            final BraintreeResponseListener<Profile.ProfileBuilder> listener) {
        fragment.waitForConfiguration(configuration -> {
            VisaCheckoutConfiguration visaCheckout = configuration.getVisaCheckout();
            // Braintree's own version also posts this error when the Visa Checkout SDK classes
            // cannot be loaded, but here only the configuration's enabled flag decides.
            if (!visaCheckout.isEnabled()) {
                fragment.postCallback(new ConfigurationException("Visa Checkout is not enabled."));
                return;
            }
            String environment = "production".equals(configuration.getEnvironment())
                    ? Profile.PRODUCTION : Profile.SANDBOX;
            Profile.ProfileBuilder builder = new Profile.ProfileBuilder(visaCheckout.getApiKey(), environment);
            builder.setCardBrands(visaCheckout.getAcceptedCardBrands().toArray(new String[0]));
            builder.setExternalClientId(visaCheckout.getExternalClientId());
            listener.onResponse(builder);
        });
    }

    /** Exchanges the summary's encrypted payment data for a nonce, which goes to the fragment's listeners. */
    public static void tokenize(final BraintreeFragment fragment, final VisaPaymentSummary summary) {
        TokenizationClient.tokenize(fragment, new SummaryBuilder(summary), new PaymentMethodNonceCallback() {
            @Override
            public void success(PaymentMethodNonce nonce) {
                fragment.postCallback(nonce);
                fragment.sendAnalyticsEvent("visacheckout.tokenize.succeeded");
            }

            @Override
            public void failure(Exception exception) {
                fragment.postCallback(exception);
                fragment.sendAnalyticsEvent("visacheckout.tokenize.failed");
            }
        });
    }

    private static final class SummaryBuilder extends PaymentMethodBuilder<SummaryBuilder> {
        private final VisaPaymentSummary summary;

        SummaryBuilder(VisaPaymentSummary summary) {
            this.summary = summary;
        }

        @Override
        protected void build(JSONObject base, JSONObject paymentMethodNonceJson) throws JSONException {
            JSONObject card = new JSONObject();
            card.put("callId", summary.getCallId());
            card.put("encryptedKey", summary.getEncKey());
            card.put("encryptedPaymentData", summary.getEncPaymentData());
            base.put("visaCheckoutCard", card);
        }

        @Override
        protected void buildGraphQL(Context context, JSONObject base, JSONObject input) throws BraintreeException {
            throw new BraintreeException("Visa Checkout is not tokenized through GraphQL");
        }

        @Override
        public String getApiPath() {
            return "visa_checkout_cards";
        }

        @Override
        public String getResponsePaymentMethodType() {
            return "VisaCheckoutCard";
        }
    }
}
