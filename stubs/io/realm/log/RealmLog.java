// Stand-in for Realm's io.realm.log.RealmLog (in-memory Realm stand-in): warnings go to stderr.
package io.realm.log;

public final class RealmLog {
    private RealmLog() {
    }

    /** Logs a warning, formatted with String.format. */
    public static void a(String format, Object... args) {
        System.err.println("Realm: " + String.format(format, args));
    }
}
