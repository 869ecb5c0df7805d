package app.util;

import app.logging.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps shared ISO-style formatters. The Z in the pattern is a quoted literal, so parsing and
 * formatting use the default time zone.
 */
public class IsoDates {
    private static SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK);
    private static SimpleDateFormat isoTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.UK);

    private static AppLogger logger = AppLogger.getLogger("SystemUtils");

    public static Date parseIso(final String isoDate) {
        Date date;
        try {
            // An unparsable string is logged and replaced by the current device time, so the
            // result is never null.
            date = isoFormat.parse(isoDate);
        } catch (ParseException e) {
            logger.log(e.getMessage());
            date = new Date();
        }
        return date;
    }

    public static String formatIso(final Date date) {
        return isoFormat.format(date);
    }

    public static String formatWith(final SimpleDateFormat formatter, final Date date) {
        return formatter.format(date);
    }
}
