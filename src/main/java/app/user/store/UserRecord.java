/*
 * Holds the stored user profile as a RealmObject. It has contact and address strings, a level, an
 * avatar URL, six boolean flags, a timestamp, a maximum distance, a location and eight lists.
 * Every field has a short-named getter overriding s2, and most also have a setter. The read,
 * update and check methods wrap those under readable names for UserService. Three wrappers add
 * logic: readTimestamp turns the stored long into a Date, readMaxDistance maps null to 0, and
 * readTrips copies the trips list.
 */
package app.user.store;

import app.route.model.CartItem;
import app.ticket.model.UserProfile;
import app.ticket.model2.UserTicket;
import app.user.sync.SyncMarker;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.s2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserRecord extends RealmObject implements s2 {
    private String email;
    private String displayName;
    /**
     * Read through S1 by UserService.getToken and written by b0.
     */
    private String phone;
    private int level;
    private String avatarUrl;
    private boolean notifications;
    private boolean verified;
    private boolean darkMode;
    private boolean syncEnabled;
    private boolean premium;
    private boolean active;
    private RealmList<CartItem> visits;
    private RealmList<CartItem> reviews;
    /**
     * Kept as a primitive long, so it is never null; readTimestamp treats it as milliseconds.
     */
    private long timestamp;
    /**
     * Boxed so it can be null; readMaxDistance maps null to 0.
     */
    private Integer maxDistance;
    private String street;
    private String city;
    private String country;
    private UserProfile location;
    private RealmList<SyncMarker> photos;
    private RealmList<UserTicket> places;
    private RealmList<UserTicket> trips;
    private RealmList<UserTicket> notes;
    private RealmList<UserTicket> tags;
    private RealmList<UserTicket> bookmarks;

    public String readEmail() {
        return E();
    }

    public String readDisplayName() {
        return u1();
    }

    public int readLevel() {
        return c();
    }

    public String readAvatarUrl() {
        return Z();
    }

    public void updateAvatarUrl(String avatarUrl) {
        r(avatarUrl);
    }

    public void updateSyncEnabled(boolean syncEnabled) {
        s(syncEnabled);
    }

    public void updateVerified(boolean verified) {
        e(verified);
    }

    public void updateDarkMode(boolean darkMode) {
        b(darkMode);
    }

    public void updateNotifications(boolean notifications) {
        h(notifications);
    }

    public boolean checkSyncEnabled() {
        return n1();
    }

    public boolean checkVerified() {
        return q1();
    }

    public boolean checkNotifications() {
        return i0();
    }

    public boolean checkDarkMode() {
        return r0();
    }

    /**
     * checkPremium and checkActive have no update wrapper; premium and active change only through
     * m and l.
     */
    public boolean checkPremium() {
        return K0();
    }

    public boolean checkActive() {
        return R1();
    }

    public Date readTimestamp() {
        // new Date(long) reads A1() as milliseconds, so a stored 0 gives new Date(0) and the
        // result is never null.
        return new Date(A1());
    }

    public int readMaxDistance() {
        // W0() is called twice, once for the null test and once to unbox; for example null gives 0
        // and a stored 250 gives 250.
        if (W0() == null) return 0;
        return W0();
    }

    public String readStreet() {
        return e0();
    }

    public String readCity() {
        return o1();
    }

    public String readCountry() {
        return g3();
    }

    public UserProfile readLocation() {
        return H0();
    }

    public List<UserTicket> readTrips() {
        // addAll copies the element references into a new ArrayList, so changes to the returned
        // list leave trips unchanged. ArrayList.addAll throws NullPointerException if t0() returns
        // null.
        List<UserTicket> userTickets = new ArrayList<>();
        userTickets.addAll(t0());
        return userTickets;
    }

    @Override
    public long A1() {
        return timestamp;
    }

    @Override
    public String E() {
        return email;
    }

    /**
     * The list getters return raw RealmList types, so element types are unchecked. places, trips,
     * notes, tags and bookmarks hold UserTicket, visits and reviews hold CartItem, and photos
     * holds SyncMarker.
     */
    @Override
    public RealmList F2() {
        return places;
    }

    @Override
    public UserProfile H0() {
        return location;
    }

    @Override
    public void J0(String s) {
        city = s;
    }

    @Override
    public boolean K0() {
        return premium;
    }

    @Override
    public RealmList L0() {
        return photos;
    }

    @Override
    public RealmList L1() {
        return bookmarks;
    }

    @Override
    public void N(String s) {
        displayName = s;
    }

    @Override
    public void P(String s) {
        country = s;
    }

    @Override
    public boolean R1() {
        return active;
    }

    @Override
    public String S1() {
        return phone;
    }

    @Override
    public Integer W0() {
        return maxDistance;
    }

    @Override
    public String Z() {
        return avatarUrl;
    }

    /**
     * a is overloaded: a(int) writes level and a(UserProfile) writes location.
     */
    @Override
    public void a(int i) {
        level = i;
    }

    @Override
    public void a(UserProfile userProfile) {
        location = userProfile;
    }

    /**
     * b(boolean) writes darkMode and is what updateDarkMode calls.
     */
    @Override
    public void b(boolean b) {
        darkMode = b;
    }

    @Override
    public void b0(String s) {
        phone = s;
    }

    /**
     * c() reads level, while c(long) writes timestamp, not level.
     */
    @Override
    public int c() {
        return level;
    }

    @Override
    public void c(long l) {
        this.timestamp = l;
    }

    @Override
    public RealmList c1() {
        return visits;
    }

    @Override
    public void d(Integer integer) {
        maxDistance = integer;
    }

    /**
     * e(boolean) writes verified, called by updateVerified.
     */
    @Override
    public void e(boolean b) {
        verified = b;
    }

    @Override
    public String e0() {
        return street;
    }

    @Override
    public String g3() {
        return country;
    }

    /**
     * h(boolean) writes notifications, called by updateNotifications and by UserService when it
     * creates a record.
     */
    @Override
    public void h(boolean b) {
        notifications = b;
    }

    @Override
    public boolean i0() {
        return notifications;
    }

    @Override
    public void l(boolean b) {
        active = b;
    }

    @Override
    public void m(boolean b) {
        premium = b;
    }

    @Override
    public boolean n1() {
        return syncEnabled;
    }

    @Override
    public String o1() {
        return city;
    }

    @Override
    public boolean q1() {
        return verified;
    }

    /**
     * r writes avatarUrl and is used only through updateAvatarUrl, which UserService calls to
     * store a lazily made UUID.
     */
    @Override
    public void r(String s) {
        avatarUrl = s;
    }

    @Override
    public boolean r0() {
        return darkMode;
    }

    @Override
    public void s(boolean b) {
        syncEnabled = b;
    }

    @Override
    public RealmList s2() {
        return tags;
    }

    @Override
    public RealmList t0() {
        return trips;
    }

    @Override
    public RealmList t1() {
        return notes;
    }

    @Override
    public String u1() {
        return displayName;
    }

    @Override
    public void v(String s) {
        street = s;
    }

    @Override
    public RealmList v1() {
        return reviews;
    }

    @Override
    public void w(String s) {
        email = s;
    }
}
