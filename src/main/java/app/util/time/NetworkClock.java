package app.util.time;

import com.instacart.library.truetime.TrueTime;

import java.util.Date;

/**
 * Returns TrueTime's time once it is initialized and the device clock otherwise. Any exception
 * from TrueTime.now() also falls back, so the result is never null.
 */
public class NetworkClock {
    public static Date getNetworkTime() {
        Date trueDate = null;
        if (isNetworkTimeAvailable()) {
            try {
                trueDate = TrueTime.now();
            } catch (Exception e) {
                // falls back to the device clock below
            }
        }
        if (trueDate == null) {
            return new Date();
        }
        return trueDate;
    }

    public static boolean isNetworkTimeAvailable() {
        return TrueTime.isInitialized();
    }
}
