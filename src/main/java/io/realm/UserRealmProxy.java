/*
 * Stores a User as one row of the "class_User" table. Static methods build that table and its
 * schema, check an existing table against the 25 expected columns, and copy an unmanaged User into
 * a Realm, recursing into its linked objects. Each instance reads and writes its own row through
 * columnInfo, whose index fields UserColumnInfo resolves by column name, and through proxyState.
 * Accessors pair up by column, not by name: getIcon and setTitle both use token, getName and
 * setBadge both use email, getParents uses the tickets list, and so on, and copy relies on each
 * pair agreeing. An instance sets up its state lazily through initialize before any row access, so
 * each accessor's first step is the null test on proxyState.
 */
package io.realm;

import app.client.core.data.account.model.User;
import app.client.core.data.domain.interactor.queue.InteractorDataModel;
import app.client.core.data.domain.wallet.Recipient;
import app.route.model.CartItem;
import app.client.core.data.domain.wallet.item.WalletItem;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Every getter and setter calls initialize first when proxyState is still null, so an instance can
 * be used no matter which accessor runs first. Apart from setStatus and the list caches, every
 * accessor works on its row directly and keeps no copy of column values.
 */
public class UserRealmProxy extends User
    implements RealmObjectProxy, UserRealmProxyInterface {

    /**
     * Holds one index per User column, resolved by column name against the table rather than
     * assumed from position. The 25 fields follow the order in which initTable adds columns, and
     * validateTable checks the same 25 names. Every accessor uses these fields to reach its
     * column.
     */
    static final class UserColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index is set by the constructor or by a(ColumnInfo) and nowhere else in this class.
         * A column added to the model needs a field here, a line in the constructor and a line in
         * a(ColumnInfo).
         */
        public long tokenIndex;
        public long emailIndex;
        public long passwordIndex;
        public long firstNameIndex;
        public long surnameIndex;
        public long displayNameIndex;
        public long idIndex;
        public long isBlockedIndex;
        public long isLoggedInIndex;
        public long isRegisteredIndex;
        public long isActivatedIndex;
        public long isTermsAcceptedIndex;
        public long isNewsAcceptedIndex;
        public long notificationPromptIndex;
        public long lastOfflineDateIndex;
        public long installIdIndex;
        /**
         * Index of the single-object link column; getStatus and setStatus use it, and
         * validateTable checks that it points at class_Recipient.
         */
        public long recipientIndex;
        /**
         * These five indices name list columns whose elements are WalletItem rows. validateTable
         * checks each of them against the same class_WalletItem table.
         */
        public long ticketsIndex;
        public long subscriptionTicketsIndex;
        public long activeTicketsIndex;
        public long availableTicketsIndex;
        public long expiredTicketsIndex;
        /**
         * List column of CartItem rows, read through getGroups.
         */
        public long cartIndex;
        /**
         * Both queue columns hold InteractorDataModel rows; getAttachments reads logoutQueue and
         * getTags reads offlineQueue.
         */
        public long logoutQueueIndex;
        public long offlineQueueIndex;

        /**
         * validateTable is the only shown caller and passes the Realm path as str. Each name is
         * resolved through the inherited a(str, table, "User", name), and the resulting index is
         * also stored in map under the same name. The map handed to a(map) at the end therefore
         * holds exactly the values of the fields.
         */
        UserColumnInfo(String str,
            Table table) {
            // The map ends with 25 entries, one per column, keyed by column name with the index
            // boxed as a Long.
            HashMap map = new HashMap(25);
            // The string columns come first: token, email, password, firstName, surname and
            // displayName.
            this.tokenIndex =
                a(
                    str, table, 
                    "User",
                    "token");
            map.put("token", Long.valueOf(
                this.tokenIndex));
            this.emailIndex =
                a(
                    str, table, 
                    "User",
                    "email");
            map.put("email", Long.valueOf(
                this.emailIndex));
            this.passwordIndex =
                a(
                    str, table, 
                    "User",
                    "password");
            map.put("password", Long.valueOf(
                this.passwordIndex));
            this.firstNameIndex =
                a(
                    str, table, 
                    "User",
                    "firstName");
            map.put("firstName", Long.valueOf(
                this.firstNameIndex));
            this.surnameIndex =
                a(
                    str, table, 
                    "User",
                    "surname");
            map.put("surname", Long.valueOf(
                this.surnameIndex));
            this.displayNameIndex =
                a(
                    str, table, 
                    "User",
                    "displayName");
            map.put("displayName", Long.valueOf(
                this.displayNameIndex));
            // id is the first non-string column, followed by the six boolean columns.
            this.idIndex =
                a(
                    str, table, 
                    "User",
                    "id");
            map.put("id", Long.valueOf(
                this.idIndex));
            this.isBlockedIndex =
                a(
                    str, table, 
                    "User",
                    "isBlocked");
            map.put("isBlocked", Long.valueOf(
                this.isBlockedIndex));
            this.isLoggedInIndex =
                a(
                    str, table, 
                    "User",
                    "isLoggedIn");
            map.put("isLoggedIn", Long.valueOf(
                this.isLoggedInIndex));
            this.isRegisteredIndex =
                a(
                    str, table, 
                    "User",
                    "isRegistered");
            map.put("isRegistered", Long.valueOf(
                this.isRegisteredIndex));
            this.isActivatedIndex =
                a(
                    str, table, 
                    "User",
                    "isActivated");
            map.put("isActivated", Long.valueOf(
                this.isActivatedIndex));
            this.isTermsAcceptedIndex =
                a(
                    str, table, 
                    "User",
                    "isTermsAccepted");
            map.put("isTermsAccepted", Long.valueOf(
                this.isTermsAcceptedIndex));
            this.isNewsAcceptedIndex =
                a(
                    str, table, 
                    "User",
                    "isNewsAccepted");
            map.put("isNewsAccepted", Long.valueOf(
                this.isNewsAcceptedIndex));
            // notificationPrompt is an integer column that may hold null; getCount turns null into
            // a null Integer.
            this.notificationPromptIndex =
                a(
                    str, table, 
                    "User",
                    "notificationPrompt");
            map.put("notificationPrompt", Long.valueOf(
                this.notificationPromptIndex));
            this.lastOfflineDateIndex =
                a(
                    str, table, 
                    "User",
                    "lastOfflineDate");
            map.put("lastOfflineDate", Long.valueOf(
                this.lastOfflineDateIndex));
            this.installIdIndex =
                a(
                    str, table, 
                    "User",
                    "installId");
            map.put("installId", Long.valueOf(
                this.installIdIndex));
            // recipient and the eight list columns follow; their indices resolve the same way as
            // plain columns.
            this.recipientIndex =
                a(
                    str, table, 
                    "User",
                    "recipient");
            map.put("recipient", Long.valueOf(
                this.recipientIndex));
            this.ticketsIndex =
                a(
                    str, table, 
                    "User",
                    "tickets");
            map.put("tickets", Long.valueOf(
                this.ticketsIndex));
            this.subscriptionTicketsIndex =
                a(
                    str, table, 
                    "User",
                    "subscriptionTickets");
            map.put("subscriptionTickets", Long.valueOf(
                this.subscriptionTicketsIndex));
            this.activeTicketsIndex =
                a(
                    str, table, 
                    "User",
                    "activeTickets");
            map.put("activeTickets", Long.valueOf(
                this.activeTicketsIndex));
            this.availableTicketsIndex =
                a(
                    str, table, 
                    "User",
                    "availableTickets");
            map.put("availableTickets", Long.valueOf(
                this.availableTicketsIndex));
            this.expiredTicketsIndex =
                a(
                    str, table, 
                    "User",
                    "expiredTickets");
            map.put("expiredTickets", Long.valueOf(
                this.expiredTicketsIndex));
            this.cartIndex =
                a(
                    str, table, 
                    "User",
                    "cart");
            map.put("cart", Long.valueOf(
                this.cartIndex));
            this.logoutQueueIndex =
                a(
                    str, table, 
                    "User",
                    "logoutQueue");
            map.put("logoutQueue", Long.valueOf(
                this.logoutQueueIndex));
            this.offlineQueueIndex =
                a(
                    str, table, 
                    "User",
                    "offlineQueue");
            map.put("offlineQueue", Long.valueOf(
                this.offlineQueueIndex));
            // Runs only after all 25 fields and map entries are set, so the map given to a(map) is
            // complete.
            a(
                map);
        }

        /**
         * Copies every index from other into this object, then passes other.b() to a(...). other
         * must be a UserColumnInfo, or the cast throws ClassCastException. A column missing from
         * this list keeps its old index after the copy, so the list must match the field list one
         * for one.
         */
        @Override
        public final void a(
            ColumnInfo other) {
            UserColumnInfo userrecordcolumninfo =
                (UserColumnInfo)
                    other;
            this.tokenIndex =
                userrecordcolumninfo.tokenIndex;
            this.emailIndex =
                userrecordcolumninfo.emailIndex;
            this.passwordIndex =
                userrecordcolumninfo.passwordIndex;
            this.firstNameIndex =
                userrecordcolumninfo.firstNameIndex;
            this.surnameIndex =
                userrecordcolumninfo.surnameIndex;
            this.displayNameIndex =
                userrecordcolumninfo.displayNameIndex;
            this.idIndex =
                userrecordcolumninfo.idIndex;
            this.isBlockedIndex =
                userrecordcolumninfo.isBlockedIndex;
            this.isLoggedInIndex =
                userrecordcolumninfo.isLoggedInIndex;
            this.isRegisteredIndex =
                userrecordcolumninfo.isRegisteredIndex;
            this.isActivatedIndex =
                userrecordcolumninfo.isActivatedIndex;
            this.isTermsAcceptedIndex =
                userrecordcolumninfo.isTermsAcceptedIndex;
            this.isNewsAcceptedIndex =
                userrecordcolumninfo.isNewsAcceptedIndex;
            this.notificationPromptIndex =
                userrecordcolumninfo.notificationPromptIndex;
            this.lastOfflineDateIndex =
                userrecordcolumninfo.lastOfflineDateIndex;
            this.installIdIndex =
                userrecordcolumninfo.installIdIndex;
            this.recipientIndex =
                userrecordcolumninfo.recipientIndex;
            this.ticketsIndex =
                userrecordcolumninfo.ticketsIndex;
            this.subscriptionTicketsIndex =
                userrecordcolumninfo.subscriptionTicketsIndex;
            this.activeTicketsIndex =
                userrecordcolumninfo.activeTicketsIndex;
            this.availableTicketsIndex =
                userrecordcolumninfo.availableTicketsIndex;
            this.expiredTicketsIndex =
                userrecordcolumninfo.expiredTicketsIndex;
            this.cartIndex =
                userrecordcolumninfo.cartIndex;
            this.logoutQueueIndex =
                userrecordcolumninfo.logoutQueueIndex;
            this.offlineQueueIndex =
                userrecordcolumninfo.offlineQueueIndex;
            // Runs after the 25 index copies and forwards whatever other.b() returns, so both the
            // fields and that inherited value come from other.
            a(
                userrecordcolumninfo.b());
        }

        /**
         * Returns the inherited clone cast to UserColumnInfo. The class implements Cloneable,
         * which is what lets a chain that reaches Object.clone succeed instead of throwing
         * CloneNotSupportedException.
         */
        @Override
        public final UserColumnInfo clone() {
            return (UserColumnInfo)
                super.clone();
        }
    }

    /**
     * Set only by initialize, at the same time as proxyState. Accessors reach it only after the
     * proxyState null test, so it is never read while still null.
     */
    private UserColumnInfo columnInfo;
    /**
     * List caches, one per list column. Each is filled on the first call to its getter:
     * expiredTickets by getEntries, availableTickets by getItems, activeTickets by getChildren,
     * subscriptionTickets by getLinks and tickets by getParents. Nothing in this class clears
     * them, so later calls return the same RealmList instance.
     */
    private RealmList<WalletItem> expiredTicketsCache;
    private RealmList<WalletItem> availableTicketsCache;
    private RealmList<WalletItem> activeTicketsCache;
    private RealmList<WalletItem> subscriptionTicketsCache;
    private RealmList<WalletItem> ticketsCache;
    /**
     * Filled by getGroups on first use and returned unchanged afterwards.
     */
    private RealmList<CartItem> cartCache;
    /**
     * logoutQueueCache is filled by getAttachments and offlineQueueCache by getTags, each on first
     * use.
     */
    private RealmList<InteractorDataModel> logoutQueueCache;
    private RealmList<InteractorDataModel> offlineQueueCache;
    /**
     * Null until initialize runs. The constructor and every accessor test it first;
     * realmGet$proxyState returns it without that test.
     */
    private ProxyState<User> proxyState;

    /**
     * The null test is needed because proxyState has no initializer. If the User constructor
     * reaches an overridden accessor before this body runs, that accessor has already called
     * initialize, and its state must not be replaced. proxyState.g() runs only after proxyState is
     * known to be non-null.
     */
    UserRealmProxy() {
        if (proxyState == null)
            initialize();
        proxyState.g();
    }

    /**
     * Builds a new managed User through realm.a(User.class, false, empty list) and fills it from
     * record column by column, recursing into the recipient link and the eight lists. If record is
     * already a key in cache, the object copied earlier in this pass is returned and nothing is
     * created. flag is not read here; it is passed unchanged to every nested copyOrUpdate.
     */
    public static User copy(Realm realm, User record, boolean flag, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(record);
        if(cachedRealmObject != null)
            return (User) cachedRealmObject;
        User realmObject = (User) realm.a(User.class, false, Collections.emptyList());
        // The new object is registered before any nested copy runs. A nested copy that meets this
        // same record and consults cache therefore gets this object instead of creating another
        // one.
        cache.put(record, (RealmObjectProxy) realmObject);
        // Each line reads a value with one accessor and writes it with the accessor that uses the
        // same column: getIcon and setTitle use token, getName and setBadge email, getLabel and
        // setNote password.
        realmObject.setTitle(record.getIcon());
        realmObject.setBadge(record.getName());
        realmObject.setNote(record.getLabel());
        // getOwner and setIconName use firstName, getKey and setDescription surname, getUrl and
        // setSubtitle displayName.
        realmObject.setIconName(record.getOwner());
        realmObject.setDescription(record.getKey());
        realmObject.setSubtitle(record.getUrl());
        // getRevision and setPriority both use id. The value passes through as an int and is
        // widened to long on write.
        realmObject.setPriority(record.getRevision());
        // The six boolean pairs are isPublic/setEditable on isBlocked, isDeleted/setLocked on
        // isLoggedIn, isArchived/setVisible on isRegistered, isRequired/setFlagged on isActivated,
        // isEnabled/setHidden on isTermsAccepted, and isActive/setSelected on isNewsAccepted.
        realmObject.setEditable(record.isPublic());
        realmObject.setLocked(record.isDeleted());
        realmObject.setVisible(record.isArchived());
        realmObject.setFlagged(record.isRequired());
        realmObject.setHidden(record.isEnabled());
        realmObject.setSelected(record.isActive());
        // getCount can return null. setCount then nulls notificationPrompt instead of writing
        // zero, so a missing value stays missing in the copy.
        realmObject.setCount(record.getCount());
        // getTimestamp and setTimestamp use lastOfflineDate, and getCode and setColor use
        // installId.
        realmObject.setTimestamp(record.getTimestamp());
        realmObject.setColor(record.getCode());
        // The recipient link is resolved through cache first, so a Recipient reached twice in one
        // copy pass is linked to one managed object. Otherwise RecipientRealmProxy.copyOrUpdate
        // produces it.
        Recipient recipient = record.getStatus();
        if(recipient != null) {
            Recipient cachedRecipient = (Recipient) cache.get(recipient);
            if(cachedRecipient != null)
                realmObject.setStatus(cachedRecipient);
            else
                realmObject.setStatus(RecipientRealmProxy.copyOrUpdate(realm, recipient, flag, cache));
        } else {
            // A null source link is written as a null link, not skipped.
            realmObject.setStatus(null);
        }

        // Elements are appended to the tickets list of the new object, in source order. A null
        // source list leaves the target list untouched. Example: with three source tickets where
        // only the second is in cache, the first and third go through
        // WalletItemRealmProxy.copyOrUpdate, and the cached second is added as it is.
        RealmList<WalletItem> parents = record.getParents();
        if(parents != null)
        {
            RealmList<WalletItem> parentsNew = realmObject.getParents();
            for(int i = 0; i < parents.size(); i++) {
                WalletItem cachedItem = (WalletItem) cache.get(parents.get(i));
                if(cachedItem != null)
                    parentsNew.add(cachedItem);
                else
                    parentsNew.add(WalletItemRealmProxy.copyOrUpdate(realm, parents.get(i), flag, cache));
            }
        }
        // Same loop for the subscriptionTickets list, read with getLinks on both sides.
        RealmList<WalletItem> links = record.getLinks();
        if(links != null)
        {
            RealmList<WalletItem> linksNew = realmObject.getLinks();
            for(int i = 0; i < links.size(); i++) {
                WalletItem cachedItem = (WalletItem) cache.get(links.get(i));
                if(cachedItem != null)
                    linksNew.add(cachedItem);
                else
                    linksNew.add(WalletItemRealmProxy.copyOrUpdate(realm, links.get(i), flag, cache));
            }
        }
        // Same loop for activeTickets, through getChildren. The local name linksNew is reused from
        // the loop above but holds a different list.
        RealmList<WalletItem> children = record.getChildren();
        if(children != null)
        {
            RealmList<WalletItem> linksNew = realmObject.getChildren();
            for(int i = 0; i < children.size(); i++) {
                WalletItem cachedItem = (WalletItem) cache.get(children.get(i));
                if(cachedItem != null)
                    linksNew.add(cachedItem);
                else
                    linksNew.add(WalletItemRealmProxy.copyOrUpdate(realm, children.get(i), flag, cache));
            }
        }
        // Same loop for availableTickets, through getItems.
        RealmList<WalletItem> items = record.getItems();
        if(items != null)
        {
            RealmList<WalletItem> linksNew = realmObject.getItems();
            for(int i = 0; i < items.size(); i++) {
                WalletItem cachedItem = (WalletItem) cache.get(items.get(i));
                if(cachedItem != null)
                    linksNew.add(cachedItem);
                else
                    linksNew.add(WalletItemRealmProxy.copyOrUpdate(realm, items.get(i), flag, cache));
            }
        }
        // Same loop for expiredTickets, through getEntries.
        RealmList<WalletItem> entries = record.getEntries();
        if(entries != null)
        {
            RealmList<WalletItem> linksNew = realmObject.getEntries();
            for(int i = 0; i < entries.size(); i++) {
                WalletItem cachedItem = (WalletItem) cache.get(entries.get(i));
                if(cachedItem != null)
                    linksNew.add(cachedItem);
                else
                    linksNew.add(WalletItemRealmProxy.copyOrUpdate(realm, entries.get(i), flag, cache));
            }
        }
        // Same loop for the cart list, whose elements are CartItem and are copied by
        // CartItemRealmProxy.copyOrUpdate.
        RealmList<CartItem> groups = record.getGroups();
        if(groups != null)
        {
            RealmList<CartItem> linksNew = realmObject.getGroups();
            for(int i = 0; i < groups.size(); i++) {
                CartItem cartItem = (CartItem) cache.get(groups.get(i));
                if(cartItem != null)
                    linksNew.add(cartItem);
                else
                    linksNew.add(CartItemRealmProxy.copyOrUpdate(realm, groups.get(i), flag, cache));
            }
        }
        // Same loop for logoutQueue, through getAttachments. Its elements are InteractorDataModel
        // and are copied by InteractorDataModelRealmProxy.copyOrUpdate.
        RealmList<InteractorDataModel> attachments = record.getAttachments();
        if(attachments != null)
        {
            RealmList<InteractorDataModel> linksNew = realmObject.getAttachments();
            for(int i = 0; i < attachments.size(); i++) {
                InteractorDataModel dataModel = (InteractorDataModel) cache.get(attachments.get(i));
                if(dataModel != null)
                    linksNew.add(dataModel);
                else
                    linksNew.add(InteractorDataModelRealmProxy.copyOrUpdate(realm, attachments.get(i), flag, cache));
            }
        }
        // Same loop for offlineQueue, through getTags.
        RealmList<InteractorDataModel> tags = record.getTags();
        if(tags != null)
        {
            RealmList<InteractorDataModel> linksNew = realmObject.getTags();
            for(int i = 0; i < tags.size(); i++) {
                InteractorDataModel dataModel = (InteractorDataModel) cache.get(tags.get(i));
                if(dataModel != null)
                    linksNew.add(dataModel);
                else
                    linksNew.add(InteractorDataModelRealmProxy.copyOrUpdate(realm, tags.get(i), flag, cache));
            }
        }
        // The returned object is the one stored in cache for record.
        return realmObject;
    }

    /**
     * When realmSchema.a("User") is false, builds the User schema from 25 properties in the same
     * order as initTable and the UserColumnInfo constructor, and returns it. Otherwise it returns
     * realmSchema.c("User") without changes.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        // The target schemas of link properties are created inside this branch, only when they are
        // absent, and before the property that refers to them.
        if(!realmSchema.a("User")) {
            realmObjectSchema = realmSchema.b("User");
            // The six string properties and installId pass false as the last flag.
            Property property = new Property("token", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a(property);
            property = new Property("email", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a(property);
            property = new Property("password", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a(property);
            property = new Property("firstName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a(property);
            property = new Property("surname", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a(property);
            property = new Property("displayName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a(property);
            // id, the six booleans and lastOfflineDate pass true as the last flag. initTable
            // passes the opposite value for each of these columns, and validateTable tests the
            // same split.
            property = new Property("id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.a(property);
            property = new Property("isBlocked", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.a(property);
            property = new Property("isLoggedIn", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.a(property);
            property = new Property("isRegistered", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.a(property);
            property = new Property("isActivated", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.a(property);
            property = new Property("isTermsAccepted", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.a(property);
            property = new Property("isNewsAccepted", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.a(property);
            // notificationPrompt is an integer but passes false like the strings, which matches
            // getCount returning a nullable Integer.
            property = new Property("notificationPrompt", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.a(property);
            property = new Property("lastOfflineDate", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.a(property);
            property = new Property("installId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a(property);
            // The Recipient schema is created first when it is absent, so
            // realmSchema.c("Recipient") has a target to give the link property.
            if(!realmSchema.a("Recipient"))
                RecipientRealmProxy.createRealmObjectSchema(realmSchema);
            property = new Property("recipient", RealmFieldType.OBJECT, realmSchema.c("Recipient"));
            realmObjectSchema.a(property);
            // All five ticket lists point at WalletItem, and the absence check is repeated before
            // each of them.
            if(!realmSchema.a("WalletItem"))
                WalletItemRealmProxy.createRealmObjectSchema(realmSchema);
            property = new Property("tickets", RealmFieldType.LIST, realmSchema.c("WalletItem"));
            realmObjectSchema.a(property);
            if(!realmSchema.a("WalletItem"))
                WalletItemRealmProxy.createRealmObjectSchema(realmSchema);
            property = new Property("subscriptionTickets", RealmFieldType.LIST, realmSchema.c("WalletItem"));
            realmObjectSchema.a(property);
            if(!realmSchema.a("WalletItem"))
                WalletItemRealmProxy.createRealmObjectSchema(realmSchema);
            property = new Property("activeTickets", RealmFieldType.LIST, realmSchema.c("WalletItem"));
            realmObjectSchema.a(property);
            if(!realmSchema.a("WalletItem"))
                WalletItemRealmProxy.createRealmObjectSchema(realmSchema);
            property = new Property("availableTickets", RealmFieldType.LIST, realmSchema.c("WalletItem"));
            realmObjectSchema.a(property);
            if(!realmSchema.a("WalletItem"))
                WalletItemRealmProxy.createRealmObjectSchema(realmSchema);
            property = new Property("expiredTickets", RealmFieldType.LIST, realmSchema.c("WalletItem"));
            realmObjectSchema.a(property);
            // cart needs the CartItem schema, created here when absent.
            if(!realmSchema.a("CartItem"))
                CartItemRealmProxy.createRealmObjectSchema(realmSchema);
            property = new Property("cart", RealmFieldType.LIST, realmSchema.c("CartItem"));
            realmObjectSchema.a(property);
            // Both queues need the InteractorDataModel schema, checked again before each queue.
            if(!realmSchema.a("InteractorDataModel"))
                InteractorDataModelRealmProxy.createRealmObjectSchema(realmSchema);
            property = new Property("logoutQueue", RealmFieldType.LIST, realmSchema.c("InteractorDataModel"));
            realmObjectSchema.a(property);
            if(!realmSchema.a("InteractorDataModel"))
                InteractorDataModelRealmProxy.createRealmObjectSchema(realmSchema);
            property = new Property("offlineQueue", RealmFieldType.LIST, realmSchema.c("InteractorDataModel"));
            realmObjectSchema.a(property);
            return realmObjectSchema;
        } else {
            // An existing User schema is returned as it is and is not compared against these 25
            // properties.
            realmObjectSchema = realmSchema.c("User");
            return realmObjectSchema;
        }
    }

    /**
     * When sharedRealm.d("class_User") is false, creates the table through sharedRealm.c and adds
     * the 25 columns in field order, then returns it. An existing table is returned without
     * changes; validateTable is what compares it with the model.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if(!sharedRealm.d("class_User")) {
            table = sharedRealm.c("class_User");
            // Strings pass true as the last argument, the opposite of their flag in
            // createRealmObjectSchema.
            table.a(RealmFieldType.STRING, "token", true);
            table.a(RealmFieldType.STRING, "email", true);
            table.a(RealmFieldType.STRING, "password", true);
            table.a(RealmFieldType.STRING, "firstName", true);
            table.a(RealmFieldType.STRING, "surname", true);
            table.a(RealmFieldType.STRING, "displayName", true);
            // id, the booleans and lastOfflineDate pass false.
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.BOOLEAN, "isBlocked", false);
            table.a(RealmFieldType.BOOLEAN, "isLoggedIn", false);
            table.a(RealmFieldType.BOOLEAN, "isRegistered", false);
            table.a(RealmFieldType.BOOLEAN, "isActivated", false);
            table.a(RealmFieldType.BOOLEAN, "isTermsAccepted", false);
            table.a(RealmFieldType.BOOLEAN, "isNewsAccepted", false);
            // notificationPrompt passes true like the strings, which keeps it able to hold the
            // null that getCount and setCount use.
            table.a(RealmFieldType.INTEGER, "notificationPrompt", true);
            table.a(RealmFieldType.INTEGER, "lastOfflineDate", false);
            table.a(RealmFieldType.STRING, "installId", true);
            // Each link target table is initialized first when absent, so sharedRealm.c can give
            // the link column its target.
            if(!sharedRealm.d("class_Recipient"))
                RecipientRealmProxy.initTable(sharedRealm);
            table.a(RealmFieldType.OBJECT, "recipient", sharedRealm.c("class_Recipient"));
            if(!sharedRealm.d("class_WalletItem"))
                WalletItemRealmProxy.initTable(sharedRealm);
            // The five ticket lists share class_WalletItem, checked before each of them.
            table.a(RealmFieldType.LIST, "tickets", sharedRealm.c("class_WalletItem"));
            if(!sharedRealm.d("class_WalletItem"))
                WalletItemRealmProxy.initTable(sharedRealm);
            table.a(RealmFieldType.LIST, "subscriptionTickets", sharedRealm.c("class_WalletItem"));
            if(!sharedRealm.d("class_WalletItem"))
                WalletItemRealmProxy.initTable(sharedRealm);
            table.a(RealmFieldType.LIST, "activeTickets", sharedRealm.c("class_WalletItem"));
            if(!sharedRealm.d("class_WalletItem"))
                WalletItemRealmProxy.initTable(sharedRealm);
            table.a(RealmFieldType.LIST, "availableTickets", sharedRealm.c("class_WalletItem"));
            if(!sharedRealm.d("class_WalletItem"))
                WalletItemRealmProxy.initTable(sharedRealm);
            table.a(RealmFieldType.LIST, "expiredTickets", sharedRealm.c("class_WalletItem"));
            // cart links to class_CartItem; both queue columns link to class_InteractorDataModel.
            if(!sharedRealm.d("class_CartItem"))
                CartItemRealmProxy.initTable(sharedRealm);
            table.a(RealmFieldType.LIST, "cart", sharedRealm.c("class_CartItem"));
            if(!sharedRealm.d("class_InteractorDataModel"))
                InteractorDataModelRealmProxy.initTable(sharedRealm);
            table.a(RealmFieldType.LIST, "logoutQueue", sharedRealm.c("class_InteractorDataModel"));
            if(!sharedRealm.d("class_InteractorDataModel"))
                InteractorDataModelRealmProxy.initTable(sharedRealm);
            table.a(RealmFieldType.LIST, "offlineQueue", sharedRealm.c("class_InteractorDataModel"));
            table.b("");
            return table;
        } else {
            // An existing table is returned without any column check.
            table = sharedRealm.c("class_User");
            return table;
        }
    }

    // Checks that the stored "class_User" table matches the fields of this model.
    public static UserColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A Realm with no class_User table fails here, before any column is read.
        if(!sharedRealm.d("class_User"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "The 'User' class is missing from the schema for this Realm.");
        Table table = sharedRealm.c("class_User");
        // Exactly 25 columns passes. Fewer always throws. More throws unless allowExtraColumns is
        // set, in which case the count is logged and checking goes on. Example: 27 columns with
        // allowExtraColumns true logs 27 and continues; 24 columns throws whatever the flag.
        long columnCount = table.h();
        if(columnCount != 25L) {
            if(columnCount < 25L)
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field count is less than expected - expected 25 but was " + columnCount);
            if(!allowExtraColumns)
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field count is more than expected - expected 25 but was " + columnCount);
            RealmLog.a("Field count is more than expected - expected 25 but was %1$d", Long.valueOf(columnCount));
        }
        // Maps every column name to its type, including extra columns. The checks below look
        // columns up by name, so column order in the file does not matter here.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for(long i = 0L; i < columnCount; i += 1L)
            columnTypes.put(table.e(i), table.f(i));
        // Column indices are resolved before the field checks, because the nullability and link
        // checks take an index from columnInfo.
        UserColumnInfo columnInfo = new UserColumnInfo(sharedRealm.getPath(), table);
        // Any table for which table.k() is true fails here. The message names the column at
        // table.j().
        if(table.k())
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Primary Key defined for field " + table.e(table.j()) + " was removed.");
        // Each plain field goes through the same three steps: the name must exist, its type must
        // match, and then the table.k(index) test. The first failing step throws, so later fields
        // are not checked.
        if(!columnTypes.containsKey("token"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("token") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'String' for field 'token' in existing Realm file.");
        // For the string columns the table.k(index) test must be true; a false result throws.
        if(!table.k(columnInfo.tokenIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'token' is required. Either set @Required to field 'token' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("email"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("email") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'String' for field 'email' in existing Realm file.");
        if(!table.k(columnInfo.emailIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("password"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'password' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("password") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'String' for field 'password' in existing Realm file.");
        if(!table.k(columnInfo.passwordIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'password' is required. Either set @Required to field 'password' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("firstName"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("firstName") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'String' for field 'firstName' in existing Realm file.");
        if(!table.k(columnInfo.firstNameIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("surname"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'surname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("surname") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'String' for field 'surname' in existing Realm file.");
        if(!table.k(columnInfo.surnameIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'surname' is required. Either set @Required to field 'surname' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("displayName"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'displayName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("displayName") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'String' for field 'displayName' in existing Realm file.");
        if(!table.k(columnInfo.displayNameIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'displayName' is required. Either set @Required to field 'displayName' or migrate using RealmObjectSchema.setNullable().");
        // id is INTEGER and, unlike the strings, must fail the table.k(index) test.
        if(!columnTypes.containsKey("id"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("id") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'int' for field 'id' in existing Realm file.");
        if(table.k(columnInfo.idIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("isBlocked"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'isBlocked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        // All six booleans need BOOLEAN type and must fail table.k(index), like id.
        if(columnTypes.get("isBlocked") != RealmFieldType.BOOLEAN)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'boolean' for field 'isBlocked' in existing Realm file.");
        if(table.k(columnInfo.isBlockedIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'isBlocked' does support null values in the existing Realm file. Use corresponding boxed type for field 'isBlocked' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("isLoggedIn"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'isLoggedIn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("isLoggedIn") != RealmFieldType.BOOLEAN)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'boolean' for field 'isLoggedIn' in existing Realm file.");
        if(table.k(columnInfo.isLoggedInIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'isLoggedIn' does support null values in the existing Realm file. Use corresponding boxed type for field 'isLoggedIn' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("isRegistered"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'isRegistered' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("isRegistered") != RealmFieldType.BOOLEAN)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'boolean' for field 'isRegistered' in existing Realm file.");
        if(table.k(columnInfo.isRegisteredIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'isRegistered' does support null values in the existing Realm file. Use corresponding boxed type for field 'isRegistered' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("isActivated"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'isActivated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("isActivated") != RealmFieldType.BOOLEAN)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'boolean' for field 'isActivated' in existing Realm file.");
        if(table.k(columnInfo.isActivatedIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'isActivated' does support null values in the existing Realm file. Use corresponding boxed type for field 'isActivated' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("isTermsAccepted"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'isTermsAccepted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("isTermsAccepted") != RealmFieldType.BOOLEAN)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'boolean' for field 'isTermsAccepted' in existing Realm file.");
        if(table.k(columnInfo.isTermsAcceptedIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'isTermsAccepted' does support null values in the existing Realm file. Use corresponding boxed type for field 'isTermsAccepted' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("isNewsAccepted"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'isNewsAccepted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("isNewsAccepted") != RealmFieldType.BOOLEAN)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'boolean' for field 'isNewsAccepted' in existing Realm file.");
        if(table.k(columnInfo.isNewsAcceptedIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'isNewsAccepted' does support null values in the existing Realm file. Use corresponding boxed type for field 'isNewsAccepted' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("notificationPrompt"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'notificationPrompt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("notificationPrompt") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'Integer' for field 'notificationPrompt' in existing Realm file.");
        // notificationPrompt is INTEGER but must pass table.k(index), unlike id and
        // lastOfflineDate. This matches its flags in initTable and createRealmObjectSchema.
        if(!table.k(columnInfo.notificationPromptIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'notificationPrompt' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'notificationPrompt' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("lastOfflineDate"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'lastOfflineDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("lastOfflineDate") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'long' for field 'lastOfflineDate' in existing Realm file.");
        // lastOfflineDate must fail the test, like id.
        if(table.k(columnInfo.lastOfflineDateIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'lastOfflineDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastOfflineDate' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("installId"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'installId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("installId") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'String' for field 'installId' in existing Realm file.");
        // installId follows the same rules as the other strings.
        if(!table.k(columnInfo.installIdIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Field 'installId' is required. Either set @Required to field 'installId' or migrate using RealmObjectSchema.setNullable().");
        // A link column needs OBJECT type and an existing class_Recipient table. The table that
        // table.g returns for the column is then compared with class_Recipient through a(...), and
        // the i() values of both go into the message on mismatch.
        if(!columnTypes.containsKey("recipient"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing field 'recipient' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("recipient") != RealmFieldType.OBJECT)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Recipient' for field 'recipient'");
        if(!sharedRealm.d("class_Recipient"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing class 'class_Recipient' for field 'recipient'");
        Table recipientTable = sharedRealm.c("class_Recipient");
        if(!table.g(columnInfo.recipientIndex).a(recipientTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid RealmObject for field 'recipient': '" + table.g(columnInfo.recipientIndex).i() + "' expected - was '"
                + recipientTable.i() + "'");
        // List columns skip the nullability test. Each one needs LIST type, its target table, and
        // a matching table from table.g for its index.
        if(!columnTypes.containsKey("tickets"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tickets'");
        if(columnTypes.get("tickets") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'WalletItem' for field 'tickets'");
        // The five ticket columns each check class_WalletItem separately, so the error message
        // names the first failing field.
        if(!sharedRealm.d("class_WalletItem"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing class 'class_WalletItem' for field 'tickets'");
        Table ticketsTable = sharedRealm.c("class_WalletItem");
        if(!table.g(columnInfo.ticketsIndex).a(ticketsTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid RealmList type for field 'tickets': '" + table.g(columnInfo.ticketsIndex).i() + "' expected - was '"
                + ticketsTable.i() + "'");
        if(!columnTypes.containsKey("subscriptionTickets"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subscriptionTickets'");
        if(columnTypes.get("subscriptionTickets") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'WalletItem' for field 'subscriptionTickets'");
        if(!sharedRealm.d("class_WalletItem"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing class 'class_WalletItem' for field 'subscriptionTickets'");
        Table subscriptionTicketsTable = sharedRealm.c("class_WalletItem");
        if(!table.g(columnInfo.subscriptionTicketsIndex).a(subscriptionTicketsTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid RealmList type for field 'subscriptionTickets': '" + table.g(columnInfo.subscriptionTicketsIndex).i()
                + "' expected - was '" + subscriptionTicketsTable.i() + "'");
        if(!columnTypes.containsKey("activeTickets"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'activeTickets'");
        if(columnTypes.get("activeTickets") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'WalletItem' for field 'activeTickets'");
        if(!sharedRealm.d("class_WalletItem"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing class 'class_WalletItem' for field 'activeTickets'");
        Table activeTicketsTable = sharedRealm.c("class_WalletItem");
        if(!table.g(columnInfo.activeTicketsIndex).a(activeTicketsTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid RealmList type for field 'activeTickets': '" + table.g(columnInfo.activeTicketsIndex).i() + "' expected - was '"
                + activeTicketsTable.i() + "'");
        if(!columnTypes.containsKey("availableTickets"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'availableTickets'");
        if(columnTypes.get("availableTickets") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'WalletItem' for field 'availableTickets'");
        if(!sharedRealm.d("class_WalletItem"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing class 'class_WalletItem' for field 'availableTickets'");
        Table availableTicketsTable = sharedRealm.c("class_WalletItem");
        if(!table.g(columnInfo.availableTicketsIndex).a(availableTicketsTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid RealmList type for field 'availableTickets': '" + table.g(columnInfo.availableTicketsIndex).i() + "' expected - was '"
                + availableTicketsTable.i() + "'");
        if(!columnTypes.containsKey("expiredTickets"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expiredTickets'");
        if(columnTypes.get("expiredTickets") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'WalletItem' for field 'expiredTickets'");
        if(!sharedRealm.d("class_WalletItem"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing class 'class_WalletItem' for field 'expiredTickets'");
        Table expiredTicketsTable = sharedRealm.c("class_WalletItem");
        if(!table.g(columnInfo.expiredTicketsIndex).a(expiredTicketsTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid RealmList type for field 'expiredTickets': '" + table.g(columnInfo.expiredTicketsIndex).i() + "' expected - was '"
                + expiredTicketsTable.i() + "'");
        // cart must point at class_CartItem.
        if(!columnTypes.containsKey("cart"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cart'");
        if(columnTypes.get("cart") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CartItem' for field 'cart'");
        if(!sharedRealm.d("class_CartItem"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CartItem' for field 'cart'");
        Table cartTable = sharedRealm.c("class_CartItem");
        if(!table.g(columnInfo.cartIndex).a(cartTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid RealmList type for field 'cart': '" + table.g(columnInfo.cartIndex).i() + "' expected - was '" + cartTable.i()
                + "'");
        // Both queues must point at class_InteractorDataModel.
        if(!columnTypes.containsKey("logoutQueue"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'logoutQueue'");
        if(columnTypes.get("logoutQueue") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'InteractorDataModel' for field 'logoutQueue'");
        if(!sharedRealm.d("class_InteractorDataModel"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing class 'class_InteractorDataModel' for field 'logoutQueue'");
        Table logoutQueueTable = sharedRealm.c("class_InteractorDataModel");
        if(!table.g(columnInfo.logoutQueueIndex).a(logoutQueueTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid RealmList type for field 'logoutQueue': '" + table.g(columnInfo.logoutQueueIndex).i() + "' expected - was '"
                + logoutQueueTable.i() + "'");
        if(!columnTypes.containsKey("offlineQueue"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'offlineQueue'");
        if(columnTypes.get("offlineQueue") != RealmFieldType.LIST)
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid type 'InteractorDataModel' for field 'offlineQueue'");
        if(!sharedRealm.d("class_InteractorDataModel"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Missing class 'class_InteractorDataModel' for field 'offlineQueue'");
        Table offlineQueueTable = sharedRealm.c("class_InteractorDataModel");
        if(!table.g(columnInfo.offlineQueueIndex).a(offlineQueueTable))
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                "Invalid RealmList type for field 'offlineQueue': '" + table.g(columnInfo.offlineQueueIndex).i() + "' expected - was '"
                + offlineQueueTable.i() + "'");
        // Reached only when every check passed. The returned indices are the ones the checks
        // themselves used.
        return columnInfo;
    }

    /**
     * Two proxies are equal when their proxyState.c() paths, their tables' i() values and their
     * row indexes all match; hashCode uses the same three values. A subclass instance is never
     * equal, because the class must be exactly UserRealmProxy.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj != null) {
            Class clazz = obj.getClass();
            if(UserRealmProxy.class == clazz) {
                UserRealmProxy other = (UserRealmProxy) obj;
                String s = proxyState.c().getPath();
                String s1 = other.proxyState.c().getPath();
                // Null-safe: two null values count as equal, and a single null counts as
                // different.
                if(s != null ? !s.equals(s1) : s1 != null)
                    return false;
                s = proxyState.d().getTable().i();
                s1 = other.proxyState.d().getTable().i();
                if(s != null ? !s.equals(s1) : s1 != null)
                    return false;
                // Compared last, so it is reached only when path and table match.
                return proxyState.d().getIndex() == other.proxyState.d().getIndex();
            }
        }
        return false;
    }

    /**
     * Reads lastOfflineDate. In all getters, proxyState.c().c() runs before the row is touched,
     * and a new accessor should keep that order.
     */
    @Override
    public long getTimestamp() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getLong(columnInfo.lastOfflineDateIndex);
    }

    /**
     * Returns the logoutQueue list, wrapped around the row's link list on first call and cached
     * afterwards. Changes made through one returned list are seen through every later call,
     * because they share the instance.
     */
    @Override
    public RealmList<InteractorDataModel> getAttachments() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        if(logoutQueueCache != null)
            return logoutQueueCache;
        Class<InteractorDataModel> clazz = InteractorDataModel.class;
        LinkView linkview = proxyState.d().getLinkList(columnInfo.logoutQueueIndex);
        logoutQueueCache = new RealmList<>(clazz, linkview, proxyState.c());
        return logoutQueueCache;
    }

    /**
     * Returns the expiredTickets list, cached the same way as the other lists.
     */
    @Override
    public RealmList<WalletItem> getEntries() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        if(expiredTicketsCache != null)
            return expiredTicketsCache;
        Class<WalletItem> clazz = WalletItem.class;
        LinkView linkview = proxyState.d().getLinkList(columnInfo.expiredTicketsIndex);
        expiredTicketsCache = new RealmList<>(clazz, linkview, proxyState.c());
        return expiredTicketsCache;
    }

    /**
     * Returns null when the recipient link is null. Otherwise it returns what
     * proxyState.c().a(...) gives for Recipient.class and the linked row index. The result is not
     * cached, so each call makes this lookup again.
     */
    @Override
    public Recipient getStatus() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        Recipient recipient;
        if(proxyState.d().isNullLink(columnInfo.recipientIndex))
            recipient = null;
        else
            recipient = (Recipient)proxyState.c().a(Recipient.class, proxyState.d().getLink(columnInfo.recipientIndex), false, Collections.<String>emptyList());
        return recipient;
    }

    /**
     * Returns the cart list, cached after the first call.
     */
    @Override
    public RealmList<CartItem> getGroups() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        if(cartCache != null)
            return cartCache;
        Class<CartItem> clazz = CartItem.class;
        LinkView linkview = proxyState.d().getLinkList(columnInfo.cartIndex);
        cartCache = new RealmList<>(clazz, linkview, proxyState.c());
        return cartCache;
    }

    /**
     * Reads displayName, the column setSubtitle writes.
     */
    @Override
    public String getUrl() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.displayNameIndex);
    }

    /**
     * Reads firstName, the column setIconName writes.
     */
    @Override
    public String getOwner() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.firstNameIndex);
    }

    /**
     * Reads installId, the column setColor writes.
     */
    @Override
    public String getCode() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.installIdIndex);
    }

    /**
     * Reads surname, the column setDescription writes.
     */
    @Override
    public String getKey() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.surnameIndex);
    }

    /**
     * Reads id, stored as long, and narrows it to int. Example: a stored 4294967297 (2 to the 32nd
     * plus 1) keeps only its low 32 bits and comes back as 1.
     */
    @Override
    public int getRevision() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return (int)proxyState.d().getLong(columnInfo.idIndex);
    }

    /**
     * Reads isActivated, the column setFlagged writes.
     */
    @Override
    public boolean isRequired() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.isActivatedIndex);
    }

    /**
     * Reads notificationPrompt. The isNull test comes first, so a null column yields null instead
     * of a number. Non-null values are narrowed from long to int like getRevision.
     */
    @Override
    public Integer getCount() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        Integer integer;
        if(proxyState.d().isNull(columnInfo.notificationPromptIndex))
            integer = null;
        else
            integer = Integer.valueOf((int)proxyState.d().getLong(columnInfo.notificationPromptIndex));
        return integer;
    }

    /**
     * Returns the offlineQueue list. It caches exactly like the other list getters; only the local
     * variable differs.
     */
    @Override
    public RealmList<InteractorDataModel> getTags() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        RealmList<InteractorDataModel> reallist;
        if(offlineQueueCache != null)
            reallist = offlineQueueCache;
        else
        {
            Class<InteractorDataModel> clazz = InteractorDataModel.class;
            LinkView linkview = proxyState.d().getLinkList(columnInfo.offlineQueueIndex);
            offlineQueueCache = new RealmList<>(clazz, linkview, proxyState.c());
            reallist = offlineQueueCache;
        }
        return reallist;
    }

    /**
     * Returns the tickets list, cached after the first call.
     */
    @Override
    public RealmList<WalletItem> getParents() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        if(ticketsCache != null)
            return ticketsCache;
        Class<WalletItem> clazz = WalletItem.class;
        LinkView linkview = proxyState.d().getLinkList(columnInfo.ticketsIndex);
        ticketsCache = new RealmList<>(clazz, linkview, proxyState.c());
        return ticketsCache;
    }

    /**
     * Reads token, the column setTitle writes.
     */
    @Override
    public String getIcon() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.tokenIndex);
    }

    /**
     * Reads email, the column setBadge writes.
     */
    @Override
    public String getName() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.emailIndex);
    }

    /**
     * Reads isRegistered, the column setVisible writes.
     */
    @Override
    public boolean isArchived() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.isRegisteredIndex);
    }

    /**
     * Reads isTermsAccepted, the column setHidden writes.
     */
    @Override
    public boolean isEnabled() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.isTermsAcceptedIndex);
    }

    /**
     * Reads isNewsAccepted, the column setSelected writes.
     */
    @Override
    public boolean isActive() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.isNewsAcceptedIndex);
    }

    /**
     * Returns the availableTickets list, cached after the first call.
     */
    @Override
    public RealmList<WalletItem> getItems() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        if(availableTicketsCache != null)
            return availableTicketsCache;
        Class<WalletItem> clazz = WalletItem.class;
        LinkView linkview = proxyState.d().getLinkList(columnInfo.availableTicketsIndex);
        availableTicketsCache = new RealmList<>(clazz, linkview, proxyState.c());
        return availableTicketsCache;
    }

    /**
     * Reads password, the column setNote writes.
     */
    @Override
    public String getLabel() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getString(columnInfo.passwordIndex);
    }

    /**
     * Does not call initialize. Because the constructor always initializes, a constructed proxy
     * returns a non-null state here. copyOrUpdate and setStatus call it on other objects.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the activeTickets list, cached after the first call.
     */
    @Override
    public RealmList<WalletItem> getChildren() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        if(activeTicketsCache != null)
            return activeTicketsCache;
        Class<WalletItem> clazz = WalletItem.class;
        LinkView linkview = proxyState.d().getLinkList(columnInfo.activeTicketsIndex);
        activeTicketsCache = new RealmList<>(clazz, linkview, proxyState.c());
        return activeTicketsCache;
    }

    /**
     * Returns the subscriptionTickets list, cached after the first call.
     */
    @Override
    public RealmList<WalletItem> getLinks() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        if(subscriptionTicketsCache != null)
            return subscriptionTicketsCache;
        Class<WalletItem> clazz = WalletItem.class;
        LinkView linkview = proxyState.d().getLinkList(columnInfo.subscriptionTicketsIndex);
        subscriptionTicketsCache = new RealmList<>(clazz, linkview, proxyState.c());
        return subscriptionTicketsCache;
    }

    /**
     * Folds the path, the table's i() value and the row index into one int, with null strings
     * counting as 0. Example: both strings null and row index 5 give (527 * 31) * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String s = proxyState.c().getPath();
        String s1 = proxyState.d().getTable().i();
        long l = proxyState.d().getIndex();
        // The right shift by 32 XORed with l folds the high half of the row index into the low
        // half before the int cast, so indexes that differ only above bit 31 still usually hash
        // differently.
        return ((527 + (s != null ? s.hashCode() : 0)) * 31 + (s1 != null ? s1.hashCode() : 0)) * 31 + (int)(l >>> 32 ^ l);
    }

    // Takes column info, realm and row from the thread's current object context.
    private void initialize() {
        // The context is read once, and four of its values are handed to proxyState in this order
        // through a(...) overloads. objContext.c() must be a UserColumnInfo, or the cast throws
        // ClassCastException.
        BaseRealm.RealmObjectContext objContext = BaseRealm.h.get();
        columnInfo = (UserColumnInfo) objContext.c();
        // proxyState is assigned before its a(...) calls. Any accessor that runs later sees a
        // non-null state and does not call initialize again.
        proxyState = new ProxyState<>(User.class, this);
        proxyState.a(objContext.e());
        proxyState.a(objContext.f());
        proxyState.a(objContext.b());
        proxyState.a(objContext.d());
    }

    /**
     * Reads isBlocked, the column setEditable writes.
     */
    @Override
    public boolean isPublic() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.isBlockedIndex);
    }

    /**
     * Reads isLoggedIn, the column setLocked writes.
     */
    @Override
    public boolean isDeleted() {
        if(proxyState == null)
            initialize();
        proxyState.c().c();
        return proxyState.d().getBoolean(columnInfo.isLoggedInIndex);
    }

    /**
     * Writes email, read by getName. When proxyState.e() is true and proxyState.a() is false, the
     * value is dropped silently.
     */
    @Override
    public void setBadge(String s) {
        if(proxyState == null)
            initialize();
        // While the object is being constructed, values go straight into the table.
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            // A null string becomes a null cell through the table's null overload. A non-null
            // string goes through the string overload of the same a(...).
            if(s == null)
                row.getTable().a(columnInfo.emailIndex, row.getIndex(), true);
            else
                row.getTable().a(columnInfo.emailIndex, row.getIndex(), s, true);
        } else
        {
            // Outside the e() branch, proxyState.c().c() runs first, then the Row setter or
            // setNull does the write.
            proxyState.c().c();
            if(s == null)
                proxyState.d().setNull(columnInfo.emailIndex);
            else
                proxyState.d().setString(columnInfo.emailIndex, s);
        }
    }

    /**
     * Writes notificationPrompt, read by getCount. Null clears the cell; otherwise the int is
     * widened and stored as a long.
     */
    @Override
    public void setCount(Integer integer) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            if(integer == null)
                row.getTable().a(columnInfo.notificationPromptIndex, row.getIndex(), true);
            else
                row.getTable().b(columnInfo.notificationPromptIndex, row.getIndex(), integer.intValue(), true);
        } else
        {
            proxyState.c().c();
            if(integer == null)
                proxyState.d().setNull(columnInfo.notificationPromptIndex);
            else
                proxyState.d().setLong(columnInfo.notificationPromptIndex, integer.intValue());
        }
    }

    /**
     * Writes installId, read by getCode. Null handling matches the other string setters.
     */
    @Override
    public void setColor(String s) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            if(s == null)
                row.getTable().a(columnInfo.installIdIndex, row.getIndex(), true);
            else
                row.getTable().a(columnInfo.installIdIndex, row.getIndex(), s, true);
        } else
        {
            proxyState.c().c();
            if(s == null)
                proxyState.d().setNull(columnInfo.installIdIndex);
            else
                proxyState.d().setString(columnInfo.installIdIndex, s);
        }
    }

    /**
     * Writes surname, read by getKey.
     */
    @Override
    public void setDescription(String s) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            if(s == null)
                row.getTable().a(columnInfo.surnameIndex, row.getIndex(), true);
            else
                row.getTable().a(columnInfo.surnameIndex, row.getIndex(), s, true);
        } else
        {
            proxyState.c().c();
            if(s == null)
                proxyState.d().setNull(columnInfo.surnameIndex);
            else
                proxyState.d().setString(columnInfo.surnameIndex, s);
        }
    }

    /**
     * Writes isBlocked, read by isPublic. A primitive boolean has no null path, so there is only
     * one write per branch.
     */
    @Override
    public void setEditable(boolean flag) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            row.getTable().a(columnInfo.isBlockedIndex, row.getIndex(), flag, true);
        } else
        {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.isBlockedIndex, flag);
        }
    }

    /**
     * Writes isActivated, read by isRequired.
     */
    @Override
    public void setFlagged(boolean flag) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            row.getTable().a(columnInfo.isActivatedIndex, row.getIndex(), flag, true);
        } else
        {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.isActivatedIndex, flag);
        }
    }

    /**
     * Writes isTermsAccepted, read by isEnabled.
     */
    @Override
    public void setHidden(boolean flag) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            row.getTable().a(columnInfo.isTermsAcceptedIndex, row.getIndex(), flag, true);
        } else
        {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.isTermsAcceptedIndex, flag);
        }
    }

    /**
     * Writes firstName, read by getOwner.
     */
    @Override
    public void setIconName(String s) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            if(s == null)
                row.getTable().a(columnInfo.firstNameIndex, row.getIndex(), true);
            else
                row.getTable().a(columnInfo.firstNameIndex, row.getIndex(), s, true);
        } else
        {
            proxyState.c().c();
            if(s == null)
                proxyState.d().setNull(columnInfo.firstNameIndex);
            else
                proxyState.d().setString(columnInfo.firstNameIndex, s);
        }
    }

    /**
     * Writes id, read by getRevision. The int widens to long, so every int fits, and getRevision
     * returns it unchanged.
     */
    @Override
    public void setPriority(int i) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.idIndex, row.getIndex(), i, true);
        } else
        {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.idIndex, i);
        }
    }

    /**
     * Writes lastOfflineDate, read by getTimestamp, as a full long with no narrowing.
     */
    @Override
    public void setTimestamp(long l) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            row.getTable().b(columnInfo.lastOfflineDateIndex, row.getIndex(), l, true);
        } else
        {
            proxyState.c().c();
            proxyState.d().setLong(columnInfo.lastOfflineDateIndex, l);
        }
    }

    /**
     * Writes isNewsAccepted, read by isActive.
     */
    @Override
    public void setSelected(boolean flag) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            row.getTable().a(columnInfo.isNewsAcceptedIndex, row.getIndex(), flag, true);
        } else
        {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.isNewsAcceptedIndex, flag);
        }
    }

    /**
     * Writes isLoggedIn, read by isDeleted.
     */
    @Override
    public void setLocked(boolean flag) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            row.getTable().a(columnInfo.isLoggedInIndex, row.getIndex(), flag, true);
        } else
        {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.isLoggedInIndex, flag);
        }
    }

    /**
     * Writes password, read by getLabel.
     */
    @Override
    public void setNote(String s) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            if(s == null)
                row.getTable().a(columnInfo.passwordIndex, row.getIndex(), true);
            else
                row.getTable().a(columnInfo.passwordIndex, row.getIndex(), s, true);
        } else
        {
            proxyState.c().c();
            if(s == null)
                proxyState.d().setNull(columnInfo.passwordIndex);
            else
                proxyState.d().setString(columnInfo.passwordIndex, s);
        }
    }

    /**
     * Writes displayName, read by getUrl.
     */
    @Override
    public void setSubtitle(String s) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            if(s == null)
                row.getTable().a(columnInfo.displayNameIndex, row.getIndex(), true);
            else
                row.getTable().a(columnInfo.displayNameIndex, row.getIndex(), s, true);
        } else
        {
            proxyState.c().c();
            if(s == null)
                proxyState.d().setNull(columnInfo.displayNameIndex);
            else
                proxyState.d().setString(columnInfo.displayNameIndex, s);
        }
    }

    /**
     * Writes token, read by getIcon.
     */
    @Override
    public void setTitle(String s) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            if(s == null)
                row.getTable().a(columnInfo.tokenIndex, row.getIndex(), true);
            else
                row.getTable().a(columnInfo.tokenIndex, row.getIndex(), s, true);
        } else
        {
            proxyState.c().c();
            if(s == null)
                proxyState.d().setNull(columnInfo.tokenIndex);
            else
                proxyState.d().setString(columnInfo.tokenIndex, s);
        }
    }

    /**
     * Writes isRegistered, read by isArchived.
     */
    @Override
    public void setVisible(boolean flag) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            Row row = proxyState.d();
            row.getTable().a(columnInfo.isRegisteredIndex, row.getIndex(), flag, true);
        } else
        {
            proxyState.c().c();
            proxyState.d().setBoolean(columnInfo.isRegisteredIndex, flag);
        }
    }

    @Override
    public String toString() {
        // When h1.b(this) is false, no column is read at all. Otherwise each field
        // appears under its column name in column order. Lists show only their element type and
        // size, and recipient only "Recipient" or "null".
        if(!h1.b(this))
            return "Invalid object";
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // that column is read twice. Calling a list getter here creates and caches its RealmList
        // if no earlier call has.
        return new StringBuilder("User = [").append("{token:").append(getIcon() != null ? getIcon() : "null").append("}")
            .append(",").append("{email:").append(getName() != null ? getName() : "null").append("}").append(",")
            .append("{password:").append(getLabel() != null ? getLabel() : "null").append("}").append(",").append("{firstName:")
            .append(getOwner() != null ? getOwner() : "null").append("}").append(",").append("{surname:")
            .append(getKey() != null ? getKey() : "null").append("}").append(",").append("{displayName:")
            .append(getUrl() != null ? getUrl() : "null").append("}").append(",").append("{id:").append(getRevision()).append("}")
            .append(",").append("{isBlocked:").append(isPublic()).append("}").append(",").append("{isLoggedIn:")
            .append(isDeleted()).append("}").append(",").append("{isRegistered:").append(isArchived()).append("}").append(",")
            .append("{isActivated:").append(isRequired()).append("}").append(",").append("{isTermsAccepted:").append(isEnabled())
            .append("}").append(",").append("{isNewsAccepted:").append(isActive()).append("}").append(",")
            .append("{notificationPrompt:").append(getCount() != null ? (Object) getCount() : "null").append("}").append(",")
            .append("{lastOfflineDate:").append(getTimestamp()).append("}").append(",").append("{installId:")
            .append(getCode() != null ? getCode() : "null").append("}").append(",").append("{recipient:")
            .append(getStatus() != null ? "Recipient" : "null").append("}").append(",").append("{tickets:")
            .append("RealmList<WalletItem>[").append(getParents().size()).append("]").append("}").append(",")
            .append("{subscriptionTickets:").append("RealmList<WalletItem>[").append(getLinks().size()).append("]")
            .append("}").append(",").append("{activeTickets:").append("RealmList<WalletItem>[").append(getChildren().size())
            .append("]").append("}").append(",").append("{availableTickets:").append("RealmList<WalletItem>[")
            .append(getItems().size()).append("]").append("}").append(",").append("{expiredTickets:")
            .append("RealmList<WalletItem>[").append(getEntries().size()).append("]").append("}").append(",")
            .append("{cart:").append("RealmList<CartItem>[").append(getGroups().size()).append("]").append("}").append(",")
            .append("{logoutQueue:").append("RealmList<InteractorDataModel>[").append(getAttachments().size()).append("]")
            .append("}").append(",").append("{offlineQueue:").append("RealmList<InteractorDataModel>[")
            .append(getTags().size()).append("]").append("}").append("]").toString();
    }

    /**
     * Lists the 25 column names in the same order as the UserColumnInfo fields and initTable.
     */
    static
    {
        ArrayList arraylist = new ArrayList();
        arraylist.add("token");
        arraylist.add("email");
        arraylist.add("password");
        arraylist.add("firstName");
        arraylist.add("surname");
        arraylist.add("displayName");
        arraylist.add("id");
        arraylist.add("isBlocked");
        arraylist.add("isLoggedIn");
        arraylist.add("isRegistered");
        arraylist.add("isActivated");
        arraylist.add("isTermsAccepted");
        arraylist.add("isNewsAccepted");
        arraylist.add("notificationPrompt");
        arraylist.add("lastOfflineDate");
        arraylist.add("installId");
        arraylist.add("recipient");
        arraylist.add("tickets");
        arraylist.add("subscriptionTickets");
        arraylist.add("activeTickets");
        arraylist.add("availableTickets");
        arraylist.add("expiredTickets");
        arraylist.add("cart");
        arraylist.add("logoutQueue");
        arraylist.add("offlineQueue");
        Collections.unmodifiableList(arraylist);
    }

    /**
     * Returns userrecord itself when it is a proxy whose proxyState.c() has the same path as
     * realm. Returns the mapped object when map already holds userrecord. Otherwise it delegates
     * to copy. A proxy whose proxyState.c().a differs from realm.a throws IllegalArgumentException
     * before any copying starts.
     */
    public static User copyOrUpdate(
        Realm realm, User userrecord,
        boolean flag,
        Map<RealmModel, RealmObjectProxy> map)
    {
        boolean flag1 = userrecord instanceof RealmObjectProxy;
        // The thread check runs before the path check, so a proxy from another thread is rejected
        // even when its path matches.
        if(flag1 && ((RealmObjectProxy)userrecord).realmGet$proxyState().c() != null && ((RealmObjectProxy)
            userrecord).realmGet$proxyState().c().a !=
            realm.a)
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // A proxy with a null proxyState.c() skips both checks and is copied like a plain User.
        if(flag1 && ((RealmObjectProxy)
            userrecord).realmGet$proxyState().c() != null && ((RealmObjectProxy)
            userrecord).realmGet$proxyState().c().getPath().equals(realm.getPath()))
            return userrecord;
        BaseRealm.RealmObjectContext realmobjectcontext = BaseRealm.h.get();
        // Looking in map here lets a User reached a second time in one pass reuse its first copy.
        RealmObjectProxy realmobjectproxy = map.get(userrecord);
        if(realmobjectproxy != null)
            return (User)realmobjectproxy;
        return copy(realm, userrecord, flag, map);
    }

    /**
     * Writes the recipient link, read by getStatus. null clears the link. A non-null value must
     * end up as a valid object of this same proxyState.c() instance, or IllegalArgumentException
     * is thrown.
     */
    @Override
    public void setStatus(Recipient recipient) {
        if(proxyState == null)
            initialize();
        if(proxyState.e()) {
            if(!proxyState.a())
                return;
            // When proxyState.b() contains "recipient", the call does nothing, so that field is
            // left as it is.
            if(proxyState.b().contains("recipient"))
                return;
            // In this branch a value for which h1.a is false is first passed through ((Realm)
            // proxyState.c()).a(...), and the result replaces it before the checks.
            if(recipient != null && !h1.a(recipient))
                recipient = ((Realm) proxyState.c()).a(recipient);
            Row row = proxyState.d();
            if(recipient == null) {
                row.nullifyLink(columnInfo.recipientIndex);
                return;
            }
            // The value must also pass h1.b, and its proxyState.c() must be the same instance,
            // compared by reference. A second instance for the same file is rejected.
            if(!h1.b(recipient))
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            RealmObjectProxy proxy = (RealmObjectProxy) recipient;
            if(proxy.realmGet$proxyState().c() != proxyState.c())
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            // The link stores the target row's index from the value's own proxyState.d().
            row.getTable().a(columnInfo.recipientIndex, row.getIndex(), proxy.realmGet$proxyState().d().getIndex(), true);
            return;
        }
        // Outside the e() branch, proxyState.c().c() runs before the null test, so it runs even
        // when the link is being cleared.
        proxyState.c().c();
        if(recipient == null) {
            proxyState.d().nullifyLink(columnInfo.recipientIndex);
            return;
        }
        // Here no conversion is tried: a value that fails either h1.a or h1.b throws at once.
        if(!h1.a(recipient) || !h1.b(recipient))
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        RealmObjectProxy proxy = (RealmObjectProxy) recipient;
        if(proxy.realmGet$proxyState().c() != proxyState.c())
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        // Stores the target's row index in the link column through the Row.
        proxyState.d().setLink(columnInfo.recipientIndex, proxy.realmGet$proxyState().d().getIndex());
    }

    /**
     * The same name that initTable creates and validateTable checks.
     */
    public static String getTableName() {
        return "class_User";
    }
}
