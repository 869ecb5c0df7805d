/*
 * Brings the schema of an existing Realm file in line with the app's model classes. It does this
 * as the RealmMigration that Realm calls when the stored schema version is older than the
 * configured one. migrate works on the editable RealmSchema of the DynamicRealm it is given and
 * walks a fixed list of guarded steps from top to bottom, each keyed by a class name and usually a
 * field name. Steps whose chains start from schema.b with a class name sit above the steps that
 * pass schema.c of that same name as an argument, so the order of blocks carries meaning.
 */
package app.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmFieldType;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Holds no fields, so everything it reads and changes lives in the DynamicRealm passed to migrate.
 */
public class SchemaMigration implements RealmMigration {

    /**
     * Which steps run depends only on the guards reading the current schema, not on oldVersion or
     * newVersion. A file at any earlier version therefore walks the same sequence, and a step
     * whose guard fails is passed over.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();
        // Every block from here on has the same shape: a negated guard built from c and d on one
        // class name and one field name, around one chain on that same class.
        if (! schema.c("Cms").d("isJourneyPlanner")) {
            schema.c("Cms")
                    .a("isJourneyPlanner", boolean.class);
        }

        if (! schema.c("Cms").d("installId")) {
            schema.c("Cms").a("installId", String.class);
        }

        if (! schema.c("User").d("installId")) {
            schema.c("User").a("installId", String.class);
        }

        // Ticket and WalletItem get serverTime with String.class, while the Cms steps further down
        // pass Date.class for a field of the same name, so the type given for serverTime differs
        // by class.
        if (! schema.c("Ticket").d("serverTime")) {
            schema.c("Ticket").a("serverTime", String.class);
        }

        if (! schema.c("WalletItem").d("serverTime")) {
            schema.c("WalletItem").a("serverTime", String.class);
        }

        if (! schema.c("WalletItem").d("paymentToken")) {
            schema.c("WalletItem").a("paymentToken", String.class);
        }

        // price and originalPrice pass the boxed Double.class, while flags such as isLive and
        // isPromoEnabled pass primitive boolean.class. Keep the literal as shown when editing a
        // step, since it is the only type information the chain receives.
        if (! schema.c("WalletItem").d("price")) {
            schema.c("WalletItem").a("price", Double.class);
        }

        if (! schema.c("WalletItem").d("originalPrice")) {
            schema.c("WalletItem").a("originalPrice", Double.class);
        }

        if (! schema.c("WalletItem").d("promotionCode")) {
            schema.c("WalletItem").a("promotionCode", String.class);
        }

        if (! schema.c("WalletItem").d("originalExpiryAt")) {
            schema.c("WalletItem").a("originalExpiryAt", String.class);
        }

        if (! schema.c("WalletItem").d("activateFrom")) {
            schema.c("WalletItem").a("activateFrom", String.class);
        }

        if (! schema.c("WalletItem").d("paymentToken")) {
            schema.c("WalletItem").a("paymentToken", String.class);
        }

        if (! schema.c("WalletItem").d("price")) {
            schema.c("WalletItem").a("price", Double.class);
        }

        if (! schema.c("WalletItem").d("originalPrice")) {
            schema.c("WalletItem").a("originalPrice", Double.class);
        }

        if (! schema.c("WalletItem").d("promotionCode")) {
            schema.c("WalletItem").a("promotionCode", String.class);
        }

        // The guard tests WalletItem for subscription, yet the body also starts a chain from
        // schema.b named Subscription. Both sit inside this one guard, so the Subscription chain
        // and the WalletItem call happen in the same pass or not at all. The Subscription chain
        // runs first so that the schema.c lookup at the end of the block can name it.
        if (! schema.c("WalletItem").d("subscription")) {
            schema.b("Subscription")
                    .a("subscriptionId", Integer.class)
                    .a("transactionId", Integer.class)
                    .a("promotionId", Integer.class)
                    .a("subscriptionPaymentToken", String.class)
                    .a("subscriptionsStatus", String.class)
                    .a("renewalStatus", String.class)
                    .a("renewalAt", String.class)
                    .a("billingDate", String.class)
                    .a("renewalDate", String.class)
                    .a("createdAt", String.class);

            // Unlike the other WalletItem steps, the second argument here is the schema.c result
            // for Subscription rather than a Java class literal.
            schema.c("WalletItem")
                    .a("subscription", schema.c("Subscription"));
        }

        if (! schema.c("TicketGroupItem").d("originalExpiry")) {
            schema.c("TicketGroupItem").a("originalExpiry", String.class);
        }

        if (! schema.c("App").d("isLive")) {
            schema.c("App").a("isLive", boolean.class);
        }

        if (! schema.c("Cms").d("customerSupportEmail")) {
            schema.c("Cms").a("customerSupportEmail", String.class);
        }

        if (! schema.c("Cms").d("mapPlaceholder")) {
            schema.c("Cms").a("mapPlaceholder", String.class);
        }

        if (! schema.c("Cms").d("isDepartures")) {
            schema.c("Cms").a("isDepartures", boolean.class);
        }

        if (! schema.c("Cms").d("serverTime")) {
            schema.c("Cms").a("serverTime", Date.class);
        }

        if (! schema.c("Cms").d("licenses")) {
            schema.c("Cms").a("licenses", String.class);
        }

        if (! schema.c("Cms").d("privacyPolicyUrl")) {
            schema.c("Cms").a("privacyPolicyUrl", String.class);
        }

        if (! schema.c("Cms").d("serverTime")) {
            schema.c("Cms").a("serverTime", Date.class);
        }

        if (! schema.c("Cms").d("twitterAccount")) {
            schema.c("Cms").a("twitterAccount", String.class);
        }

        // Order matters: this block runs before the next one. A notificationPrompt of another type
        // is dropped, and the next one adds it with the Integer type; an Integer one keeps its values.
        if (schema.c("User").d("notificationPrompt") && schema.c("User").getFieldType("notificationPrompt") != RealmFieldType.INTEGER) {
            // The && in the guard above short-circuits, so getFieldType is only asked about
            // notificationPrompt after the d test on User has returned true for it.
            schema.c("User").e("notificationPrompt");
        }

        if (! schema.c("User").d("notificationPrompt")) {
            schema.c("User")
                    .a("notificationPrompt", Integer.class);
        }

        // Same pairing as the Subscription step: inside one CartItem guard, the chain started by
        // schema.b for Promotion comes before the CartItem call that receives schema.c for
        // Promotion.
        if (! schema.c("CartItem").d("promotion")) {
            schema.b("Promotion")
                    .a("description", String.class)
                    .a("code", String.class)
                    .a("discountedPrice", Double.class)
                    .a("discountedTotal", Double.class)
                    .a("error", String.class);

            // This call uses b on CartItem, whereas the WalletItem, SupportDataResponse,
            // OverrideLocationList and User steps that take a class argument use a.
            schema.c("CartItem")
                    .b("promotion", schema.c("Promotion"));
        }

        if (! schema.c("Cms").d("isPromoEnabled")) {
            schema.c("Cms").a("isPromoEnabled", boolean.class);

        }

        if (! schema.c("TicketsCatalogue").d("isMultiActivation")) {
            schema.c("TicketsCatalogue").a("isMultiActivation", boolean.class);
        }

        if (! schema.c("TicketsProduct").d("isSubscription")) {
            schema.c("TicketsProduct").a("isSubscription", boolean.class);
        }

        if (! schema.c("Cms").d("googlePayEnabled")) {
            schema.c("Cms").a("googlePayEnabled", boolean.class);
        }

        if (! schema.c("Cms").d("visaCheckout")) {
            schema.c("Cms").a("visaCheckout", boolean.class);
        }

        // This guard calls a on the schema itself with only a class name, instead of c and d with
        // a field name. The chain below passes sixteen names, ending with updatedAt, createdAt,
        // usedAt and jpUsedAt.
        if (! schema.a("FavouriteStop")) {
            schema.b("FavouriteStop")
                    .a("atcoCode", String.class)
                    .a("naptanCode", String.class)
                    .a("commonName", String.class)
                    .a("latitude", Double.class)
                    .a("longitude", Double.class)
                    .a("bearing", String.class)
                    .a("localityName", String.class)
                    .a("distance", Double.class)
                    .a("name", String.class)
                    .a("icon", Integer.class)
                    .a("isPredefined", Boolean.class)
                    .a("opco", String.class)
                    .a("updatedAt", Date.class)
                    .a("createdAt", Date.class)
                    .a("usedAt", Date.class)
                    .a("jpUsedAt", Date.class);
        }

        // Keyed on updatedAt alone, this step passes the same four Date names that close the
        // FavouriteStop chain above, so the four are handled as one group and none of the other
        // three is tested separately.
        if (! schema.c("FavouriteStop").d("updatedAt")) {
            schema.c("FavouriteStop")
                    .a("updatedAt", Date.class)
                    .a("createdAt", Date.class)
                    .a("usedAt", Date.class)
                    .a("jpUsedAt", Date.class);
        }

        if (! schema.a("EmailSubject")) {
            schema.b("EmailSubject")
                    .a("id", Integer.class)
                    .a("opcoId", Integer.class)
                    .a("subjectTitle", String.class);
        }

        if (! schema.a("Holiday")) {
            schema.b("Holiday")
                    .a("date", String.class)
                    .a("id", Integer.class)
                    .a("opcoId", Integer.class)
                    .a("name", String.class)
                    .a("timeFrom", String.class)
                    .a("timeTo", String.class)
                    .a("description", String.class);
        }

        if (! schema.a("PhoneHour")) {
            schema.b("PhoneHour")
                    .a("day", String.class)
                    .a("id", Integer.class)
                    .a("opcoId", Integer.class)
                    .a("timeFrom", String.class)
                    .a("timeTo", String.class);
        }

        // Sits below the EmailSubject, Holiday and PhoneHour steps because its chain passes
        // schema.c for each of those three names, which those steps start chains for with
        // schema.b.
        if (! schema.a("SupportDataResponse")) {
            schema.b("SupportDataResponse")
                    .a("emailSubjects", schema.c("EmailSubject"))
                    .a("holidays", schema.c("Holiday"))
                    .a("phoneHours", schema.c("PhoneHour"));
        }

        if (! schema.a("LocalOverrideLocation")) {
            schema.b("LocalOverrideLocation")
                    .a("label", String.class)
                    .a("northWestLng", Double.class)
                    .a("northWestLat", Double.class)
                    .a("southEastLng", Double.class)
                    .a("southEastLat", Double.class)
                    .a("overrideLat", Double.class)
                    .a("overrideLng", Double.class);
        }

        // Likewise follows the LocalOverrideLocation step, whose name it passes through schema.c.
        if (! schema.a("OverrideLocationList")) {
            schema.b("OverrideLocationList")
                    .a("overrideLocation", schema.c("LocalOverrideLocation"));
        }

        // Passes schema.c for WalletItem, the class that many earlier steps touch, as the second
        // argument for subscriptionTickets on User.
        if (! schema.c("User").d("subscriptionTickets")) {
            schema.c("User")
                    .a("subscriptionTickets", schema.c("WalletItem"));
        }
    }
}
