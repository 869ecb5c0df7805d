/*
 * Stores one Cms object per row of a Realm table named class_Cms, with 33 columns, and moves field
 * values between that row and Java callers. CmsColumnInfo holds the column index of each field.
 * validateTable builds one from an existing table, and each proxy takes its own from the context
 * read in injectObjectContext. Every accessor sets up proxyState on demand, then reads or writes
 * the row at those indices; setters take one of two write paths chosen by proxyState.e().
 * copyOrUpdate and copy turn any Cms into a row of a given Realm, using a caller-supplied cache
 * map so one source object yields one row per map. equals and hashCode identify a proxy by Realm
 * path, table name and row index, never by field values.
 */
package io.realm;

import app.data.local.store.realm.model.Cms;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends Cms so callers can hold it as a Cms, while its realmGet$ and realmSet$ overrides
 * redirect every field access to the row held by proxyState instead of to plain Java fields.
 */
public class CmsRealmProxy extends Cms
    implements RealmObjectProxy, CmsRealmProxyInterface {

    /**
     * Column-index table for the Cms row layout; the accessors below index the row only through
     * these values, so a stale or wrong index reads or writes another column without any error at
     * this level.
     */
    static final class CmsColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each of the 33 index fields that follow matches by name one field of the model; the
         * constructor fills them by name lookup and a(ColumnInfo) overwrites them from another
         * instance.
         */
        public long objectIdIndex;
        /**
         * Index of the nullable binary column; read and written as a byte array by the brandImage
         * accessors.
         */
        public long brandImageIndex;
        public long partnerLogoIndex;
        public long partnerLogoUrlIndex;
        public long brandImageUrlIndex;
        public long appVersionIndex;
        public long welcomeMessageIndex;
        public long s3bucketIndex;
        public long termsAndConditionsIndex;
        public long privacyPolicyIndex;
        public long phoneNumberIndex;
        public long paymentQuestionsIndex;
        /**
         * Index of a non-nullable DOUBLE column; defaultLocationLonIndex is its companion and both
         * are validated as rejecting null.
         */
        public long defaultLocationLatIndex;
        public long defaultLocationLonIndex;
        public long qrCodesIndex;
        public long flashCardsIndex;
        public long isPromoEnabledIndex;
        public long rtiIndex;
        public long buyTicketsIndex;
        public long opcoIndex;
        public long paypalEnabledIndex;
        public long googlePayEnabledIndex;
        public long payPalNameIndex;
        public long isJourneyPlannerIndex;
        public long installIdIndex;
        public long mapPlaceholderIndex;
        public long customerSupportEmailIndex;
        public long twitterAccountIndex;
        public long privacyPolicyUrlIndex;
        public long licensesIndex;
        public long isDeparturesIndex;
        /**
         * Index of the only DATE column, which is nullable; its getter checks isNull before
         * reading.
         */
        public long serverTimeIndex;
        public long visaCheckoutIndex;

        /**
         * Resolves all 33 indices by calling the inherited a(path, table, "Cms", name) once per
         * field, so path and table only feed those lookups and are not kept by this class's own
         * code.
         */
        CmsColumnInfo(String path, Table table) {
            // Initial capacity 33 matches the number of entries put below; each put records the
            // index just resolved under the same name string passed to a.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(33);
            // Every lookup passes "Cms" as the class name and the field name spelled exactly as in
            // createSchema, initTable and validateTable; a spelling mismatch here would look up a
            // column that those methods never create.
            this.objectIdIndex = a(path, table, "Cms", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);

            this.brandImageIndex = a(path, table, "Cms", "brandImage");
            indicesMap.put("brandImage", this.brandImageIndex);

            this.partnerLogoIndex = a(path, table, "Cms", "partnerLogo");
            indicesMap.put("partnerLogo", this.partnerLogoIndex);

            this.partnerLogoUrlIndex = a(path, table, "Cms", "partnerLogoUrl");
            indicesMap.put("partnerLogoUrl", this.partnerLogoUrlIndex);

            this.brandImageUrlIndex = a(path, table, "Cms", "brandImageUrl");
            indicesMap.put("brandImageUrl", this.brandImageUrlIndex);

            this.appVersionIndex = a(path, table, "Cms", "appVersion");
            indicesMap.put("appVersion", this.appVersionIndex);

            this.welcomeMessageIndex = a(path, table, "Cms", "welcomeMessage");
            indicesMap.put("welcomeMessage", this.welcomeMessageIndex);

            this.s3bucketIndex = a(path, table, "Cms", "s3bucket");
            indicesMap.put("s3bucket", this.s3bucketIndex);

            this.termsAndConditionsIndex = a(path, table, "Cms", "termsAndConditions");
            indicesMap.put("termsAndConditions", this.termsAndConditionsIndex);

            this.privacyPolicyIndex = a(path, table, "Cms", "privacyPolicy");
            indicesMap.put("privacyPolicy", this.privacyPolicyIndex);

            this.phoneNumberIndex = a(path, table, "Cms", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);

            this.paymentQuestionsIndex = a(path, table, "Cms", "paymentQuestions");
            indicesMap.put("paymentQuestions", this.paymentQuestionsIndex);

            this.defaultLocationLatIndex = a(path, table, "Cms", "defaultLocationLat");
            indicesMap.put("defaultLocationLat", this.defaultLocationLatIndex);

            this.defaultLocationLonIndex = a(path, table, "Cms", "defaultLocationLon");
            indicesMap.put("defaultLocationLon", this.defaultLocationLonIndex);

            this.qrCodesIndex = a(path, table, "Cms", "qrCodes");
            indicesMap.put("qrCodes", this.qrCodesIndex);

            this.flashCardsIndex = a(path, table, "Cms", "flashCards");
            indicesMap.put("flashCards", this.flashCardsIndex);

            this.isPromoEnabledIndex = a(path, table, "Cms", "isPromoEnabled");
            indicesMap.put("isPromoEnabled", this.isPromoEnabledIndex);

            this.rtiIndex = a(path, table, "Cms", "rti");
            indicesMap.put("rti", this.rtiIndex);

            this.buyTicketsIndex = a(path, table, "Cms", "buyTickets");
            indicesMap.put("buyTickets", this.buyTicketsIndex);

            this.opcoIndex = a(path, table, "Cms", "opco");
            indicesMap.put("opco", this.opcoIndex);

            this.paypalEnabledIndex = a(path, table, "Cms", "paypalEnabled");
            indicesMap.put("paypalEnabled", this.paypalEnabledIndex);

            this.googlePayEnabledIndex = a(path, table, "Cms", "googlePayEnabled");
            indicesMap.put("googlePayEnabled", this.googlePayEnabledIndex);

            this.payPalNameIndex = a(path, table, "Cms", "payPalName");
            indicesMap.put("payPalName", this.payPalNameIndex);

            this.isJourneyPlannerIndex = a(path, table, "Cms", "isJourneyPlanner");
            indicesMap.put("isJourneyPlanner", this.isJourneyPlannerIndex);

            this.installIdIndex = a(path, table, "Cms", "installId");
            indicesMap.put("installId", this.installIdIndex);

            this.mapPlaceholderIndex = a(path, table, "Cms", "mapPlaceholder");
            indicesMap.put("mapPlaceholder", this.mapPlaceholderIndex);

            this.customerSupportEmailIndex = a(path, table, "Cms", "customerSupportEmail");
            indicesMap.put("customerSupportEmail", this.customerSupportEmailIndex);

            this.twitterAccountIndex = a(path, table, "Cms", "twitterAccount");
            indicesMap.put("twitterAccount", this.twitterAccountIndex);

            this.privacyPolicyUrlIndex = a(path, table, "Cms", "privacyPolicyUrl");
            indicesMap.put("privacyPolicyUrl", this.privacyPolicyUrlIndex);

            this.licensesIndex = a(path, table, "Cms", "licenses");
            indicesMap.put("licenses", this.licensesIndex);

            this.isDeparturesIndex = a(path, table, "Cms", "isDepartures");
            indicesMap.put("isDepartures", this.isDeparturesIndex);

            this.serverTimeIndex = a(path, table, "Cms", "serverTime");
            indicesMap.put("serverTime", this.serverTimeIndex);

            this.visaCheckoutIndex = a(path, table, "Cms", "visaCheckout");
            indicesMap.put("visaCheckout", this.visaCheckoutIndex);

            // Runs only after all 33 puts, so the inherited a(Map) receives the complete
            // name-to-index map in a single call.
            a(indicesMap);
        }

        /**
         * Copies every index from src into this instance; src must be a CmsColumnInfo, since any
         * other ColumnInfo subclass makes the first cast throw ClassCastException before any field
         * changes.
         */
        @Override
        public final void a(ColumnInfo src) {
            final CmsColumnInfo srcInfo = (CmsColumnInfo) src;
            // Casting this to its own class only gives the assignments below a symmetric dst/src
            // form; dstInfo and this are the same object.
            final CmsColumnInfo dstInfo = (CmsColumnInfo) this;
            dstInfo.objectIdIndex = srcInfo.objectIdIndex;
            dstInfo.brandImageIndex = srcInfo.brandImageIndex;
            dstInfo.partnerLogoIndex = srcInfo.partnerLogoIndex;
            dstInfo.partnerLogoUrlIndex = srcInfo.partnerLogoUrlIndex;
            dstInfo.brandImageUrlIndex = srcInfo.brandImageUrlIndex;
            dstInfo.appVersionIndex = srcInfo.appVersionIndex;
            dstInfo.welcomeMessageIndex = srcInfo.welcomeMessageIndex;
            dstInfo.s3bucketIndex = srcInfo.s3bucketIndex;
            dstInfo.termsAndConditionsIndex = srcInfo.termsAndConditionsIndex;
            dstInfo.privacyPolicyIndex = srcInfo.privacyPolicyIndex;
            dstInfo.phoneNumberIndex = srcInfo.phoneNumberIndex;
            dstInfo.paymentQuestionsIndex = srcInfo.paymentQuestionsIndex;
            dstInfo.defaultLocationLatIndex = srcInfo.defaultLocationLatIndex;
            dstInfo.defaultLocationLonIndex = srcInfo.defaultLocationLonIndex;
            dstInfo.qrCodesIndex = srcInfo.qrCodesIndex;
            dstInfo.flashCardsIndex = srcInfo.flashCardsIndex;
            dstInfo.isPromoEnabledIndex = srcInfo.isPromoEnabledIndex;
            dstInfo.rtiIndex = srcInfo.rtiIndex;
            dstInfo.buyTicketsIndex = srcInfo.buyTicketsIndex;
            dstInfo.opcoIndex = srcInfo.opcoIndex;
            dstInfo.paypalEnabledIndex = srcInfo.paypalEnabledIndex;
            dstInfo.googlePayEnabledIndex = srcInfo.googlePayEnabledIndex;
            dstInfo.payPalNameIndex = srcInfo.payPalNameIndex;
            dstInfo.isJourneyPlannerIndex = srcInfo.isJourneyPlannerIndex;
            dstInfo.installIdIndex = srcInfo.installIdIndex;
            dstInfo.mapPlaceholderIndex = srcInfo.mapPlaceholderIndex;
            dstInfo.customerSupportEmailIndex = srcInfo.customerSupportEmailIndex;
            dstInfo.twitterAccountIndex = srcInfo.twitterAccountIndex;
            dstInfo.privacyPolicyUrlIndex = srcInfo.privacyPolicyUrlIndex;
            dstInfo.licensesIndex = srcInfo.licensesIndex;
            dstInfo.isDeparturesIndex = srcInfo.isDeparturesIndex;
            dstInfo.serverTimeIndex = srcInfo.serverTimeIndex;
            dstInfo.visaCheckoutIndex = srcInfo.visaCheckoutIndex;

            // Runs after all 33 fields are copied, passing src's b() result to this object's a
            // overload so the inherited state is taken from the same source as the indices.
            a(srcInfo.b());
        }

        /**
         * Narrows super.clone() to CmsColumnInfo so callers need no cast; implementing Cloneable
         * above is what lets Object.clone succeed for this class.
         */
        @Override
        public final CmsColumnInfo clone() {
            return (CmsColumnInfo) super.clone();
        }

    }
    /**
     * Set only in injectObjectContext; each realmGet$ and realmSet$ reads its column index from
     * here, so accessors rely on injection having run first.
     */
    private CmsColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs; the constructor guarantees it runs, which is why
     * hashCode, equals and W use the field without a null check.
     */
    private ProxyState<Cms> proxyState;
    static {
        // Lists the 33 field names in the same order used by the CmsColumnInfo constructor,
        // createSchema, initTable and validateTable; keeping these orders aligned makes the blocks
        // easy to compare when a field is added.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("brandImage");
        fieldNames.add("partnerLogo");
        fieldNames.add("partnerLogoUrl");
        fieldNames.add("brandImageUrl");
        fieldNames.add("appVersion");
        fieldNames.add("welcomeMessage");
        fieldNames.add("s3bucket");
        fieldNames.add("termsAndConditions");
        fieldNames.add("privacyPolicy");
        fieldNames.add("phoneNumber");
        fieldNames.add("paymentQuestions");
        fieldNames.add("defaultLocationLat");
        fieldNames.add("defaultLocationLon");
        fieldNames.add("qrCodes");
        fieldNames.add("flashCards");
        fieldNames.add("isPromoEnabled");
        fieldNames.add("rti");
        fieldNames.add("buyTickets");
        fieldNames.add("opco");
        fieldNames.add("paypalEnabled");
        fieldNames.add("googlePayEnabled");
        fieldNames.add("payPalName");
        fieldNames.add("isJourneyPlanner");
        fieldNames.add("installId");
        fieldNames.add("mapPlaceholder");
        fieldNames.add("customerSupportEmail");
        fieldNames.add("twitterAccount");
        fieldNames.add("privacyPolicyUrl");
        fieldNames.add("licenses");
        fieldNames.add("isDepartures");
        fieldNames.add("serverTime");
        fieldNames.add("visaCheckout");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Injects only if proxyState is still null, because Java runs the Cms superclass constructor
     * first and any realmSet$ or realmGet$ it calls dispatches here and injects on demand;
     * injecting again would replace that ProxyState.
     */
    CmsRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Called once per construction, after proxyState is known to be non-null on either branch
        // above.
        proxyState.g();
    }

    /**
     * Binds this proxy to the context currently held by BaseRealm.h; every accessor calls it when
     * proxyState is null, so the first access of any kind is enough to set up the object.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cast throws ClassCastException if the context carries column info of another model,
        // which would mean the context was prepared for a different class.
        this.columnInfo = (CmsColumnInfo) context.c();
        // ProxyState is tied to Cms.class and to this proxy; the four calls that follow then load
        // it with values from the same context.
        this.proxyState = new ProxyState<Cms>(Cms.class, this);
        // The four a overloads take context.e(), f(), b() and d() in that order; they must all
        // come from the one context fetched above so the row and column info stay consistent.
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * objectId lives in an INTEGER column read through getLong and narrowed to int, keeping the
     * low 32 bits: a stored 4294967297 reads as 1 and 2147483648 reads as -2147483648. Values
     * written by realmSet$objectId always fit, because it takes an int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$objectId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Every getter calls proxyState.c().c() before touching the row, so a failure raised there
        // happens before any column is read.
        proxyState.c().c();
        return (int) proxyState.d().getLong(columnInfo.objectIdIndex);
    }

    /**
     * brandImage is a nullable BINARY column (initTable passes true for it), so callers should
     * expect null; toString and copy both handle a null result.
     */
    @Override
    public byte[] realmGet$brandImage() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        // The array comes straight from the row call and goes back to the caller with no further
        // handling in this class.
        return proxyState.d().getBinaryByteArray(columnInfo.brandImageIndex);
    }

    /**
     * Same shape as the brandImage getter, reading the second nullable BINARY column through
     * partnerLogoIndex.
     */
    @Override
    public byte[] realmGet$partnerLogo() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getBinaryByteArray(columnInfo.partnerLogoIndex);
    }

    /**
     * partnerLogoUrl is a nullable STRING column; validateTable rejects an existing table whose
     * column k() reports as not accepting null.
     */
    @Override
    public String realmGet$partnerLogoUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.partnerLogoUrlIndex);
    }

    /**
     * Reads a nullable STRING column; a null result is printed as the text null by toString and is
     * passed through unchanged by copy.
     */
    @Override
    public String realmGet$brandImageUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.brandImageUrlIndex);
    }

    /**
     * appVersion uses the same read path as the other string getters, differing only in the index
     * taken from columnInfo.
     */
    @Override
    public String realmGet$appVersion() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.appVersionIndex);
    }

    /**
     * Reads welcomeMessage by index; since the index was resolved by name, reordering columns in
     * the stored table does not change which cell is read.
     */
    @Override
    public String realmGet$welcomeMessage() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.welcomeMessageIndex);
    }

    /**
     * s3bucket is read from a nullable STRING column; toString calls this getter twice, once for
     * the null test and once to append.
     */
    @Override
    public String realmGet$s3bucket() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.s3bucketIndex);
    }

    /**
     * termsAndConditions is a nullable STRING; a null stored by realmSet$termsAndConditions(null)
     * comes back as null here.
     */
    @Override
    public String realmGet$termsAndConditions() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.termsAndConditionsIndex);
    }

    /**
     * Reads privacyPolicy, a nullable STRING column separate from privacyPolicyUrl, each with its
     * own index in CmsColumnInfo.
     */
    @Override
    public String realmGet$privacyPolicy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.privacyPolicyIndex);
    }

    /**
     * phoneNumber is stored as a STRING, not a number, so any formatting characters survive a
     * round trip through the row.
     */
    @Override
    public String realmGet$phoneNumber() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.phoneNumberIndex);
    }

    /**
     * Reads paymentQuestions as one nullable STRING cell; any structure inside the text is left to
     * callers.
     */
    @Override
    public String realmGet$paymentQuestions() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.paymentQuestionsIndex);
    }

    /**
     * defaultLocationLat is a non-nullable DOUBLE column, so a value is always present; the
     * explicit (double) cast does not change it.
     */
    @Override
    public double realmGet$defaultLocationLat() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (double) proxyState.d().getDouble(columnInfo.defaultLocationLatIndex);
    }

    /**
     * Companion of defaultLocationLat, read from its own non-nullable DOUBLE column; the pair is
     * copied and printed as two separate fields.
     */
    @Override
    public double realmGet$defaultLocationLon() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (double) proxyState.d().getDouble(columnInfo.defaultLocationLonIndex);
    }

    /**
     * qrCodes is a non-nullable BOOLEAN column, so the getter returns a primitive; validateTable
     * throws if the stored column reports accepting null.
     */
    @Override
    public boolean realmGet$qrCodes() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.qrCodesIndex);
    }

    /**
     * flashCards follows the boolean read path: the row's getBoolean result at flashCardsIndex,
     * with the (boolean) cast leaving it unchanged.
     */
    @Override
    public boolean realmGet$flashCards() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.flashCardsIndex);
    }

    /**
     * Reads isPromoEnabled from a non-nullable BOOLEAN column; the column name keeps the is
     * prefix, matching createSchema and initTable.
     */
    @Override
    public boolean realmGet$isPromoEnabled() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.isPromoEnabledIndex);
    }

    /**
     * rti is a non-nullable BOOLEAN column looked up under the exact name rti in CmsColumnInfo.
     */
    @Override
    public boolean realmGet$rti() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.rtiIndex);
    }

    /**
     * Reads buyTickets; as with every primitive getter here there is no null branch, because the
     * column is created non-nullable.
     */
    @Override
    public boolean realmGet$buyTickets() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.buyTicketsIndex);
    }

    /**
     * opco is a nullable STRING column, read with the same getString call as the other text
     * fields.
     */
    @Override
    public String realmGet$opco() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.opcoIndex);
    }

    /**
     * paypalEnabled is a non-nullable BOOLEAN column; it is distinct from payPalName, which is a
     * nullable STRING with a different capitalisation.
     */
    @Override
    public boolean realmGet$paypalEnabled() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.paypalEnabledIndex);
    }

    /**
     * Reads googlePayEnabled from its non-nullable BOOLEAN column at googlePayEnabledIndex.
     */
    @Override
    public boolean realmGet$googlePayEnabled() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.googlePayEnabledIndex);
    }

    /**
     * payPalName is a nullable STRING; note the capital P in Pal, which must match the name used
     * in CmsColumnInfo and the schema methods.
     */
    @Override
    public String realmGet$payPalName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.payPalNameIndex);
    }

    /**
     * isJourneyPlanner is a non-nullable BOOLEAN column read through getBoolean.
     */
    @Override
    public boolean realmGet$isJourneyPlanner() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.isJourneyPlannerIndex);
    }

    /**
     * installId is a nullable STRING column; copy transfers it like any other text field.
     */
    @Override
    public String realmGet$installId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.installIdIndex);
    }

    /**
     * mapPlaceholder is read as a nullable STRING column by index.
     */
    @Override
    public String realmGet$mapPlaceholder() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.mapPlaceholderIndex);
    }

    /**
     * customerSupportEmail is a nullable STRING; the row stores the text as given, without any
     * format checks in this class.
     */
    @Override
    public String realmGet$customerSupportEmail() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.customerSupportEmailIndex);
    }

    /**
     * Reads twitterAccount from a nullable STRING column at twitterAccountIndex.
     */
    @Override
    public String realmGet$twitterAccount() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.twitterAccountIndex);
    }

    /**
     * privacyPolicyUrl is a nullable STRING column, separate from privacyPolicy.
     */
    @Override
    public String realmGet$privacyPolicyUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.privacyPolicyUrlIndex);
    }

    /**
     * licenses is one nullable STRING cell; there is no per-entry structure at the column level.
     */
    @Override
    public String realmGet$licenses() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.licensesIndex);
    }

    /**
     * isDepartures is a non-nullable BOOLEAN column, read with no null branch.
     */
    @Override
    public boolean realmGet$isDepartures() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.isDeparturesIndex);
    }

    /**
     * serverTime is the only DATE column and it is nullable; unlike the string and binary getters,
     * this one checks isNull itself and returns null before calling getDate.
     */
    @Override
    public Date realmGet$serverTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        // The null test comes first so getDate is only ever called on a cell that holds a value.
        if (proxyState.d().isNull(columnInfo.serverTimeIndex)) {
            return null;
        }
        return proxyState.d().getDate(columnInfo.serverTimeIndex);
    }

    /**
     * visaCheckout is the last of the 33 columns in every listing order and is a non-nullable
     * BOOLEAN.
     */
    @Override
    public boolean realmGet$visaCheckout() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.c().c();
        return (boolean) proxyState.d().getBoolean(columnInfo.visaCheckoutIndex);
    }

    /**
     * Setters choose a path on proxyState.e(): when it is true the write goes through
     * row.getTable() with the row's index and a trailing true flag, and otherwise through the
     * row's own typed setter after proxyState.c().c(). objectId is an int widened to long for the
     * INTEGER column.
     */
    @Override
    public void realmSet$objectId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // When e() is true and a() is false the method returns at once, so the value is dropped
        // with no exception; callers cannot tell that nothing was written.
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // objectId is the only setter whose table write uses b(...); all the other setters use
            // overloads of a(...). The int value widens to long in this call.
            row.getTable().b(columnInfo.objectIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            // On this path the write goes through the row's setLong, after the same c().c() call
            // that getters make.
            proxyState.d().setLong(columnInfo.objectIdIndex, value);
        }
    }

    /**
     * brandImage accepts null: on the e() path null goes to the three-argument table a(...)
     * without a value, and otherwise to row.setNull; non-null arrays use the four-argument a(...)
     * or setBinaryByteArray.
     */
    @Override
    public void realmSet$brandImage(byte[] value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            // Null must be split off here because the value-taking overload carries the array
            // itself; the three-argument form writes the cell with no value.
            if (value == null) {
                row.getTable().a(columnInfo.brandImageIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.brandImageIndex, row.getIndex(), value, true);
            }
        } else {
            // Same pre-write call as the getters, made before either the null or the non-null
            // write.
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.brandImageIndex);
                // The early return after setNull keeps setBinaryByteArray from running with a null
                // array.
                return;
            }
            proxyState.d().setBinaryByteArray(columnInfo.brandImageIndex, value);
        }
    }

    /**
     * Same two-path, null-aware logic as realmSet$brandImage, writing the partnerLogo BINARY
     * column instead.
     */
    @Override
    public void realmSet$partnerLogo(byte[] value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.partnerLogoIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.partnerLogoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.partnerLogoIndex);
                return;
            }
            proxyState.d().setBinaryByteArray(columnInfo.partnerLogoIndex, value);
        }
    }

    /**
     * partnerLogoUrl setter: null is written as a null cell on both paths, a non-null string as
     * text; on the e() path, a false a() drops the write.
     */
    @Override
    public void realmSet$partnerLogoUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.partnerLogoUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.partnerLogoUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.partnerLogoUrlIndex);
                return;
            }
            proxyState.d().setString(columnInfo.partnerLogoUrlIndex, value);
        }
    }

    /**
     * Writes brandImageUrl with the nullable-string pattern: table a(...) with or without the
     * value under e(), row setNull or setString otherwise.
     */
    @Override
    public void realmSet$brandImageUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.brandImageUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.brandImageUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.brandImageUrlIndex);
                return;
            }
            proxyState.d().setString(columnInfo.brandImageUrlIndex, value);
        }
    }

    /**
     * appVersion setter follows the string pattern; passing null clears the cell, and a later
     * realmGet$appVersion returns null.
     */
    @Override
    public void realmSet$appVersion(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.appVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.appVersionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.appVersionIndex);
                return;
            }
            proxyState.d().setString(columnInfo.appVersionIndex, value);
        }
    }

    /**
     * welcomeMessage setter; on the e() path the trailing true is passed to the table write
     * whether the value is null or not.
     */
    @Override
    public void realmSet$welcomeMessage(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.welcomeMessageIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.welcomeMessageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.welcomeMessageIndex);
                return;
            }
            proxyState.d().setString(columnInfo.welcomeMessageIndex, value);
        }
    }

    /**
     * Writes s3bucket; the null check comes before the write on both paths, so setString is never
     * called with null.
     */
    @Override
    public void realmSet$s3bucket(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.s3bucketIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.s3bucketIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.s3bucketIndex);
                return;
            }
            proxyState.d().setString(columnInfo.s3bucketIndex, value);
        }
    }

    /**
     * termsAndConditions setter using the shared nullable-string logic; on the e() path it returns
     * with no write when a() is false.
     */
    @Override
    public void realmSet$termsAndConditions(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.termsAndConditionsIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.termsAndConditionsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.termsAndConditionsIndex);
                return;
            }
            proxyState.d().setString(columnInfo.termsAndConditionsIndex, value);
        }
    }

    /**
     * Writes privacyPolicy through the same branches; only the column index differs from the other
     * string setters.
     */
    @Override
    public void realmSet$privacyPolicy(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.privacyPolicyIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.privacyPolicyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.privacyPolicyIndex);
                return;
            }
            proxyState.d().setString(columnInfo.privacyPolicyIndex, value);
        }
    }

    /**
     * phoneNumber setter; the text is stored as given, and null is allowed because the column is
     * created nullable.
     */
    @Override
    public void realmSet$phoneNumber(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.phoneNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.phoneNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.phoneNumberIndex);
                return;
            }
            proxyState.d().setString(columnInfo.phoneNumberIndex, value);
        }
    }

    /**
     * paymentQuestions setter with the nullable-string pattern; copy calls it with whatever the
     * source object's getter returns, null included.
     */
    @Override
    public void realmSet$paymentQuestions(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.paymentQuestionsIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.paymentQuestionsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.paymentQuestionsIndex);
                return;
            }
            proxyState.d().setString(columnInfo.paymentQuestionsIndex, value);
        }
    }

    /**
     * defaultLocationLat takes a primitive double, so there is no null branch; the e() path uses
     * the double overload of table a(...) with the trailing true.
     */
    @Override
    public void realmSet$defaultLocationLat(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.defaultLocationLatIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setDouble(columnInfo.defaultLocationLatIndex, value);
        }
    }

    /**
     * Same as the latitude setter, writing defaultLocationLon through setDouble or the table's
     * double overload.
     */
    @Override
    public void realmSet$defaultLocationLon(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.defaultLocationLonIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setDouble(columnInfo.defaultLocationLonIndex, value);
        }
    }

    /**
     * qrCodes takes a primitive boolean; the e() path passes it to the boolean overload of table
     * a(...), and the other path calls setBoolean.
     */
    @Override
    public void realmSet$qrCodes(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.qrCodesIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.qrCodesIndex, value);
        }
    }

    /**
     * flashCards setter, identical in structure to the other boolean setters apart from
     * flashCardsIndex.
     */
    @Override
    public void realmSet$flashCards(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.flashCardsIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.flashCardsIndex, value);
        }
    }

    /**
     * Writes isPromoEnabled; as a primitive it has no null case, so a false a() on the e() path is
     * the only way the write is skipped.
     */
    @Override
    public void realmSet$isPromoEnabled(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.isPromoEnabledIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.isPromoEnabledIndex, value);
        }
    }

    /**
     * rti setter following the boolean two-path pattern.
     */
    @Override
    public void realmSet$rti(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.rtiIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.rtiIndex, value);
        }
    }

    /**
     * buyTickets setter; the value reaches the row only after c().c() on the non-e() path, or
     * after the a() check on the e() path.
     */
    @Override
    public void realmSet$buyTickets(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.buyTicketsIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.buyTicketsIndex, value);
        }
    }

    /**
     * opco setter with the nullable-string pattern; null clears the cell on either path.
     */
    @Override
    public void realmSet$opco(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.opcoIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.opcoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.opcoIndex);
                return;
            }
            proxyState.d().setString(columnInfo.opcoIndex, value);
        }
    }

    /**
     * paypalEnabled setter following the boolean pattern, writing at paypalEnabledIndex.
     */
    @Override
    public void realmSet$paypalEnabled(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.paypalEnabledIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.paypalEnabledIndex, value);
        }
    }

    /**
     * googlePayEnabled setter; on the e() path the boolean overload of table a(...) receives the
     * column index, the row index, the value and true.
     */
    @Override
    public void realmSet$googlePayEnabled(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.googlePayEnabledIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.googlePayEnabledIndex, value);
        }
    }

    /**
     * payPalName setter with the nullable-string pattern; it writes a different column from
     * paypalEnabled despite the similar name.
     */
    @Override
    public void realmSet$payPalName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.payPalNameIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.payPalNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.payPalNameIndex);
                return;
            }
            proxyState.d().setString(columnInfo.payPalNameIndex, value);
        }
    }

    /**
     * isJourneyPlanner setter following the boolean two-path pattern.
     */
    @Override
    public void realmSet$isJourneyPlanner(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.isJourneyPlannerIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.isJourneyPlannerIndex, value);
        }
    }

    /**
     * installId setter; null is stored as a null cell rather than as an empty string.
     */
    @Override
    public void realmSet$installId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.installIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.installIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.installIdIndex);
                return;
            }
            proxyState.d().setString(columnInfo.installIdIndex, value);
        }
    }

    /**
     * mapPlaceholder setter with the shared nullable-string branches.
     */
    @Override
    public void realmSet$mapPlaceholder(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.mapPlaceholderIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.mapPlaceholderIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.mapPlaceholderIndex);
                return;
            }
            proxyState.d().setString(columnInfo.mapPlaceholderIndex, value);
        }
    }

    /**
     * customerSupportEmail setter; this class does no format checks, so any string, or null, is
     * written as given.
     */
    @Override
    public void realmSet$customerSupportEmail(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.customerSupportEmailIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.customerSupportEmailIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.customerSupportEmailIndex);
                return;
            }
            proxyState.d().setString(columnInfo.customerSupportEmailIndex, value);
        }
    }

    /**
     * twitterAccount setter following the nullable-string pattern at twitterAccountIndex.
     */
    @Override
    public void realmSet$twitterAccount(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.twitterAccountIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.twitterAccountIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.twitterAccountIndex);
                return;
            }
            proxyState.d().setString(columnInfo.twitterAccountIndex, value);
        }
    }

    /**
     * privacyPolicyUrl setter; separate from realmSet$privacyPolicy, so clearing one leaves the
     * other unchanged.
     */
    @Override
    public void realmSet$privacyPolicyUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.privacyPolicyUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.privacyPolicyUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.privacyPolicyUrlIndex);
                return;
            }
            proxyState.d().setString(columnInfo.privacyPolicyUrlIndex, value);
        }
    }

    /**
     * licenses setter writing one nullable STRING cell.
     */
    @Override
    public void realmSet$licenses(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.licensesIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.licensesIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.licensesIndex);
                return;
            }
            proxyState.d().setString(columnInfo.licensesIndex, value);
        }
    }

    /**
     * isDepartures setter following the boolean pattern.
     */
    @Override
    public void realmSet$isDepartures(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.isDeparturesIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.isDeparturesIndex, value);
        }
    }

    /**
     * serverTime setter: null goes to the value-less table a(...) or to setNull, and a Date goes
     * to the Date overload or setDate, so a null written here reads back as null through the
     * getter's isNull check.
     */
    @Override
    public void realmSet$serverTime(Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.getTable().a(columnInfo.serverTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.serverTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.c().c();
            if (value == null) {
                proxyState.d().setNull(columnInfo.serverTimeIndex);
                return;
            }
            proxyState.d().setDate(columnInfo.serverTimeIndex, value);
        }
    }

    /**
     * visaCheckout setter, the last of the 33, following the boolean two-path pattern.
     */
    @Override
    public void realmSet$visaCheckout(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.e()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.d();
            row.getTable().a(columnInfo.visaCheckoutIndex, row.getIndex(), value, true);
        } else {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.visaCheckoutIndex, value);
        }
    }

    /**
     * Builds the Cms object schema only when realmSchema.a("Cms") is false; otherwise it returns
     * the existing one from realmSchema.c("Cms") unchanged, so a second call adds no properties.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("Cms")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Cms");
            // In each Property the last flag is true exactly for the int, double and boolean
            // fields, which are the fields initTable creates with nullable false; object-typed
            // fields pass false there.
            realmObjectSchema.a(new Property("objectId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("brandImage", RealmFieldType.BINARY, false, false, false));
            realmObjectSchema.a(new Property("partnerLogo", RealmFieldType.BINARY, false, false, false));
            realmObjectSchema.a(new Property("partnerLogoUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("brandImageUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("appVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("welcomeMessage", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("s3bucket", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("termsAndConditions", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("privacyPolicy", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("phoneNumber", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("paymentQuestions", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("defaultLocationLat", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.a(new Property("defaultLocationLon", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.a(new Property("qrCodes", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("flashCards", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("isPromoEnabled", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("rti", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("buyTickets", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("opco", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("paypalEnabled", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("googlePayEnabled", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("payPalName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("isJourneyPlanner", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("installId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("mapPlaceholder", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("customerSupportEmail", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("twitterAccount", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("privacyPolicyUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("licenses", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("isDepartures", RealmFieldType.BOOLEAN, false, false, true));
            // serverTime is the only DATE property; like the STRING and BINARY ones, its last flag
            // is false, matching its nullable column.
            realmObjectSchema.a(new Property("serverTime", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.a(new Property("visaCheckout", RealmFieldType.BOOLEAN, false, false, true));
            return realmObjectSchema;
        }
        // An existing schema is returned as it is, so its properties are not compared with the
        // list above.
        return realmSchema.c("Cms");
    }

    /**
     * Creates class_Cms with its 33 columns when sharedRealm.d("class_Cms") is false; otherwise it
     * returns the existing table from c(...) without adding or checking columns, which is left to
     * validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.d("class_Cms")) {
            Table table = sharedRealm.c("class_Cms");
            // The third argument is the nullable flag: false for objectId and the other primitive
            // columns, true for the STRING, BINARY and DATE ones, matching both the getters' null
            // handling and validateTable's checks.
            table.a(RealmFieldType.INTEGER, "objectId", false);
            // Columns are added in the same order as the name list and the CmsColumnInfo lookups;
            // since indices are later resolved by name, that order is kept for readability, not
            // relied on for lookup.
            table.a(RealmFieldType.BINARY, "brandImage", true);
            table.a(RealmFieldType.BINARY, "partnerLogo", true);
            table.a(RealmFieldType.STRING, "partnerLogoUrl", true);
            table.a(RealmFieldType.STRING, "brandImageUrl", true);
            table.a(RealmFieldType.STRING, "appVersion", true);
            table.a(RealmFieldType.STRING, "welcomeMessage", true);
            table.a(RealmFieldType.STRING, "s3bucket", true);
            table.a(RealmFieldType.STRING, "termsAndConditions", true);
            table.a(RealmFieldType.STRING, "privacyPolicy", true);
            table.a(RealmFieldType.STRING, "phoneNumber", true);
            table.a(RealmFieldType.STRING, "paymentQuestions", true);
            // Primitive double columns are created non-nullable, so validateTable on this same
            // table passes the check that k(index) is false for them.
            table.a(RealmFieldType.DOUBLE, "defaultLocationLat", false);
            table.a(RealmFieldType.DOUBLE, "defaultLocationLon", false);
            table.a(RealmFieldType.BOOLEAN, "qrCodes", false);
            table.a(RealmFieldType.BOOLEAN, "flashCards", false);
            table.a(RealmFieldType.BOOLEAN, "isPromoEnabled", false);
            table.a(RealmFieldType.BOOLEAN, "rti", false);
            table.a(RealmFieldType.BOOLEAN, "buyTickets", false);
            table.a(RealmFieldType.STRING, "opco", true);
            table.a(RealmFieldType.BOOLEAN, "paypalEnabled", false);
            table.a(RealmFieldType.BOOLEAN, "googlePayEnabled", false);
            table.a(RealmFieldType.STRING, "payPalName", true);
            table.a(RealmFieldType.BOOLEAN, "isJourneyPlanner", false);
            table.a(RealmFieldType.STRING, "installId", true);
            table.a(RealmFieldType.STRING, "mapPlaceholder", true);
            table.a(RealmFieldType.STRING, "customerSupportEmail", true);
            table.a(RealmFieldType.STRING, "twitterAccount", true);
            table.a(RealmFieldType.STRING, "privacyPolicyUrl", true);
            table.a(RealmFieldType.STRING, "licenses", true);
            table.a(RealmFieldType.BOOLEAN, "isDepartures", false);
            // The DATE column is nullable here, which is why realmGet$serverTime tests isNull
            // before reading.
            table.a(RealmFieldType.DATE, "serverTime", true);
            table.a(RealmFieldType.BOOLEAN, "visaCheckout", false);
            table.b("");
            return table;
        }
        // When the table already exists, the same c(...) call as above returns it.
        return sharedRealm.c("class_Cms");
    }

    // Checks the stored Cms table against the expected columns and returns their indices.
    public static CmsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing class_Cms table is reported as a RealmMigrationNeededException that carries
        // the Realm path, before any column is read.
        if (!sharedRealm.d("class_Cms")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Cms' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.c("class_Cms");
        // Column count check: fewer than 33 always throws; more than 33 throws unless
        // allowExtraColumns is true, in which case it is only logged. With 35 columns and
        // allowExtraColumns true, validation goes on; with 32 it stops here.
        final long columnCount = table.h();
        if (columnCount != 33) {
            if (columnCount < 33) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 33 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 33 but was " + columnCount);
            }
            // The format string takes the actual count as argument 1, so 35 columns log as
            // "expected 33 but was 35".
            RealmLog.a("Field count is more than expected - expected 33 but was %1$d", columnCount);
        }
        // Maps each stored column's e(i) result to its f(i) result; the containsKey and get checks
        // below compare these keys with field names and the values with RealmFieldType, so a later
        // duplicate key would overwrite an earlier one.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the per-field checks because the nullability tests below need each field's
        // index; the constructor resolves the indices by name through the same table.
        final CmsColumnInfo columnInfo = new CmsColumnInfo(sharedRealm.getPath(), table);

        // If table.k() with no argument is true, validation stops; the message names the column at
        // table.j() using table.e(...).
        if (table.k()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        }

        // Each field gets three checks in turn: presence by name, exact RealmFieldType, then
        // nullability. The first failure throws, so one call reports one problem. A table with 33
        // columns where one is renamed passes the count check and fails here with "Missing field".
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column that exists under the right name but with another type fails here; for objectId
        // anything but INTEGER, LONG-sized or not, is rejected.
        if (columnTypes.get("objectId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'objectId' in existing Realm file.");
        }
        // For primitive fields the check throws when k(index) is true, with a message saying the
        // stored column supports null; this is the reverse of the test used for STRING, BINARY and
        // DATE fields.
        if (table.k(columnInfo.objectIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'objectId' does support null values in the existing Realm file. Use corresponding boxed type for field 'objectId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("brandImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'brandImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("brandImage") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'byte[]' for field 'brandImage' in existing Realm file.");
        }
        // For object-typed fields the test is inverted: it throws when k(index) is false, with a
        // message saying the field is required.
        if (!table.k(columnInfo.brandImageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'brandImage' is required. Either set @Required to field 'brandImage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("partnerLogo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'partnerLogo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("partnerLogo") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'byte[]' for field 'partnerLogo' in existing Realm file.");
        }
        if (!table.k(columnInfo.partnerLogoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'partnerLogo' is required. Either set @Required to field 'partnerLogo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("partnerLogoUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'partnerLogoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("partnerLogoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'partnerLogoUrl' in existing Realm file.");
        }
        if (!table.k(columnInfo.partnerLogoUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'partnerLogoUrl' is required. Either set @Required to field 'partnerLogoUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("brandImageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'brandImageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("brandImageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'brandImageUrl' in existing Realm file.");
        }
        if (!table.k(columnInfo.brandImageUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'brandImageUrl' is required. Either set @Required to field 'brandImageUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("appVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'appVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'appVersion' in existing Realm file.");
        }
        if (!table.k(columnInfo.appVersionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'appVersion' is required. Either set @Required to field 'appVersion' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("welcomeMessage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'welcomeMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("welcomeMessage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'welcomeMessage' in existing Realm file.");
        }
        if (!table.k(columnInfo.welcomeMessageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'welcomeMessage' is required. Either set @Required to field 'welcomeMessage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("s3bucket")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 's3bucket' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("s3bucket") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 's3bucket' in existing Realm file.");
        }
        if (!table.k(columnInfo.s3bucketIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 's3bucket' is required. Either set @Required to field 's3bucket' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("termsAndConditions")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'termsAndConditions' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("termsAndConditions") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'termsAndConditions' in existing Realm file.");
        }
        if (!table.k(columnInfo.termsAndConditionsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'termsAndConditions' is required. Either set @Required to field 'termsAndConditions' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("privacyPolicy")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privacyPolicy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privacyPolicy") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privacyPolicy' in existing Realm file.");
        }
        if (!table.k(columnInfo.privacyPolicyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privacyPolicy' is required. Either set @Required to field 'privacyPolicy' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (!table.k(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'phoneNumber' is required. Either set @Required to field 'phoneNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("paymentQuestions")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'paymentQuestions' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentQuestions") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'paymentQuestions' in existing Realm file.");
        }
        if (!table.k(columnInfo.paymentQuestionsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'paymentQuestions' is required. Either set @Required to field 'paymentQuestions' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("defaultLocationLat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'defaultLocationLat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultLocationLat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'defaultLocationLat' in existing Realm file.");
        }
        // Primitive double: throws when k(index) is true, matching the nullable false that
        // initTable passes for this column.
        if (table.k(columnInfo.defaultLocationLatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'defaultLocationLat' does support null values in the existing Realm file. Use corresponding boxed type for field 'defaultLocationLat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("defaultLocationLon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'defaultLocationLon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultLocationLon") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'defaultLocationLon' in existing Realm file.");
        }
        if (table.k(columnInfo.defaultLocationLonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'defaultLocationLon' does support null values in the existing Realm file. Use corresponding boxed type for field 'defaultLocationLon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("qrCodes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qrCodes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qrCodes") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'qrCodes' in existing Realm file.");
        }
        // Boolean columns use the primitive form of the nullability test, like the int and double
        // ones above.
        if (table.k(columnInfo.qrCodesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qrCodes' does support null values in the existing Realm file. Use corresponding boxed type for field 'qrCodes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("flashCards")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flashCards' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flashCards") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'flashCards' in existing Realm file.");
        }
        if (table.k(columnInfo.flashCardsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flashCards' does support null values in the existing Realm file. Use corresponding boxed type for field 'flashCards' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isPromoEnabled")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPromoEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPromoEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isPromoEnabled' in existing Realm file.");
        }
        if (table.k(columnInfo.isPromoEnabledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPromoEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPromoEnabled' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("rti")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rti' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rti") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'rti' in existing Realm file.");
        }
        if (table.k(columnInfo.rtiIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rti' does support null values in the existing Realm file. Use corresponding boxed type for field 'rti' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("buyTickets")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'buyTickets' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buyTickets") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'buyTickets' in existing Realm file.");
        }
        if (table.k(columnInfo.buyTicketsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'buyTickets' does support null values in the existing Realm file. Use corresponding boxed type for field 'buyTickets' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("opco")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'opco' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("opco") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'opco' in existing Realm file.");
        }
        // opco follows the object form: a stored column for which k(index) is false is rejected as
        // required.
        if (!table.k(columnInfo.opcoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'opco' is required. Either set @Required to field 'opco' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("paypalEnabled")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'paypalEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paypalEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'paypalEnabled' in existing Realm file.");
        }
        if (table.k(columnInfo.paypalEnabledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'paypalEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'paypalEnabled' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("googlePayEnabled")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'googlePayEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("googlePayEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'googlePayEnabled' in existing Realm file.");
        }
        if (table.k(columnInfo.googlePayEnabledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'googlePayEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'googlePayEnabled' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("payPalName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'payPalName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payPalName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'payPalName' in existing Realm file.");
        }
        if (!table.k(columnInfo.payPalNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'payPalName' is required. Either set @Required to field 'payPalName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isJourneyPlanner")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isJourneyPlanner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isJourneyPlanner") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isJourneyPlanner' in existing Realm file.");
        }
        if (table.k(columnInfo.isJourneyPlannerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isJourneyPlanner' does support null values in the existing Realm file. Use corresponding boxed type for field 'isJourneyPlanner' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("installId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'installId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("installId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'installId' in existing Realm file.");
        }
        if (!table.k(columnInfo.installIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'installId' is required. Either set @Required to field 'installId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mapPlaceholder")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mapPlaceholder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mapPlaceholder") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mapPlaceholder' in existing Realm file.");
        }
        if (!table.k(columnInfo.mapPlaceholderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mapPlaceholder' is required. Either set @Required to field 'mapPlaceholder' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("customerSupportEmail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'customerSupportEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customerSupportEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'customerSupportEmail' in existing Realm file.");
        }
        if (!table.k(columnInfo.customerSupportEmailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'customerSupportEmail' is required. Either set @Required to field 'customerSupportEmail' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("twitterAccount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'twitterAccount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("twitterAccount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'twitterAccount' in existing Realm file.");
        }
        if (!table.k(columnInfo.twitterAccountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'twitterAccount' is required. Either set @Required to field 'twitterAccount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("privacyPolicyUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privacyPolicyUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privacyPolicyUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privacyPolicyUrl' in existing Realm file.");
        }
        if (!table.k(columnInfo.privacyPolicyUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privacyPolicyUrl' is required. Either set @Required to field 'privacyPolicyUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("licenses")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'licenses' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("licenses") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'licenses' in existing Realm file.");
        }
        if (!table.k(columnInfo.licensesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'licenses' is required. Either set @Required to field 'licenses' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isDepartures")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDepartures' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDepartures") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isDepartures' in existing Realm file.");
        }
        if (table.k(columnInfo.isDeparturesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDepartures' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDepartures' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serverTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serverTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'serverTime' in existing Realm file.");
        }
        // serverTime is the only DATE field and uses the object form, so a stored column for which
        // k(index) is false fails validation.
        if (!table.k(columnInfo.serverTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serverTime' is required. Either set @Required to field 'serverTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("visaCheckout")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'visaCheckout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visaCheckout") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'visaCheckout' in existing Realm file.");
        }
        // visaCheckout is the last of the 33 field checks; reaching the return below means every
        // field was found with the expected type and nullability.
        if (table.k(columnInfo.visaCheckoutIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'visaCheckout' does support null values in the existing Realm file. Use corresponding boxed type for field 'visaCheckout' or migrate using RealmObjectSchema.setNullable().");
        }

        // The returned indices were resolved before the checks and are not changed by them.
        return columnInfo;
    }

    /**
     * Returns the same table name that initTable and validateTable pass to the shared Realm.
     */
    public static String getTableName() {
        return "class_Cms";
    }

    /**
     * Ensures the result belongs to realm: proxies from another thread's Realm are refused,
     * proxies already in a Realm with the same path are returned as they are, and anything else
     * goes through the cache and then copy.
     */
    public static Cms copyOrUpdate(Realm realm, Cms object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Throws IllegalArgumentException only when the source is a proxy whose W().c() is
        // non-null and whose a field differs from realm.a; an unmanaged Cms skips this test.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Comparison is by path string, so a managed object from a different Realm file on the
        // same thread is not returned here and is copied instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).W().c() != null && ((RealmObjectProxy)object).W().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cache is keyed by source object, so a source already copied earlier with this map
        // yields the same managed object rather than a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Cms) cachedRealmObject;
        }
        // The update flag is forwarded unchanged to copy.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row in realm and fills all 33 fields from newObject through the
     * CmsRealmProxyInterface getters and setters, so newObject must implement that interface or a
     * cast throws ClassCastException.
     */
    public static Cms copy(Realm realm, Cms newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Cms) cachedRealmObject;
        }

        // The new managed object is created with false and an empty list as the last two
        // arguments; the 33 field values are written one by one afterwards.
        Cms realmObject = realm.a(Cms.class, false, Collections.<String>emptyList());
        // The cache entry is made before any field is copied, so the map points at the new row
        // even while it is still being filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CmsRealmProxyInterface) realmObject).realmSet$objectId(((CmsRealmProxyInterface) newObject).realmGet$objectId());
        ((CmsRealmProxyInterface) realmObject).realmSet$brandImage(((CmsRealmProxyInterface) newObject).realmGet$brandImage());
        ((CmsRealmProxyInterface) realmObject).realmSet$partnerLogo(((CmsRealmProxyInterface) newObject).realmGet$partnerLogo());
        ((CmsRealmProxyInterface) realmObject).realmSet$partnerLogoUrl(((CmsRealmProxyInterface) newObject).realmGet$partnerLogoUrl());
        ((CmsRealmProxyInterface) realmObject).realmSet$brandImageUrl(((CmsRealmProxyInterface) newObject).realmGet$brandImageUrl());
        ((CmsRealmProxyInterface) realmObject).realmSet$appVersion(((CmsRealmProxyInterface) newObject).realmGet$appVersion());
        ((CmsRealmProxyInterface) realmObject).realmSet$welcomeMessage(((CmsRealmProxyInterface) newObject).realmGet$welcomeMessage());
        ((CmsRealmProxyInterface) realmObject).realmSet$s3bucket(((CmsRealmProxyInterface) newObject).realmGet$s3bucket());
        ((CmsRealmProxyInterface) realmObject).realmSet$termsAndConditions(((CmsRealmProxyInterface) newObject).realmGet$termsAndConditions());
        ((CmsRealmProxyInterface) realmObject).realmSet$privacyPolicy(((CmsRealmProxyInterface) newObject).realmGet$privacyPolicy());
        ((CmsRealmProxyInterface) realmObject).realmSet$phoneNumber(((CmsRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((CmsRealmProxyInterface) realmObject).realmSet$paymentQuestions(((CmsRealmProxyInterface) newObject).realmGet$paymentQuestions());
        ((CmsRealmProxyInterface) realmObject).realmSet$defaultLocationLat(((CmsRealmProxyInterface) newObject).realmGet$defaultLocationLat());
        ((CmsRealmProxyInterface) realmObject).realmSet$defaultLocationLon(((CmsRealmProxyInterface) newObject).realmGet$defaultLocationLon());
        ((CmsRealmProxyInterface) realmObject).realmSet$qrCodes(((CmsRealmProxyInterface) newObject).realmGet$qrCodes());
        ((CmsRealmProxyInterface) realmObject).realmSet$flashCards(((CmsRealmProxyInterface) newObject).realmGet$flashCards());
        ((CmsRealmProxyInterface) realmObject).realmSet$isPromoEnabled(((CmsRealmProxyInterface) newObject).realmGet$isPromoEnabled());
        ((CmsRealmProxyInterface) realmObject).realmSet$rti(((CmsRealmProxyInterface) newObject).realmGet$rti());
        ((CmsRealmProxyInterface) realmObject).realmSet$buyTickets(((CmsRealmProxyInterface) newObject).realmGet$buyTickets());
        ((CmsRealmProxyInterface) realmObject).realmSet$opco(((CmsRealmProxyInterface) newObject).realmGet$opco());
        ((CmsRealmProxyInterface) realmObject).realmSet$paypalEnabled(((CmsRealmProxyInterface) newObject).realmGet$paypalEnabled());
        ((CmsRealmProxyInterface) realmObject).realmSet$googlePayEnabled(((CmsRealmProxyInterface) newObject).realmGet$googlePayEnabled());
        ((CmsRealmProxyInterface) realmObject).realmSet$payPalName(((CmsRealmProxyInterface) newObject).realmGet$payPalName());
        ((CmsRealmProxyInterface) realmObject).realmSet$isJourneyPlanner(((CmsRealmProxyInterface) newObject).realmGet$isJourneyPlanner());
        ((CmsRealmProxyInterface) realmObject).realmSet$installId(((CmsRealmProxyInterface) newObject).realmGet$installId());
        ((CmsRealmProxyInterface) realmObject).realmSet$mapPlaceholder(((CmsRealmProxyInterface) newObject).realmGet$mapPlaceholder());
        ((CmsRealmProxyInterface) realmObject).realmSet$customerSupportEmail(((CmsRealmProxyInterface) newObject).realmGet$customerSupportEmail());
        ((CmsRealmProxyInterface) realmObject).realmSet$twitterAccount(((CmsRealmProxyInterface) newObject).realmGet$twitterAccount());
        ((CmsRealmProxyInterface) realmObject).realmSet$privacyPolicyUrl(((CmsRealmProxyInterface) newObject).realmGet$privacyPolicyUrl());
        ((CmsRealmProxyInterface) realmObject).realmSet$licenses(((CmsRealmProxyInterface) newObject).realmGet$licenses());
        ((CmsRealmProxyInterface) realmObject).realmSet$isDepartures(((CmsRealmProxyInterface) newObject).realmGet$isDepartures());
        ((CmsRealmProxyInterface) realmObject).realmSet$serverTime(((CmsRealmProxyInterface) newObject).realmGet$serverTime());
        ((CmsRealmProxyInterface) realmObject).realmSet$visaCheckout(((CmsRealmProxyInterface) newObject).realmGet$visaCheckout());
        // The returned object is the managed proxy, not newObject; later changes to newObject do
        // not reach the row.
        return realmObject;
    }

    /**
     * Prints the fields in schema order as "Cms = [{objectId:5},{brandImage:...},...]", or just
     * "Invalid object" when h1.b(this) is false, in which case no field is read.
     */
    @Override
    public String toString() {
        if (!h1.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Cms = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brandImage:");
        // A non-null byte array goes through StringBuilder.append(Object), so it prints as the
        // array's default identity text, such as [B followed by a hash, and not its bytes.
        stringBuilder.append(realmGet$brandImage() != null ? realmGet$brandImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partnerLogo:");
        stringBuilder.append(realmGet$partnerLogo() != null ? realmGet$partnerLogo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partnerLogoUrl:");
        stringBuilder.append(realmGet$partnerLogoUrl() != null ? realmGet$partnerLogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brandImageUrl:");
        stringBuilder.append(realmGet$brandImageUrl() != null ? realmGet$brandImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVersion:");
        stringBuilder.append(realmGet$appVersion() != null ? realmGet$appVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{welcomeMessage:");
        stringBuilder.append(realmGet$welcomeMessage() != null ? realmGet$welcomeMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{s3bucket:");
        stringBuilder.append(realmGet$s3bucket() != null ? realmGet$s3bucket() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{termsAndConditions:");
        stringBuilder.append(realmGet$termsAndConditions() != null ? realmGet$termsAndConditions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicy:");
        stringBuilder.append(realmGet$privacyPolicy() != null ? realmGet$privacyPolicy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentQuestions:");
        stringBuilder.append(realmGet$paymentQuestions() != null ? realmGet$paymentQuestions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultLocationLat:");
        // Doubles print through StringBuilder.append(double); 51.5 prints as 51.5, and there is no
        // null case for this non-nullable column.
        stringBuilder.append(realmGet$defaultLocationLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultLocationLon:");
        stringBuilder.append(realmGet$defaultLocationLon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrCodes:");
        stringBuilder.append(realmGet$qrCodes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flashCards:");
        stringBuilder.append(realmGet$flashCards());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPromoEnabled:");
        stringBuilder.append(realmGet$isPromoEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rti:");
        stringBuilder.append(realmGet$rti());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buyTickets:");
        stringBuilder.append(realmGet$buyTickets());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opco:");
        stringBuilder.append(realmGet$opco() != null ? realmGet$opco() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paypalEnabled:");
        stringBuilder.append(realmGet$paypalEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googlePayEnabled:");
        stringBuilder.append(realmGet$googlePayEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payPalName:");
        stringBuilder.append(realmGet$payPalName() != null ? realmGet$payPalName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isJourneyPlanner:");
        stringBuilder.append(realmGet$isJourneyPlanner());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{installId:");
        stringBuilder.append(realmGet$installId() != null ? realmGet$installId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapPlaceholder:");
        stringBuilder.append(realmGet$mapPlaceholder() != null ? realmGet$mapPlaceholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerSupportEmail:");
        stringBuilder.append(realmGet$customerSupportEmail() != null ? realmGet$customerSupportEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{twitterAccount:");
        stringBuilder.append(realmGet$twitterAccount() != null ? realmGet$twitterAccount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicyUrl:");
        stringBuilder.append(realmGet$privacyPolicyUrl() != null ? realmGet$privacyPolicyUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licenses:");
        stringBuilder.append(realmGet$licenses() != null ? realmGet$licenses() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDepartures:");
        stringBuilder.append(realmGet$isDepartures());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverTime:");
        // A non-null Date prints through its own toString; null prints as the text null.
        stringBuilder.append(realmGet$serverTime() != null ? realmGet$serverTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visaCheckout:");
        stringBuilder.append(realmGet$visaCheckout());
        stringBuilder.append("}");
        // The closing bracket follows visaCheckout, with no comma after the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not content: Realm path, table name and row index, combined with the 17 and
     * 31 scheme so it agrees with equals.
     */
    @Override
    public int hashCode() {
        // Uses proxyState without a null check, which relies on the constructor having injected
        // it.
        String realmName = proxyState.c().getPath();
        String tableName = proxyState.d().getTable().i();
        long rowIndex = proxyState.d().getIndex();

        // Worked example: with a path hash P, a table name hash T and rowIndex 5, result =
        // 31*(31*17 + P) + T, then 31*that + 5, since (int)(5 ^ 0) is 5. Null names add 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folding the high 32 bits into the low ones keeps rows whose indices differ only above
        // bit 31 from always colliding.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same runtime class, Realm path, table name and row
     * index, so two objects with identical field values in different rows are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class CmsRealmProxy, so an unmanaged Cms is never equal to a proxy,
        // even with the same values.
        if (o == null || CmsRealmProxy.class != o.getClass()) return false;
        CmsRealmProxy aCms = (CmsRealmProxy)o;

        String path = proxyState.c().getPath();
        String otherPath = aCms.proxyState.c().getPath();
        // Null-safe path comparison: two null paths count as equal, and one null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().getTable().i();
        String otherTableName = aCms.proxyState.d().getTable().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the path and table name agree, mirroring the order of
        // the inputs to hashCode.
        if (proxyState.d().getIndex() != aCms.proxyState.d().getIndex()) return false;

        return true;
    }

    /**
     * Gives outside code, such as copyOrUpdate, access to this proxy's ProxyState; it returns the
     * field directly with no lazy injection.
     */
    @Override
    public ProxyState W() {
        return proxyState;
    }
}
