// Stand-in for instacart's TrueTimeRx (not served): TrueTime's SNTP query as an RxJava Single.
package com.instacart.library.truetime;

import java.util.Date;

import io.reactivex.Single;

public class TrueTimeRx extends TrueTime {

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public static boolean isInitialized() {
        return TrueTime.isInitialized();
    }

    public static Date now() {
        return TrueTime.now();
    }

    public Single<Date> initializeRx(String ntpHost) {
        return Single.fromCallable(() -> requestTime(ntpHost));
    }
}
