package app.favourite.service;

import android.content.Context;

import app.user.place.SavedPlace;
import app.user.service.CmsService;

import app.logging.AppLogger;

import com.oxford.bus.data.local.exceptions.ServiceNotInitializedException;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

/**
 * Service to access favourite data.
 */

public class FavouriteService {
    /**
     * Realm access is limited to one instance opened once per process; the first init decides the
     * configuration.
     */
    private AppLogger logger = AppLogger.getLogger(FavouriteService.class.getSimpleName());
    private static FavouriteService instance;

    private Realm realm;

    /**
     * context is accepted but never used; only config decides which realm is opened.
     */
    private FavouriteService(RealmConfiguration config, Context context) {
        logger.log("Initializing service.");
        realm = Realm.getInstance(config);
        logger.log("service initialized.");
    }

    /**
     * Initializes the Realm service.
     *
     * @param config the Realm configuration.
     * @param context the context.
     * @return initiated service.
     */
    public static FavouriteService init(RealmConfiguration config, Context context) {
        // Later calls return the existing instance and ignore their config and context arguments.
        if (instance == null) {
            instance = new FavouriteService(config, context);
        }
        return instance;
    }

    /**
     * Gets an instance from the service.
     *
     * @return the singleton instance from the service.
     * @throws ServiceNotInitializedException if init was not called first.
     */
    public static FavouriteService getInstance() {
        if (instance == null) {
            throw new ServiceNotInitializedException("Favourite service is not initialized. Please call init(config) first.");
        }
        return instance;
    }

    /**
     * Get favourites
     *
     * @return a query for the favourites of the current opco.
     */
    public RealmQuery<SavedPlace> getFavourites() {
        // The opco value is read from CmsService on every call, not cached, so CmsService must be
        // available whenever favourites are queried.
        if (realm == null) throw new ServiceNotInitializedException("Service is not initialized. Please call initialise first.");

        RealmQuery<SavedPlace> realmQuery = realm.where(SavedPlace.class);
        realmQuery.a("opco", CmsService.requireInstance().getDisplayName());
        return realmQuery;
    }

    /**
     * Closes the Realm instance.
     */
    public void close() {
        // instance is cleared after closing, so the next init opens the realm again.
        realm.close();
        if (instance == this) {
            instance = null;
        }
    }
}
