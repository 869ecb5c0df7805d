package io.realm;

import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

/**
 * Static checks for model objects.
 */

public abstract class h1 implements RealmModel {

    /**
     * Checks if the model passed to it is a proxy for Realm.
     * @param model object to be checked.
     * @return {@code true} if the model is a RealmObjectProxy, {@code false} otherwise.
     */
    public static <E extends RealmModel> boolean a(E model) {
        return model instanceof RealmObjectProxy;
    }

    /**
     * Checks if a model object is a valid model.
     * @param model object to be checked.
     * @return {@code false} if the model is a proxy whose row is missing or detached, {@code true} otherwise.
     */
    public static <E extends RealmModel> boolean b(E model) {
        if (a(model)) {
            // W() must not return null for a proxy. A row that is null or no longer attached makes
            // the model invalid instead of throwing.
            Row row = ((RealmObjectProxy) model).W().d();
            return row != null && row.isAttached();
        }

        // Objects that are not proxies are always valid
        return true;
    }
}
