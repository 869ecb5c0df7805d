/*
 * Declares a single accessor, Y2, that returns RealmResults of LocalOverrideLocation.
 */
package io.realm;

import app.user.store.LocalOverrideLocation;

public interface k0 {
    RealmResults<LocalOverrideLocation> Y2();
}
