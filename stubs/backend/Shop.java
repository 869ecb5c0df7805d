// Stand-in backend (not the app's real server): ticket catalogue, cart, payment methods, checkout and wallet.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

final class Shop {
    private static final DateTimeFormatter QR_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private final Backend backend;
    private final Store store;

    Shop(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register() {
        backend.on("GET", "/api/tickets/ordered", call -> obj("data", store.catalogue));
        backend.on("GET", "/api/me/cart", call -> obj("data", cart(store.user(call), call.query.get("promotion"))));
        backend.on("DELETE", "/api/me/cart", call -> {
            store.user(call).cart.clear();
            return null;
        });
        backend.on("POST", "/api/me/cart", call -> {
            Store.User u = store.user(call);
            int ticketId = ((Number) call.body().get("ticketId")).intValue();
            int quantity = ((Number) call.body().get("quantity")).intValue();
            Map<String, Object> ticket = store.ticket(ticketId)[0];
            if (!Boolean.TRUE.equals(ticket.get("purchasable"))) throw new Backend.Failure(422, "Ticket not for sale");
            Map<String, Object> item = null;
            for (Map<String, Object> i : u.cart) if (((Number) i.get("ticketId")).intValue() == ticketId) item = i;
            if (item == null) {
                item = obj("id", store.nextId++, "ticketId", ticketId, "quantity", 0, "createdAt", store.stamp(), "updatedAt", null);
                u.cart.add(item);
            }
            item.put("quantity", quantity);
            item.put("updatedAt", store.stamp());
            if (quantity <= 0) u.cart.remove(item);
            Map<String, Object> data = new LinkedHashMap<>(item);
            data.put("opcoId", u.opcoId);
            data.put("userId", u.id);
            return obj("data", data);
        });
        backend.on("GET", "/api/payment-token", call -> obj("data", backend.gateway.clientToken(call, store.user(call))));
        backend.on("GET", "/api/me/customer", call -> {
            // A call with no token has no customer: 403, which the app reads as such (401 signs it out).
            String auth = call.header("Authorization");
            if (auth == null || auth.matches("Bearer\\s*(null)?")) throw new Backend.Failure(403, "No customer");
            Store.User u = store.user(call);
            return obj("data", obj("id", "customer-" + u.id, "merchantId", "stand-in", "firstName", u.firstName,
                    "lastName", u.lastName, "company", null, "email", u.email, "phone", null, "fax", null, "website", null,
                    "createdAt", u.createdAt, "updatedAt", u.createdAt, "customFields", null,
                    "creditCards", methods(u, false), "paypalAccounts", methods(u, true), "visaCheckoutCards", List.of(),
                    "threeDS", u.threeDS));
        });
        backend.on("POST", "/api/me/payment-type", call -> {
            Store.User u = store.user(call);
            Map<String, Object> card = backend.gateway.take(call.string("paymentMethodNonce"));
            if (card == null) throw new Backend.Failure(422, "Unknown payment method nonce");
            boolean paypal = card.containsKey("email");
            if (!call.string("type").equals(paypal ? "paypal" : "creditCard")) {
                throw new Backend.Failure(422, "The nonce is a " + (paypal ? "PayPal account's" : "card's") + ", not " + call.string("type"));
            }
            String token = "pm-" + store.token().substring(0, 12);
            if (paypal) {
                u.paymentMethods.add(obj("billingAgreementId", card.get("billingAgreementId"), "createdAt", store.stamp(),
                        "customerId", "customer-" + u.id, "email", card.get("email"), "imageUrl", null, "token", token,
                        "updatedAt", store.stamp(), "payerInfo", null, "limitedUseOrderId", null,
                        "default", u.paymentMethods.isEmpty(), "isChannelInitiated", false));
                return obj("success", true, "data", obj("token", token, "uniqueNumberIdentifier", token));
            }
            Map<String, Object> address = card.get("billingAddress") == null ? null : new LinkedHashMap<>(Json.map(card.get("billingAddress")));
            if (address != null) address.put("id", "address-" + token);
            Object bin = card.get("bin"), last4 = card.get("lastFour"), month = card.get("expirationMonth"), year = card.get("expirationYear");
            u.paymentMethods.add(obj("bin", bin, "cardType", card.get("cardType"), "cvv", null, "cardholderName", card.get("cardholderName"),
                    "cardNumber", null, "maskedNumber", bin + "******" + last4, "commercial", "Unknown",
                    "countryOfIssuance", "GBR", "createdAt", store.stamp(), "customerId", "customer-" + u.id,
                    "customerLocation", "GB", "debit", "Unknown", "durbinRegulated", "Unknown",
                    "expirationDate", month + "/" + year, "expirationMonth", month, "expirationYear", year,
                    "healthcare", "Unknown", "imageUrl", null, "issuingBank", "Unknown", "last4", last4, "payroll", "Unknown",
                    "prepaid", "Unknown", "productId", "Unknown", "token", token, "uniqueNumberIdentifier", token,
                    "updatedAt", store.stamp(), "default", u.paymentMethods.isEmpty(), "expired", false,
                    "venmoSdk", false, "billingAddress", address));
            return obj("success", true, "data", obj("token", token, "uniqueNumberIdentifier", token));
        });
        backend.on("DELETE", "/api/me/payment-type", call -> {
            Store.User u = store.user(call);
            Map<String, Object> m = method(u, call.string("token"));
            u.paymentMethods.remove(m);
            if (Boolean.TRUE.equals(m.get("default")) && !u.paymentMethods.isEmpty()) u.paymentMethods.get(0).put("default", true);
            return null;
        });
        backend.on("PUT", "/api/me/payment-type", call -> {
            Store.User u = store.user(call);
            Map<String, Object> m = method(u, call.string("token"));
            for (Map<String, Object> x : u.paymentMethods) x.put("default", x == m);
            return null;
        });
        backend.on("POST", "/api/me/payment-nonce", call -> {
            Store.User u = store.user(call);
            return obj("data", obj("nonce", backend.gateway.nonceFor(method(u, call.string("paymentMethodToken")))));
        });
        backend.on("POST", "/api/checkout", call -> checkout(call));
        backend.on("GET", "/api/me/wallet", call -> obj("data", wallet(store.user(call))));
        backend.on("POST", "/api/activate-offline-tickets", call -> {
            Store.User u = store.user(call);
            List<Object> results = new ArrayList<>();
            boolean all = true;
            for (Object o : Json.list(call.body().get("tickets"))) {
                Map<String, Object> t = Json.map(o);
                String reason = activate(u, String.valueOf(t.get("walletId")), LocalDateTime.parse((String) t.get("activatedAt")));
                all &= reason == null;
                results.add(obj("walletId", String.valueOf(t.get("walletId")), "success", reason == null,
                        "activatedAt", reason == null ? t.get("activatedAt") : null, "reason", reason));
            }
            return obj("data", results, "success", all, "message", all ? null : "Some tickets were not activated");
        });
        backend.on("PUT", "/api/wallet/transfer", call -> {
            Store.User u = store.user(call);
            Map<String, Object> item = item(u, ((Number) call.body().get("walletId")).intValue());
            Store.User to = store.users.get(((Number) call.body().get("userId")).intValue());
            if (to == null) throw new Backend.Failure(404, "No such recipient");
            if (to == u) throw new Backend.Failure(422, "Cannot send a ticket to yourself");
            if (item.get("activatedAt") != null) throw new Backend.Failure(422, "Ticket already activated");
            if (Boolean.TRUE.equals(item.get("giftRestricted"))) throw new Backend.Failure(422, "Ticket cannot be gifted");
            item.put("userId", String.valueOf(to.id));
            item.put("giftedFromUserId", String.valueOf(u.id));
            item.put("giftedFromDate", store.stamp());
            return obj("data", wallet(u));
        });
    }

    /** The customer's saved cards, or their PayPal accounts (those with an e-mail). */
    private static List<Map<String, Object>> methods(Store.User u, boolean paypal) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : u.paymentMethods) if (m.containsKey("email") == paypal) out.add(m);
        return out;
    }

    private Map<String, Object> method(Store.User u, String token) {
        for (Map<String, Object> m : u.paymentMethods) if (token.equals(m.get("token"))) return m;
        throw new Backend.Failure(404, "No payment method " + token);
    }

    /** Price of one ticket after the promotion, or null when the code doesn't apply. */
    private static Double discounted(double price, Map<String, Object> promo) {
        double value = ((Number) promo.get("value")).doubleValue();
        switch ((String) promo.get("discountType")) {
            case "percentage":
                return Math.max(0, Math.round(price * (100 - value)) / 100.0);
            case "fixed":
                return Math.max(0, Math.round((price - value) * 100) / 100.0);
            default:
                return null;
        }
    }

    /** The cart's items with their tickets; with a promotion code, each item tells its discounted price. */
    private List<Object> cart(Store.User u, String code) {
        Map<String, Object> promo = code == null || code.isEmpty() ? null : Json.map(store.promotions.get(code));
        double total = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> i : u.cart) {
            Map<String, Object>[] t = store.ticket(((Number) i.get("ticketId")).intValue());
            Map<String, Object> ticket = t[0], grouping = t[1], category = t[2];
            Map<String, Object> product = Json.map(ticket.get("ticketsProduct"));
            Map<String, Object> variant = Json.map(product.get("ticketsVariant"));
            Map<String, Object> validity = Json.map(product.get("ticketsValidity"));
            Map<String, Object> passenger = Json.map(ticket.get("ticketsPassengerType"));
            double price = ((Number) ticket.get("price")).doubleValue();
            int quantity = ((Number) i.get("quantity")).intValue();
            Double unit = promo == null ? null : discounted(price, promo);
            total += (unit == null ? price : unit) * quantity;
            Map<String, Object> entity = obj("id", ticket.get("id"), "passengerTypeId", passenger.get("passengerTypeId"),
                    "groupingId", grouping.get("groupingId"), "productId", product.get("productId"),
                    "skuRef", Json.map(ticket.get("ticketsTicketerProduct")).get("externalId"), "name", ticket.get("name"),
                    "label", ticket.get("label"), "price", price, "availableFrom", ticket.get("availableFrom"),
                    "availableTo", ticket.get("availableTo"), "expiry", ticket.get("expiry"), "purchasable", ticket.get("purchasable"),
                    "ticketsProduct", obj("productId", product.get("productId"), "label", product.get("label"),
                            "description", product.get("description"), "quantity", product.get("quantity"),
                            "subscription", product.get("subscription"), "duration", variant.get("duration"),
                            "durationType", variant.get("durationType"), "whenCanITravel", product.get("whenCanITravel"),
                            "ticketsVariant", obj("variantId", variant.get("variantId"), "opcoId", u.opcoId, "skuName", null,
                                    "label", variant.get("label"), "duration", variant.get("duration"),
                                    "durationType", variant.get("durationType"), "createdAt", null, "updatedAt", null),
                            "ticketsValidity", obj("validityId", validity.get("validityId"), "opcoId", u.opcoId, "skuName", null,
                                    "label", validity.get("label"), "dayRollover", validity.get("dayRollover"),
                                    "createdAt", null, "updatedAt", null),
                            "ticketsValidityPeriods", product.get("ticketsValidityPeriods")),
                    "ticketsPassengerType", obj("passengerTypeId", passenger.get("passengerTypeId"), "label", passenger.get("label"),
                            "description", passenger.get("description"), "isPrimary", ((Number) passenger.get("position")).intValue() == 1),
                    "ticketsGrouping", obj("groupingId", grouping.get("groupingId"), "categoryId", grouping.get("categoryId"),
                            "label", grouping.get("label"), "description", grouping.get("description"),
                            "areaMap", grouping.get("areaMap"),
                            "areaDescription", grouping.get("areaDescription"), "icon", grouping.get("icon"),
                            "position", grouping.get("position"),
                            "ticketsCategory", obj("categoryId", category.get("categoryId"), "name", category.get("label"),
                                    "label", category.get("label"), "description", category.get("description"),
                                    "areaMap", category.get("areaMap"),
                                    "areaDescription", category.get("areaDescription"), "icon", category.get("icon"),
                                    "position", category.get("position"))));
            items.add(obj("id", i.get("id"), "ticketId", i.get("ticketId"), "quantity", quantity, "ticketsCatalogue", entity,
                    "promotion", code == null || code.isEmpty() ? null : obj("code", code,
                            "description", promo == null ? null : promo.get("description"),
                            "discountType", promo == null ? null : promo.get("discountType"), "discountedPrice", unit,
                            "discountedTotal", null, "error", promo == null ? "Invalid promotion code" : null,
                            "giftRestricted", promo == null ? null : promo.get("giftRestricted"))));
        }
        for (Map<String, Object> i : items) {
            if (i.get("promotion") != null && promo != null) Json.map(i.get("promotion")).put("discountedTotal", Math.round(total * 100) / 100.0);
        }
        return new ArrayList<>(items);
    }

    private Object checkout(Backend.Call call) {
        Store.User u = store.user(call);
        if (u.blocked) throw new Backend.Failure(403, "Account blocked");
        if (u.cart.isEmpty()) throw new Backend.Failure(422, "Cart is empty");
        String code = call.query.get("promotion");
        if (code != null && !code.isEmpty() && store.promotions.get(code) == null) throw new Backend.Failure(422, "Invalid promotion code");
        double total = 0;
        for (Object o : cart(u, code)) {
            Map<String, Object> i = Json.map(o);
            Map<String, Object> promo = i.get("promotion") == null ? null : Json.map(i.get("promotion"));
            Object unit = promo != null && promo.get("discountedPrice") != null ? promo.get("discountedPrice")
                    : Json.map(i.get("ticketsCatalogue")).get("price");
            total += ((Number) unit).doubleValue() * ((Number) i.get("quantity")).intValue();
        }
        total = Math.round(total * 100) / 100.0;
        if (total > 0) {
            Object b = call.body().get("paymentMethodNonce");
            String source = b != null ? b.toString() : String.valueOf(call.body().get("paymentMethodToken"));
            if (!Billing.charge(u.email, total, source)) throw new Backend.Failure(402, "Payment declined");
        }
        boolean giftRestricted = code != null && !code.isEmpty() && Boolean.TRUE.equals(Json.map(store.promotions.get(code)).get("giftRestricted"));
        List<Object> bought = new ArrayList<>();
        for (Map<String, Object> i : u.cart) {
            for (int q = 0; q < ((Number) i.get("quantity")).intValue(); q++) {
                bought.add(newItem(u, ((Number) i.get("ticketId")).intValue(), giftRestricted));
            }
        }
        u.cart.clear();
        return obj("data", bought);
    }

    private Map<String, Object> newItem(Store.User u, int ticketId, boolean giftRestricted) {
        Map<String, Object> ticket = store.ticket(ticketId)[0];
        LocalDateTime expiry = store.now().plusDays(((Number) ticket.get("expiry")).longValue());
        Map<String, Object> item = obj("id", store.nextId++, "ticketId", ticketId, "activatedAt", null,
                "expiry", expiry.format(Store.TIME), "originalExpiry", expiry.format(Store.TIME), "qrCodes", null,
                "serverTime", null, "userId", String.valueOf(u.id), "groupId", null, "giftedFromUserId", null,
                "giftedFromDate", null, "giftRestricted", giftRestricted, "activateFrom", null, "ticketGroup", null,
                "ticketGroupActivatedCount", 0, "purchasedAt", store.stamp());
        store.wallet.add(item);
        return view(item);
    }

    /** A wallet item as the app reads it: with the server's time and its QR code. */
    private Map<String, Object> view(Map<String, Object> item) {
        Map<String, Object> v = new LinkedHashMap<>(item);
        v.remove("purchasedAt");
        v.put("serverTime", store.stamp());
        Map<String, Object>[] t = store.ticket(((Number) item.get("ticketId")).intValue());
        Map<String, Object> ticket = t[0];
        Map<String, Object> fields = obj("field0", item.get("ticketId"), "field1", Integer.parseInt((String) item.get("userId")),
                "field2", item.get("id"), "field3", ticket.get("label"),
                "field4", Json.map(ticket.get("ticketsPassengerType")).get("label"),
                "field5", item.get("activatedAt") == null ? "" : item.get("activatedAt"), "field6", item.get("expiry"),
                "field7", "stand-in", "field8", String.valueOf(t[1].get("label")),
                "field9", Json.map(ticket.get("ticketsTicketerProduct")).get("externalId"),
                "field10", (int) Math.round(((Number) ticket.get("price")).doubleValue() * 100),
                "field11", item.get("purchasedAt"), "field12", store.stamp(), "field13", 1);
        fields.put("field14", checksum(Json.write(fields)));
        v.put("qrCodes", List.of(obj("qr", fields, "validFrom", qrTime(item.get("purchasedAt")), "validTo", qrTime(item.get("expiry")))));
        return v;
    }

    /** A time as QR codes carry it: UTC, with milliseconds. */
    private static String qrTime(Object time) {
        return LocalDateTime.parse((String) time).format(QR_TIME);
    }

    private static String checksum(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(String.format("%02x", d[i]));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Object> wallet(Store.User u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> item : store.wallet) {
            if (String.valueOf(u.id).equals(item.get("userId"))) out.add(view(item));
        }
        return out;
    }

    private Map<String, Object> item(Store.User u, int walletId) {
        for (Map<String, Object> item : store.wallet) {
            if (((Number) item.get("id")).intValue() == walletId && String.valueOf(u.id).equals(item.get("userId"))) return item;
        }
        throw new Backend.Failure(404, "No ticket " + walletId + " in this wallet");
    }

    /** Activates a ticket at the given time; the reason it can't, or null. */
    private String activate(Store.User u, String walletId, LocalDateTime at) {
        Map<String, Object> item;
        try {
            item = item(u, Integer.parseInt(walletId));
        } catch (Backend.Failure | NumberFormatException e) {
            return "Unknown ticket";
        }
        if (item.get("activatedAt") != null) return "Already activated";
        if (at.isAfter(LocalDateTime.parse((String) item.get("expiry")))) return "Expired";
        Map<String, Object> variant = Json.map(Json.map(store.ticket(((Number) item.get("ticketId")).intValue())[0]
                .get("ticketsProduct")).get("ticketsVariant"));
        long duration = ((Number) variant.get("duration")).longValue();
        LocalDateTime expiry;
        switch (String.valueOf(variant.get("durationType")).toLowerCase()) {
            case "minutes": expiry = at.plusMinutes(duration); break;
            case "hours": expiry = at.plusHours(duration); break;
            case "weeks": expiry = at.plusWeeks(duration); break;
            default: expiry = at.plusDays(duration);
        }
        item.put("activatedAt", at.format(Store.TIME));
        item.put("expiry", expiry.format(Store.TIME));
        return null;
    }
}
