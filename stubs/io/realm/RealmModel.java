// Stand-in for Realm's io.realm.RealmModel (in-memory Realm stand-in): marks a class that a Realm stores.
package io.realm;

public interface RealmModel {
}
