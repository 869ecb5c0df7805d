/*
 * Date helpers built on SimpleDateFormat: parsing with a given pattern, an input filter that
 * strips whitespace, and reformatting an ISO UTC timestamp in London time through
 * IsoDates.formatWith.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * A ParseException is swallowed and null is returned, so callers must check for null.
     */
    public static Date parseDate(final String datePattern, final String data) {
        SimpleDateFormat format = new SimpleDateFormat(datePattern, Locale.UK);
        Date when = null;
        try {
            when = format.parse(data);
        } catch (ParseException e) {
        }
        return when;
    }

    // Drops all whitespace characters from the input.
    static InputFilter spaceFilter = new InputFilter() {
        public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
            // Always returns a new plain String, even when nothing was removed, so any spans on
            // the source are dropped; typing "a b" yields "ab".
            String filtered = "";

            for (int i = start; i < end; i++) {
                if (!Character.isWhitespace(source.charAt(i))) {
                    filtered += source.charAt(i);
                }
            }
            return filtered;
        }

    };

    public static String toLondonTime(final String trueTime) {
        if (TextUtils.isEmpty(trueTime)) {
            return "";
        }
        // Null or empty input never reaches this formatter, and text that does not start with this
        // pattern goes to the empty-string return.
        SimpleDateFormat sourceFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sourceFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {

            Calendar calendarTo = Calendar.getInstance();
            // The parsed instant is read here as London fields and copied to calendarTo, whose
            // zone is then set to London, so the rebuilt Date is that same instant. Printed in
            // London time with the literal Z kept, 12:00 UTC in British summer time becomes 13:00.
            Calendar calendarFrom = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
            calendarFrom.setTime(sourceFormatter.parse(trueTime));

            calendarTo.set(Calendar.YEAR, calendarFrom.get(Calendar.YEAR));
            calendarTo.set(Calendar.MONTH, calendarFrom.get(Calendar.MONTH));
            calendarTo.set(Calendar.DAY_OF_MONTH, calendarFrom.get(Calendar.DAY_OF_MONTH));
            calendarTo.set(Calendar.HOUR, calendarFrom.get(Calendar.HOUR));
            calendarTo.set(Calendar.MINUTE, calendarFrom.get(Calendar.MINUTE));
            calendarTo.set(Calendar.SECOND, calendarFrom.get(Calendar.SECOND));
            calendarTo.set(Calendar.AM_PM, calendarFrom.get(Calendar.AM_PM));
            calendarTo.set(Calendar.MILLISECOND, calendarFrom.get(Calendar.MILLISECOND));
            calendarTo.setTimeZone(TimeZone.getTimeZone("Europe/London"));

            Date nwDate = calendarTo.getTime();
            sourceFormatter.setTimeZone(TimeZone.getTimeZone("Europe/London"));
            return IsoDates.formatWith(sourceFormatter, nwDate);
        } catch (ParseException e) {
            return "";
        }
    }
}
