// Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException (in-memory Realm stand-in).
package io.realm.exceptions;

public final class RealmMigrationNeededException extends RuntimeException {
    private final String path;

    public RealmMigrationNeededException(String path, String message) {
        super(message);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
