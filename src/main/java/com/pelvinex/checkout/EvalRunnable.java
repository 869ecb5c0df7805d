/*
 * Evaluates a stored script in a bridge's WebView when run, so it can be posted to the UI thread.
 */
package com.pelvinex.checkout;

final class EvalRunnable implements Runnable {

    private WebBridge bridge;
    private String script;

    EvalRunnable(WebBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public final void run() {
        this.bridge.getWebView().evaluateJavascript(this.script, null);
    }

}
