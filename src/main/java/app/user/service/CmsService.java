/*
 * Keeps one CmsRecord available through a single shared instance. getInstance builds the service
 * from the configuration on its first call, keeping an existing record or creating one, and
 * requireInstance returns that instance or throws. getUuid and ensureUuid give the record a random
 * UUID when it first needs one. close releases the store and drops the instance, so the next
 * getInstance starts over.
 */
package app.user.service;

import app.logging.AppLogger;
import app.user.store.CmsRecord;

import com.oxford.bus.data.local.exceptions.ServiceNotInitializedException;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

public class CmsService implements LocalService {

    private AppLogger log = AppLogger.getLogger(CmsService.class.getSimpleName());
    private static CmsService instance;
    private Realm store;
    private CmsRecord cmsRecord;

    private CmsService(RealmConfiguration config) {
        log.log("Initializing service.");
        this.store = Realm.b(config);
        // When the chained store call yields null, createCmsRecord fills cmsRecord instead.
        this.cmsRecord = this.store.c(CmsRecord.class).b();
        if (this.cmsRecord == null) {
            this.createCmsRecord();
        }

        log.log("service initialized.");
    }

    public static CmsService getInstance(RealmConfiguration config) {
        // config matters only on the first call; later calls return the existing instance and
        // ignore the argument, even if it differs.
        if (instance == null) {
            instance = new CmsService(config);
        }
        return instance;
    }

    private void createCmsRecord() {
        log.log("Creating cms class.");
        this.store.a();
        this.cmsRecord = this.store.a(CmsRecord.class);
        this.store.a(this.cmsRecord);
        this.store.e();
    }

    public static CmsService requireInstance() {
        if (instance == null) {
            throw new ServiceNotInitializedException("Service is not initialized. " +
                    "Please call init(config) first.");
        }
        return instance;
    }

    public String getUuid() {
        // cmsRecord is null after close, so this throws instead of touching the closed store.
        if (this.cmsRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }

       // The UUID is made lazily: the first read of a record without one creates and saves it, and
       // later reads return the same string.
       if (this.cmsRecord.getUuid() == null) {
           this.ensureUuid();
       }
       return this.cmsRecord.getUuid();
    }

    public String getDisplayName() {
        // Only cmsRecord is checked here, but it is null after close, so this throws then too.
        if (this.cmsRecord == null) {
            throw new ServiceNotInitializedException("Service is not initialized. " +
                    "Please call init(config) first.");
        }
        return this.cmsRecord.getDisplayName();
    }

    public void ensureUuid() {
        if (this.cmsRecord == null || this.store == null) {
            throw new ServiceNotInitializedException("User service is not initialized. " +
                    "Please call initialise first.");
        }
        // An existing UUID is never replaced, even when ensureUuid is called directly.
        if (this.cmsRecord.getUuid() == null) {
            this.store.a();
            this.cmsRecord.setUuid(UUID.randomUUID().toString());
            this.store.e();
        }
    }

    /**
     * instance is cleared here, so the next getInstance call opens a new service.
     */
    public void close() {
        this.store.close();
        this.cmsRecord = null;
        if (instance == this) {
            instance = null;
        }
    }

}
