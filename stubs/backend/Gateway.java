// Plain stand-in for Braintree's client gateway (a billing service that can't be had here), served by the backend
// stand-in: the client token that api/payment-token hands out points Braintree's client at this server. It turns
// cards and approved PayPal billing agreements into nonces and takes no money: a charge goes to Billing, which declines.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

final class Gateway {
    static final String MERCHANT = "stand-in";
    private static final List<String> CARD_TYPES = List.of("Visa", "MasterCard", "Maestro", "American Express");

    private final Backend backend;
    private final Store store;
    /** Authorization fingerprint of each client token handed out, with the settings of the operator it was for. */
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** Payment methods by nonce, each one the details of a card or a PayPal account, until the backend takes it. */
    private final Map<String, Map<String, Object>> nonces = new HashMap<>();
    /** PayPal billing agreements set up and not yet returned, by token: the customer's e-mail and the app's return URL. */
    private final Map<String, Map<String, Object>> agreements = new HashMap<>();

    Gateway(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        backend.on("GET", "/gateway/v1/configuration", call -> configuration(call, session(call.query.get("authorizationFingerprint"))));
        backend.on("POST", "/gateway/v1/payment_methods/credit_cards", call -> {
            session(call.body().get("authorizationFingerprint"));
            Map<String, Object> card = Json.map(call.body().get("creditCard"));
            String number = card == null ? "" : String.valueOf(card.get("number")).replaceAll("\\D", "");
            if (number.length() < 12) throw new Backend.Failure(422, "Credit card number is required");
            String year = String.valueOf(card.get("expirationYear"));
            Map<String, Object> details = obj("cardType", cardType(number), "lastTwo", number.substring(number.length() - 2),
                    "lastFour", number.substring(number.length() - 4), "bin", number.substring(0, 6),
                    "expirationMonth", card.get("expirationMonth"), "expirationYear", year.length() == 2 ? "20" + year : year,
                    "cardholderName", card.get("cardholderName"), "billingAddress", card.get("billingAddress"));
            return obj("creditCards", List.of(nonce(details)));
        });
        // 3-D Secure, version 1: the card needs no challenge, so the lookup answers with a new nonce at once.
        backend.on("POST", "/gateway/v1/payment_methods/{nonce}/three_d_secure/lookup", call -> {
            session(call.body().get("authorizationFingerprint"));
            Map<String, Object> details = nonces.get(call.params.get(0));
            if (details == null) throw new Backend.Failure(422, "Unknown payment method nonce");
            return obj("paymentMethod", nonce(details), "lookup", obj("acsUrl", null, "md", null, "termUrl", null,
                    "pareq", null, "threeDSecureVersion", "1.0.2", "transactionId", store.token().substring(0, 16)),
                    "threeDSecureInfo", obj("liabilityShifted", false, "liabilityShiftPossible", false));
        });
        // PayPal: the approval URL is PayPal's sign-in page, a host that isn't rebuilt; the browser comes back to the
        // app's return URL with the agreement's token, which the app then tokenizes as the customer's PayPal account.
        backend.on("POST", "/gateway/v1/paypal_hermes/setup_billing_agreement", call -> {
            String fingerprint = call.string("authorization_fingerprint");
            if (!Boolean.TRUE.equals(session(fingerprint).get("paypal"))) throw new Backend.Failure(422, "PayPal is not enabled");
            String token = "BA-" + store.token().substring(0, 17).toUpperCase();
            Store.User user = store.users.get(Integer.parseInt(fingerprint.replaceAll(".*customer_id=customer-", "")));
            agreements.put(token, obj("email", user.email, "returnUrl", call.string("return_url")));
            return obj("agreementSetup", obj("approvalUrl", "http://" + call.header("host") + "/gateway/agreements/approve?ba_token=" + token));
        });
        backend.on("POST", "/gateway/v1/payment_methods/paypal_accounts", call -> {
            session(call.body().get("authorizationFingerprint"));
            Map<String, Object> response = Json.map(Json.map(call.body().get("paypalAccount")).get("response"));
            String url = response == null ? "" : String.valueOf(response.get("webURL"));
            String token = url.replaceAll(".*[?&]ba_token=([^&]*).*", "$1");
            Map<String, Object> agreement = agreements.get(token);
            if (agreement == null || !url.startsWith(agreement.get("returnUrl") + "?")) throw new Backend.Failure(422, "No approved billing agreement");
            agreements.remove(token);
            Map<String, Object> details = obj("email", agreement.get("email"), "billingAgreementId", "B-" + token.substring(3));
            String nonce = "tokenpp_" + store.token().substring(0, 24);
            nonces.put(nonce, details);
            return obj("paypalAccounts", List.of(obj("type", "PayPalAccount", "nonce", nonce, "description", agreement.get("email"),
                    "consumed", false, "details", obj("email", agreement.get("email"), "payerInfo", obj("email", agreement.get("email"))))));
        });
    }

    /** A client token in Braintree's format: Base64 of JSON with this server's configuration URL and a fingerprint. */
    String clientToken(Backend.Call call, Store.User user) {
        String fingerprint = store.token() + "&customer_id=customer-" + user.id;
        sessions.put(fingerprint, Json.map(store.operator(call).get("init")));
        String token = Json.write(obj("version", 2, "configUrl", "http://" + call.header("host") + "/gateway/v1/configuration",
                "authorizationFingerprint", fingerprint));
        return Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8));
    }

    /** Takes the card behind a nonce, which can be used once; null when the gateway holds no such nonce. */
    Map<String, Object> take(String nonce) {
        return nonces.remove(nonce);
    }

    /** A new nonce for a card that a customer keeps, as a checkout asks for one. */
    String nonceFor(Map<String, Object> method) {
        Map<String, Object> details = obj("cardType", method.get("cardType"), "lastTwo", String.valueOf(method.get("last4")).substring(2),
                "lastFour", method.get("last4"), "bin", method.get("bin"), "expirationMonth", method.get("expirationMonth"),
                "expirationYear", method.get("expirationYear"), "cardholderName", method.get("cardholderName"));
        return (String) nonce(details).get("nonce");
    }

    private Map<String, Object> nonce(Map<String, Object> details) {
        String nonce = "tokencc_" + store.token().substring(0, 24);
        nonces.put(nonce, details);
        return obj("type", "CreditCard", "nonce", nonce, "description", "ending in " + details.get("lastTwo"),
                "consumed", false, "details", details,
                "threeDSecureInfo", obj("liabilityShifted", false, "liabilityShiftPossible", false));
    }

    private Map<String, Object> session(Object fingerprint) {
        Map<String, Object> session = fingerprint == null ? null : sessions.get(fingerprint.toString());
        if (session == null) throw new Backend.Failure(401, "Invalid authorization fingerprint");
        return session;
    }

    /** What the merchant accepts: cards without fraud-data collection, 3-D Secure, and PayPal and Visa Checkout where the operator offers them. */
    private Object configuration(Backend.Call call, Map<String, Object> init) {
        String base = "http://" + call.header("host") + "/gateway";
        Map<String, Object> config = obj("clientApiUrl", base, "assetsUrl", base, "environment", "sandbox",
                "merchantId", MERCHANT, "challenges", List.of("cvv", "postal_code"),
                "creditCards", obj("supportedCardTypes", CARD_TYPES, "collectDeviceData", false),
                "threeDSecureEnabled", true, "paypalEnabled", Boolean.TRUE.equals(init.get("paypal")));
        if (Boolean.TRUE.equals(init.get("paypal"))) {
            Object name = init.get("paypalName") != null ? init.get("paypalName") : init.get("legalName");
            config.put("paypal", obj("displayName", name, "clientId", MERCHANT, "privacyUrl", init.get("privacyPolicyUrl"),
                    "userAgreementUrl", init.get("privacyPolicyUrl"), "environment", "offline", "currencyIsoCode", "GBP"));
        }
        if (Boolean.TRUE.equals(init.get("visaCheckout"))) {
            config.put("visaCheckout", obj("apikey", MERCHANT, "externalClientId", MERCHANT, "supportedCardTypes", CARD_TYPES));
        }
        return config;
    }

    private static String cardType(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.matches("(5[1-5]|2[2-7]).*")) return "MasterCard";
        if (number.matches("3[47].*")) return "American Express";
        if (number.matches("(5[06-9]|6).*")) return "Maestro";
        return "Unknown";
    }
}
