/*
 * Wraps Timber so each logger keeps one tag, fixed at getLogger, and writes every message at debug
 * level under it.
 */
package app.logging;

import timber.log.Timber;

public class AppLogger {
    private final String tag;

    private AppLogger(String tag) {
        this.tag = tag;
    }

    public static AppLogger getLogger(String tag) {
        return new AppLogger(tag);
    }

    public void log(String message) {
        Timber.tag(tag).d(message);
    }
}
