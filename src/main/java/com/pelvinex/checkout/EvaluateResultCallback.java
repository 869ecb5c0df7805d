package com.pelvinex.checkout;

import android.webkit.ValueCallback;

final class EvaluateResultCallback implements ValueCallback {
    private static int offset = 32;

    private EvaluateScriptTask parentTask;

    EvaluateResultCallback(EvaluateScriptTask parentTask) {
        super();
        this.parentTask = parentTask;
    }

    // Shifts each char, rotates the result left by key places and optionally reverses it.
    private static String unscrambleText(String input, int key, int mask, int length, boolean reverse) {
        char[] charArray;
        if ((input != null ? 0 : 1) == 0) {
            charArray = input.toCharArray();
        } else {
            charArray = null;
        }
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (charArray[i] + mask);
            decoded[i] = (char) (decoded[i] - offset);
        }
        if ((key > 0 ? 79 : 95) != 95) {
            char[] rotated = new char[length];
            System.arraycopy(decoded, 0, rotated, 0, length);
            System.arraycopy(rotated, 0, decoded, length - key, key);
            System.arraycopy(rotated, key, decoded, 0, length - key);
        }
        if ((reverse ? 99 : 71) != 71) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; ++i) {
                reversed[i] = decoded[length - i - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    @Override  // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String scriptResult = (String) obj;
        CheckoutButton.access$1100(this.parentTask.uiPostAction.owner);
        unscrambleText("", 3, 98, 6, false).intern();
        String processedResult = CheckoutButton.access$1600(this.parentTask.uiPostAction.owner, scriptResult);
        CheckoutButton.access$1100(this.parentTask.uiPostAction.owner);
        unscrambleText("", 3, 117, 16, false).intern();
        CheckoutButton.access$1300(this.parentTask.uiPostAction.owner, processedResult);
    }
}
