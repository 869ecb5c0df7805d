// Stand-in for Realm's io.realm.RealmFieldType (in-memory Realm stand-in): the column types.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, DOUBLE, OBJECT, LIST
}
