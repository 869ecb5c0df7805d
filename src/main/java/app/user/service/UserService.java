/*
 * Exposes the fields of the single stored UserRecord through one shared instance. The constructor
 * builds the store from the configuration and keeps the record that createUserRecord returns. That
 * record is either the one the store already holds or a new one with notifications, verified, dark
 * mode and sync set to false. Every public reader first checks that the record is set, and in most
 * readers the store too, and throws ServiceNotInitializedException if not. It then delegates to a
 * UserRecord read or check method. The avatar URL is filled lazily with a random UUID.
 */
package app.user.service;

import app.logging.AppLogger;
import app.ticket.model.UserProfile;
import app.ticket.model2.UserTicket;
import app.user.store.UserRecord;

import com.oxford.bus.data.local.exceptions.ServiceNotInitializedException;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Gives access to the single locally stored user record.
 */
public class UserService implements LocalService {

    private AppLogger log = AppLogger.getLogger(UserService.class.getSimpleName());
    /**
     * Set by getInstance when unset and reset by close.
     */
    private static UserService instance;
    private Realm store;
    private UserRecord userRecord;

    private UserService(RealmConfiguration config) {
        log.log("Initializing User service.");
        this.store = Realm.b(config);
        this.userRecord = this.createUserRecord();

        log.log("User service initialized.");
    }

    public static UserService getInstance(RealmConfiguration config) {
        // The configuration is used only when no instance exists; later calls return the same
        // service and ignore config until close clears it.
        if (instance == null) {
            instance = new UserService(config);
        }
        return instance;
    }

    /**
     * Unlike getInstance this never creates a service; it throws until getInstance has run, and
     * again after close.
     */
    public static UserService requireInstance() {
        if (instance == null) {
            throw new ServiceNotInitializedException("User service is not " +
                    "initialized. Please call LocalUserService.init(config) first.");
        }

        return instance;
    }

    private UserRecord createUserRecord() {
        // Defaults are written only when the chained store call yields null; a non-null record is
        // returned unchanged and keeps its stored flags.
        UserRecord user = this.store.c(UserRecord.class).b();
        if (user == null) {
            log.log("Creating user class.");
            this.store.a();
            user = this.store.a(UserRecord.class);
            // Only these four flags get explicit values; premium and active are left untouched.
            user.updateNotifications(false);
            user.updateVerified(false);
            user.updateDarkMode(false);
            user.updateSyncEnabled(false);
            this.store.a(user);
            this.store.e();
        }
        return user;
    }

    public String getCountry() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.readCountry();
    }

    public String getEmail() {
        if (userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.readEmail();
    }

    /**
     * The stored session token; the record keeps it in its phone column.
     */
    public String getToken() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.S1();
    }

    public String getStreet() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.readStreet();
    }

    public int getLevel() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.readLevel();
    }

    public String getAvatarUrl() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        // On the first call for a record without an avatar URL, ensureAvatarUrl stores a random
        // UUID string of 36 characters in five hyphenated hex groups, and every later call returns
        // that same stored value.
        if (this.userRecord.readAvatarUrl() == null) {
            this.ensureAvatarUrl();
        }
        return this.userRecord.readAvatarUrl();
    }

    public Date getTimestamp() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        // readTimestamp wraps the stored long in a new Date, so an unset timestamp of 0 gives new
        // Date(0) rather than null.
        return this.userRecord.readTimestamp();
    }

    public int getMaxDistance() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        // A null maxDistance comes back as 0, so callers cannot tell an unset limit from a stored
        // 0.
        return this.userRecord.readMaxDistance();
    }

    public UserProfile getLocation() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.readLocation();
    }

    public String getCity() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.readCity();
    }

    public List<UserTicket> getTrips() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        // The caller gets a new ArrayList holding the trips, so adding or removing items leaves
        // the record's list unchanged; a null trips list makes readTrips throw
        // NullPointerException.
        return this.userRecord.readTrips();
    }

    public String getDisplayName() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.readDisplayName();
    }

    public boolean isSyncEnabled() {
        // Unlike most readers this checks only userRecord; close sets both fields to null, so it
        // still throws after close.
        if (this.userRecord == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.checkSyncEnabled();
    }

    public boolean isVerified() {
        if (this.userRecord == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.checkVerified();
    }

    public boolean isNotifications() {
        if (this.userRecord == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.checkNotifications();
    }

    public boolean isActive() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.checkActive();
    }

    public boolean isDarkMode() {
        if (this.userRecord == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.checkDarkMode();
    }

    public boolean isPremium() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        return this.userRecord.checkPremium();
    }

    public void ensureAvatarUrl() {
        if (this.userRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        // ensureAvatarUrl is public, so this check keeps a direct call from replacing an existing
        // URL.
        if (this.userRecord.readAvatarUrl() == null) {
            this.store.a();
            this.userRecord.updateAvatarUrl(UUID.randomUUID().toString());
            this.store.e();
        }
    }

    /**
     * Clears instance and userRecord, so a later getInstance call creates a new service.
     */
    public void close() {
        this.store.close();
        // store is set to null as well, so every reader, whichever fields it checks, throws after
        // close rather than using the closed store.
        this.store = null;
        this.userRecord = null;
        // The instance is reset only when this object is the current one, so closing an older
        // service leaves a newer instance in place.
        if (instance == this) {
            instance = null;
        }
    }

}
