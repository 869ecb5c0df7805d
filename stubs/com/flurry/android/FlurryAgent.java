// Stand-in for Flurry's FlurryAgent (Flurry is not served; the analytics service is not rebuilt): starts a local session and writes events to the Android log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private static volatile boolean sessionStarted;
    private static volatile boolean logEnabled;
    private static volatile int logLevel = Log.WARN;

    private FlurryAgent() {
    }

    /** Records the event in the log; events before the session has started are dropped. */
    public static void logEvent(String eventName, Map<String, String> parameters) {
        if (!sessionStarted) {
            return;
        }
        if (logEnabled) {
            Log.println(logLevel, TAG, eventName + " " + parameters);
        }
    }

    public static final class Builder {
        private FlurryAgentListener listener;
        private int logLevel = Log.WARN;
        private boolean logEnabled;

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            if (context == null || apiKey == null || apiKey.isEmpty()) {
                throw new IllegalArgumentException("Context and API key must be given");
            }
            FlurryAgent.logLevel = logLevel;
            FlurryAgent.logEnabled = logEnabled;
            sessionStarted = true;
            if (listener != null) {
                listener.onSessionStarted();
            }
        }
    }
}
