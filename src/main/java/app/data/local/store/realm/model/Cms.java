/*
 * Holds one record of operator content and settings for storage in Realm: image bytes with their
 * URLs, text blocks and contact strings, a default map position, a server timestamp and a set of
 * on/off feature switches. Each field has a realmGet$/realmSet$ pair required by
 * CmsRealmProxyInterface. On an unmanaged instance these read and write the fields below directly,
 * while the managed proxy overrides them to go through the database. The field names and types
 * form the stored schema, so renaming or retyping one changes what Realm expects to find.
 */
package app.data.local.store.realm.model;

import io.realm.CmsRealmProxyInterface;
import io.realm.RealmObject;
import java.util.Date;

/** The operator content and settings (the Realm class "Cms"); its managed copies are CmsRealmProxy objects. */
public class Cms extends RealmObject implements CmsRealmProxyInterface {
    /**
     * Starts at 0 on a new instance; nothing in this class assigns or checks it beyond its setter.
     */
    private int objectId;
    /**
     * Raw image bytes, null until set. The array is held by reference, so a caller who changes the
     * array after setting it also changes what this object holds.
     */
    private byte[] brandImage;
    private byte[] partnerLogo;
    /**
     * Text fields start as null, not empty, on a new instance, so readers must handle null for any
     * field that was never set.
     */
    private String partnerLogoUrl;
    private String brandImageUrl;
    private String appVersion;
    private String welcomeMessage;
    private String s3bucket;
    private String termsAndConditions;
    private String privacyPolicy;
    private String phoneNumber;
    private String paymentQuestions;
    /**
     * Latitude and longitude each default to 0.0, so an unset default location reads back as the
     * point 0,0 rather than as missing.
     */
    private double defaultLocationLat;
    private double defaultLocationLon;
    /**
     * Each boolean switch starts false until its setter runs.
     */
    private boolean qrCodes;
    private boolean flashCards;
    private boolean isPromoEnabled;
    private boolean rti;
    private boolean buyTickets;
    private String opco;
    private boolean paypalEnabled;
    private boolean googlePayEnabled;
    private String payPalName;
    private boolean isJourneyPlanner;
    private String installId;
    private String mapPlaceholder;
    private String customerSupportEmail;
    private String twitterAccount;
    private String privacyPolicyUrl;
    private String licenses;
    private boolean isDepartures;
    /**
     * A mutable Date held by reference and null until set; changing the Date object that was
     * passed in also changes this field's value.
     */
    private Date serverTime;
    private boolean visaCheckout;

    @Override
    public int realmGet$objectId() {
        return objectId;
    }

    @Override
    public byte[] realmGet$brandImage() {
        // Hands back the same array it holds, not a copy, so writing into the returned array
        // changes this object.
        return brandImage;
    }

    @Override
    public byte[] realmGet$partnerLogo() {
        return partnerLogo;
    }

    @Override
    public String realmGet$partnerLogoUrl() {
        return partnerLogoUrl;
    }

    @Override
    public String realmGet$brandImageUrl() {
        return brandImageUrl;
    }

    @Override
    public String realmGet$appVersion() {
        return appVersion;
    }

    @Override
    public String realmGet$welcomeMessage() {
        return welcomeMessage;
    }

    @Override
    public String realmGet$s3bucket() {
        return s3bucket;
    }

    @Override
    public String realmGet$termsAndConditions() {
        return termsAndConditions;
    }

    @Override
    public String realmGet$privacyPolicy() {
        return privacyPolicy;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$paymentQuestions() {
        return paymentQuestions;
    }

    @Override
    public double realmGet$defaultLocationLat() {
        return defaultLocationLat;
    }

    @Override
    public double realmGet$defaultLocationLon() {
        return defaultLocationLon;
    }

    @Override
    public boolean realmGet$qrCodes() {
        return qrCodes;
    }

    @Override
    public boolean realmGet$flashCards() {
        return flashCards;
    }

    @Override
    public boolean realmGet$isPromoEnabled() {
        return isPromoEnabled;
    }

    @Override
    public boolean realmGet$rti() {
        return rti;
    }

    @Override
    public boolean realmGet$buyTickets() {
        return buyTickets;
    }

    @Override
    public String realmGet$opco() {
        return opco;
    }

    @Override
    public boolean realmGet$paypalEnabled() {
        return paypalEnabled;
    }

    @Override
    public boolean realmGet$googlePayEnabled() {
        return googlePayEnabled;
    }

    @Override
    public String realmGet$payPalName() {
        return payPalName;
    }

    @Override
    public boolean realmGet$isJourneyPlanner() {
        return isJourneyPlanner;
    }

    @Override
    public String realmGet$installId() {
        return installId;
    }

    @Override
    public String realmGet$mapPlaceholder() {
        return mapPlaceholder;
    }

    @Override
    public String realmGet$customerSupportEmail() {
        return customerSupportEmail;
    }

    @Override
    public String realmGet$twitterAccount() {
        return twitterAccount;
    }

    @Override
    public String realmGet$privacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    @Override
    public String realmGet$licenses() {
        return licenses;
    }

    @Override
    public boolean realmGet$isDepartures() {
        return isDepartures;
    }

    @Override
    public Date realmGet$serverTime() {
        // Returns the stored Date object itself, so a caller's change to it shows through here.
        return serverTime;
    }

    @Override
    public boolean realmGet$visaCheckout() {
        return visaCheckout;
    }

    @Override
    public void realmSet$objectId(int value) {
        this.objectId = value;
    }

    @Override
    public void realmSet$brandImage(byte[] value) {
        // Stores the caller's array itself, not a copy.
        this.brandImage = value;
    }

    @Override
    public void realmSet$partnerLogo(byte[] value) {
        this.partnerLogo = value;
    }

    /**
     * Like every setter here, assigns without checks, so null or empty strings are kept exactly as
     * given.
     */
    @Override
    public void realmSet$partnerLogoUrl(String value) {
        this.partnerLogoUrl = value;
    }

    @Override
    public void realmSet$brandImageUrl(String value) {
        this.brandImageUrl = value;
    }

    @Override
    public void realmSet$appVersion(String value) {
        this.appVersion = value;
    }

    @Override
    public void realmSet$welcomeMessage(String value) {
        this.welcomeMessage = value;
    }

    @Override
    public void realmSet$s3bucket(String value) {
        this.s3bucket = value;
    }

    @Override
    public void realmSet$termsAndConditions(String value) {
        this.termsAndConditions = value;
    }

    @Override
    public void realmSet$privacyPolicy(String value) {
        this.privacyPolicy = value;
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        this.phoneNumber = value;
    }

    @Override
    public void realmSet$paymentQuestions(String value) {
        this.paymentQuestions = value;
    }

    /**
     * No range check: any double is stored, including values outside the -90 to 90 latitude range.
     */
    @Override
    public void realmSet$defaultLocationLat(double value) {
        this.defaultLocationLat = value;
    }

    @Override
    public void realmSet$defaultLocationLon(double value) {
        this.defaultLocationLon = value;
    }

    @Override
    public void realmSet$qrCodes(boolean value) {
        this.qrCodes = value;
    }

    @Override
    public void realmSet$flashCards(boolean value) {
        this.flashCards = value;
    }

    @Override
    public void realmSet$isPromoEnabled(boolean value) {
        this.isPromoEnabled = value;
    }

    @Override
    public void realmSet$rti(boolean value) {
        this.rti = value;
    }

    @Override
    public void realmSet$buyTickets(boolean value) {
        this.buyTickets = value;
    }

    @Override
    public void realmSet$opco(String value) {
        this.opco = value;
    }

    @Override
    public void realmSet$paypalEnabled(boolean value) {
        this.paypalEnabled = value;
    }

    @Override
    public void realmSet$googlePayEnabled(boolean value) {
        this.googlePayEnabled = value;
    }

    @Override
    public void realmSet$payPalName(String value) {
        this.payPalName = value;
    }

    @Override
    public void realmSet$isJourneyPlanner(boolean value) {
        this.isJourneyPlanner = value;
    }

    @Override
    public void realmSet$installId(String value) {
        this.installId = value;
    }

    @Override
    public void realmSet$mapPlaceholder(String value) {
        this.mapPlaceholder = value;
    }

    @Override
    public void realmSet$customerSupportEmail(String value) {
        this.customerSupportEmail = value;
    }

    @Override
    public void realmSet$twitterAccount(String value) {
        this.twitterAccount = value;
    }

    @Override
    public void realmSet$privacyPolicyUrl(String value) {
        this.privacyPolicyUrl = value;
    }

    @Override
    public void realmSet$licenses(String value) {
        this.licenses = value;
    }

    @Override
    public void realmSet$isDepartures(boolean value) {
        this.isDepartures = value;
    }

    @Override
    public void realmSet$serverTime(Date value) {
        // Keeps the caller's Date object, so later changes to it show through the getter.
        this.serverTime = value;
    }

    @Override
    public void realmSet$visaCheckout(boolean value) {
        this.visaCheckout = value;
    }
}
