// Stand-in for Realm's io.realm.RealmObject (in-memory Realm stand-in): base class of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
