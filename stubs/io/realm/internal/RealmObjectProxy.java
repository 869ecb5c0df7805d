// Stand-in for Realm's io.realm.internal.RealmObjectProxy (in-memory Realm stand-in): a managed model object.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    /** realmGet$proxyState */
    ProxyState W();
}
