package com.pelvinex.checkout;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.UUID;

import util.text.codec.CharCipher;

final class SimulatedTapHandler implements handler.ButtonHandler.Callback {
    private static final long CIPHER_KEY = 951372030264860980L;
    private CheckoutButton button;

    SimulatedTapHandler(CheckoutButton parentButton) {
        button = parentButton;
    }

    @Override
    public final void onTriggered() {
        if ((CheckoutButton.access$700(button).isLoaded() ? 24 : 26) != 26) {
            View v = CheckoutButton.access$700(button);
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, 0, 0, 0, 0);
            long l = now + 100;
            MotionEvent up = MotionEvent.obtain(l, l, 1, 0, 0, 0);
            v.dispatchTouchEvent(down);
            v.dispatchTouchEvent(up);
        } else {
            String config = CheckoutButton.access$800(button).getOptions().getPrefix() + DeviceInfo.getLabel();
            String uuid = UUID.randomUUID().toString();
            Intent sdk = new Intent(CheckoutButton.access$800(button).getContext(), SdkActivity.class);
            sdk.putExtra(decodeString("").intern(), config);
            sdk.putExtra(decodeString("").intern(), uuid);
            CheckoutButton.access$900(button).setRequestId(uuid);
            CheckoutButton.access$800(button).getContext().startActivity(sdk);
        }
    }

    // Undoes the per-position XOR mask and drops the four-char header.
    private static String decodeString(String str) {
        char[] data = str != null ? str.toCharArray() : null;
        char[] decoded = CharCipher.transform(CIPHER_KEY, data);
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * CIPHER_KEY);
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
