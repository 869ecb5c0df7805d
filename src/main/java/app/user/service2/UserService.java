package app.user.service2;

import app.sync.session.SessionRecord;
import app.user.service.LocalService;

import app.logging.AppLogger;

import com.oxford.bus.data.local.exceptions.ServiceNotInitializedException;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

/**
 * Service for Payload realm objects to be stored locally.
 */
public class UserService implements LocalService {
    /**
     * Singleton over one Realm instance opened on the first init call.
     */
    private AppLogger logger = AppLogger.getLogger(UserService.class.getSimpleName());
    private static UserService instance;

    private Realm realm;

    private UserService(RealmConfiguration config) {
        logger.log("Initializing Payload service.");
        realm = Realm.getInstance(config);
        logger.log("User service initialized.");
    }

    /**
     * Initializes the Realm service.
     *
     * @param config the Realm configuration.
     * @return initiated service.
     */
    public static UserService init(RealmConfiguration config) {
        // Later calls ignore their config and return the instance already built.
        if(instance == null) {
            instance = new UserService(config);
        }
        return instance;
    }

    /**
     * Gets an instance from the service.
     *
     * @return the singleton instance from the service.
     * @throws ServiceNotInitializedException if init was not called first.
     */
    public static UserService getInstance() {
        if(instance == null) {
            throw new ServiceNotInitializedException("Service is not initialized. Please call LocalUserService.init(config) first.");
        }
        return instance;
    }

    /**
     * Reads SessionRecord objects from the realm opened at init; it fails once close has run.
     */
    public List<SessionRecord> getUsers() {
        return realm.where(SessionRecord.class).a();
    }


    /**
     * Closes the Realm instance.
     */
    public void close() {
        // instance is cleared here, so the next init opens a new service.
        realm.close();
        if(instance == this) {
            instance = null;
        }
    }
}
