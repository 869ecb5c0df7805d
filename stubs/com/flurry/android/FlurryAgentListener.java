// Stand-in for Flurry's FlurryAgentListener (Flurry is not served).
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}
