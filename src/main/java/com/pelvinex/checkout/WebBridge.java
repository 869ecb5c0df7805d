/*
 * Connects page JavaScript in a WebView with native handlers and sends replies back as evaluated
 * scripts. Page code calls visaMessage with a JSON string, which is parsed into a message whose
 * name picks a handler, first from the bridge's own map and then from the subclass map. The
 * handler answers through a ResponseCallback that formats a script with the app id and evaluates
 * it on the UI thread. The built-in handler instead sends the message data as a local broadcast
 * keyed by the session id, and the ReplyReceiver set up by register passes replies to
 * deliverReply.
 */
package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.json.JSONException;

/**
 * evaluateJavascript, used for every reply, exists only from API 19, which this annotation marks.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
abstract class WebBridge {

    /**
     * Static counters shared by all bridges and updated by most methods; each update keeps them in
     * 0 to 127 through the modulo 128.
     */
    static int lastIndex;
    static int nextIndex = 1;

    protected abstract WebView getWebView();
    protected abstract Map<String, MessageHandler> getHandlers();
    protected abstract String getAppId();
    protected abstract Context getContext();

    /**
     * Fixed for the life of each bridge; broadcastMessage appends it to the intent action, so a
     * message reaches receivers whose filter uses the same suffix.
     */
    private final String sessionId = UUID.randomUUID().toString();
    /**
     * Built-in handlers filled by the constructor; dispatch checks them before the subclass map,
     * so a built-in name hides a subclass handler of the same name.
     */
    private Map<String, MessageHandler> handlers = new HashMap<>();
    /**
     * One receiver per bridge, created with this bridge so incoming replies go back to it;
     * register and unregister reuse this same instance.
     */
    private BroadcastReceiver receiver = new ReplyReceiver(this);

    /**
     * Handlers answer through this; both overloads send a reply tagged with the message id, a
     * String wrapped as a string payload and any other object converted by JsonPayload.of.
     */
    interface ResponseCallback {

        void onResult(String response);
        void onResult(Object response);

    }

    interface MessageHandler {

        void handle(activateTicketUseCase message, ResponseCallback responseCallback)
                throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
                BadPaddingException, IllegalBlockSizeException, JSONException;

    }

    public WebBridge() {
        WebBridge bridge = this;
        // The single built-in handler does not answer through the callback but forwards the
        // message to broadcastMessage, so any reply arrives later through the ReplyReceiver.
        handlers.put(decode(true, "", new int[]{}).intern(), new MessageHandler() {

            @Override
            public void handle(activateTicketUseCase result, ResponseCallback callback) {
                broadcastMessage(bridge, result);
            }
        });
    }

    /**
     * Static entry used by the callbacks created in dispatch to send a reply for a given callback
     * id through the bridge's sendReply.
     */
    static void replyTo(WebBridge bridge, String callbackId, JsonPayload payload) {
        int i = nextIndex + 63;
        lastIndex = i % 128;
        boolean z = i % 2 != 0;
        bridge.sendReply(callbackId, payload);
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = lastIndex + 125;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Resolves the Activity from the WebView on every call; replies need it for runOnUiThread and
     * the broadcast methods need it for LocalBroadcastManager.
     */
    public Activity getActivity() {
        int i = nextIndex + 15;
        lastIndex = i % 128;
        Activity activity;
        if (i % 2 != 0) {
            activity = AndroidUtils.getActivity(getWebView());
            int i1 = 72 / 0;
        } else {
            activity = AndroidUtils.getActivity(getWebView());
        }
        int i2 = nextIndex + 55;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        return activity;
    }

    public final String getSessionId() {
        int i = lastIndex + 33;
        nextIndex = i % 128;
        String str;
        if (i % 2 != 0) {
            str = this.sessionId;
        } else {
            str = this.sessionId;
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Detaches the WebView from its parent before destroying it so the view tree keeps no
     * destroyed view; with no WebView it does nothing.
     */
    protected final void release() {
        int i = lastIndex + 9;
        nextIndex = i % 128;
        int i1 = i % 2;
        if (getWebView() == null) {
            return;
        }
        if (getWebView().getParent() instanceof ViewGroup) {
            ((ViewGroup) getWebView().getParent()).removeView(getWebView());
            int i2 = lastIndex + 37;
            nextIndex = i2 % 128;
            int i3 = i2 % 2;
        }
        getWebView().destroy();
    }

    /**
     * Exposed to page JavaScript by the annotation and called on a WebView background thread
     * rather than the UI thread; input that is not valid JSON is dropped with no reply, since no
     * message id is known.
     */
    @JavascriptInterface
    public void visaMessage(final String message) {
        final activateTicketUseCase result;
        try {
            result = new activateTicketUseCase(message);
        } catch (JSONException e) {
            return;
        }
        int i = nextIndex + 11;
        lastIndex = i % 128;
        int i1 = i % 2;
        int i2 = lastIndex + 29;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        try {
            decode(false, "", new int[]{}).intern();
            decode(false, "", new int[]{}).intern();
            dispatch(result);
        } catch (Exception e) {
            // Any exception from lookup or the handler becomes a reply to the same message id
            // carrying only the exception's message text, which may be null.
            sendReply(result.getId(), JsonPayload.ofString(e.getMessage()));
        }
    }

    /**
     * Synchronized so one bridge handles one message at a time; the callback captures the message
     * id, so a handler can answer later and the reply still targets this message.
     */
    private synchronized void dispatch(activateTicketUseCase message) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, JSONException {
        WebBridge bridge = this;
        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onResult(String response) {
                replyTo(bridge, message.getId(), JsonPayload.ofString(response));
            }

            @Override
            public void onResult(Object response) {
                replyTo(bridge, message.getId(), JsonPayload.of(response));
            }

        };
        // A name found in neither the built-in map nor getHandlers gets no reply at all;
        // getHandlers is asked again for every message.
        String name = message.getName();
        MessageHandler handler = handlers.get(name);
        if (handler != null) {
            int i = lastIndex + 21;
            nextIndex = i % 128;
            if (i % 2 != 0) {
                handler.handle(message, callback);
                return;
            }
            handler.handle(message, callback);
            Object obj = null;
            obj.hashCode();
            return;
        }
        MessageHandler handler1 = getHandlers().get(name);
        if (handler1 != null) {
            int i2 = lastIndex + 9;
            nextIndex = i2 % 128;
            int i3 = i2 % 2;
            handler1.handle(message, callback);
            return;
        }
        int i4 = nextIndex + 79;
        lastIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The first parameter is the callback id; payload.toJson receives it, its result and getAppId
     * fill the decoded format string, and the script is posted to the UI thread because WebView
     * calls must happen there.
     */
    private void sendReply(final String message, final JsonPayload payload) {
        Activity activity = getActivity();
        final String script = String.format(decode(false, "", new int[]{}).intern(), getAppId(), payload.toJson(message));
        WebBridge bridge = this;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                bridge.getWebView().evaluateJavascript(script, null);
            }

        });
        int i = nextIndex + 9;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Unregistering first means repeated calls leave the receiver registered once, for the newest
     * session id only; the filter action is a decoded prefix followed by that id.
     */
    final void register(String sessionId) {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        IntentFilter intentFilter = new IntentFilter(decode(true, "", new int[]{}).intern() + sessionId);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
        int i = lastIndex + 109;
        nextIndex = i % 128;
        int i2 = i % 2;
    }

    void unregister() {
        int i = lastIndex + 51;
        nextIndex = i % 128;
        int i1 = i % 2;
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        int i2 = nextIndex + 9;
        lastIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Message data travels as a string extra in a local broadcast, which stays inside this app's
     * process; the action suffix is this bridge's own session id.
     */
    static void broadcastMessage(WebBridge bridge, activateTicketUseCase message) {
        Intent intent = new Intent(decode(true, "", new int[]{}).intern() + bridge.sessionId);
        intent.putExtra(decode(true, "", new int[]{}).intern(), message.getData());
        LocalBroadcastManager.getInstance(bridge.getActivity()).sendBroadcast(intent);
        int i = lastIndex + 89;
        nextIndex = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Unlike sendReply, the reply string goes into the script as received, without a JsonPayload
     * wrapper, and runs on the UI thread through an EvalRunnable.
     */
    static void deliverReply(WebBridge bridge, String reply) {
        Activity activity = bridge.getActivity();
        String script = String.format(decode(false, "", new int[]{}).intern(), bridge.getAppId(), reply);
        activity.runOnUiThread(new EvalRunnable(bridge, script));
        int i = nextIndex + 29;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            int i1 = 14 / 0;
        }
    }


    /**
     * Source characters for decode; each call copies the slice chosen by trans[0] as start and
     * trans[1] as length.
     */
    private static char[] charset = {};

    // Decodes an obfuscated string constant from the shared character table.
    private static String decode(boolean reverse, String inString, int[] trans) {
        try {
            byte[] inbytes = inString != null ? inString.getBytes("") : null;
            int start = trans[0];
            int len = trans[1];
            int k = trans[2];
            int m = trans[3];
            char[] chars = WebBridge.charset;
            char[] result = new char[len];
            System.arraycopy(chars, start, result, 0, len);
            char[] tempResult;
            if (inbytes != null) {
                tempResult = new char[len];
                char prev = 0;
                // With inString given, each character is doubled, gets its byte as a low bit and
                // has the previous result subtracted; for example 3 with byte 1 after a previous 5
                // gives 3*2+1-5 = 2.
                for (int i = 0; i < len; i++) {
                    if (inbytes[i] == 1) {
                        int i1 = lastIndex + 111;
                        nextIndex = i1 % 128;
                        int i2 = i1 % 2;
                        tempResult[i] = (char) ((result[i] << 1) + 1 - prev);
                    } else {
                        tempResult[i] = (char) ((result[i] << 1) - prev);
                        int i1 = nextIndex + 43;
                        lastIndex = i1 % 128;
                        int i2 = i1 % 2;
                    }
                    prev = tempResult[i];
                }
            } else {
                tempResult = result;
            }
            if (m > 0) {
                int i5 = nextIndex + 85;
                lastIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    char[] tempResult2 = new char[len];
                    System.arraycopy(tempResult, 1, tempResult2, 1, len);
                    System.arraycopy(tempResult2, 1, tempResult, len / m, m);
                    System.arraycopy(tempResult2, m, tempResult, 0, len + m);
                } else {
                    char[] tempResult2 = new char[len];
                    System.arraycopy(tempResult, 0, tempResult2, 0, len);
                    // Rotates left by m: for len 5 and m 2, abcde becomes cdeab, the first m
                    // characters moving to the end.
                    int split = len - m;
                    System.arraycopy(tempResult2, 0, tempResult, split, m);
                    System.arraycopy(tempResult2, m, tempResult, 0, split);
                }
            }
            char[] output;
            if (reverse) {
                int i7 = nextIndex + 123;
                lastIndex = i7 % 128;
                output = new char[len];
                int i3 = 0;
                while (i3 < len) {
                    int i8 = lastIndex + 107;
                    nextIndex = i8 % 128;
                    if (i8 % 2 != 0) {
                        // Fills the output in reverse order, index i taking position len-1-i.
                        output[i3] = tempResult[(len - i3) - 1];
                        i3++;
                        continue;
                    }
                    output[i3] = tempResult[len % i3 + 1];
                    i3 += 66;
                }
            } else {
                output = tempResult;
            }
            // Subtracts k, which is trans[2], from every character as a final shift.
            if (k > 0) {
                for (int i = 0; i < len; i++) {
                    output[i] -= trans[2];
                }
            }
            return new String(output);
        } catch (Throwable thrown) {
            // Rethrows the original throwable, so a decoding failure surfaces unchanged instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable propagates as is, checked or not;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }


}
