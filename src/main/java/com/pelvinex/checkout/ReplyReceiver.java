package com.pelvinex.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cipher.strings.grid.RealmThreadLocalHolder;

final class ReplyReceiver extends BroadcastReceiver {

    private WebBridge bridge;

    ReplyReceiver(WebBridge bridge) {
        this.bridge = bridge;
    }

    private static int lastIndex;
    private static int nextIndex = 1;

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = lastIndex + 3;
        nextIndex = i % 128;
        int i1 = i % 2;
        String message = intent.getStringExtra(decode("", 14, (byte) 67).intern());
        WebBridge.deliverReply(this.bridge, message);
        int i2 = nextIndex + 55;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private static char[] charset = {};
    private static char cipherKey = '\u0003';

    // Decodes an obfuscated string constant pair by pair through a substitution grid.
    private static String decode(String message, int count, byte salt) {
        char[] encodedChars = null;
        if (message != null) {
            int i = lastIndex + 59;
            nextIndex = i % 128;
            if (i % 2 == 0) {
                encodedChars = message.toCharArray();
                Object obj = null;
                obj.hashCode();
            } else {
                encodedChars = message.toCharArray();
            }
        }
        char[] table = charset;
        char key = cipherKey;
        char[] result = new char[count];
        if (count % 2 != 0) {
            count--;
            result[count] = (char) (encodedChars[count] - salt);
        }
        if (count > 1) {
            int i1 = lastIndex + 37;
            nextIndex = i1 % 128;
            int i2 = i1 % 2;
            int i3 = nextIndex + 63;
            lastIndex = i3 % 128;
            int i4 = i3 % 2;
            for (int i = 0; i < count; i += 2) {
                char first = encodedChars[i];
                char second = encodedChars[i + 1];
                if (first == second) {
                    result[i] = (char) (first - salt);
                    result[i + 1] = (char) (second - salt);
                    int i5 = lastIndex + 21;
                    nextIndex = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    int y1 = RealmThreadLocalHolder.rowOf(first, key);
                    int x1 = RealmThreadLocalHolder.columnOf(first, key);
                    int y2 = RealmThreadLocalHolder.rowOf(second, key);
                    int x2 = RealmThreadLocalHolder.columnOf(second, key);
                    if (x1 != x2) {
                        if (y1 == y2) {
                            int i5 = lastIndex + 67;
                            nextIndex = i5 % 128;
                            int i6 = i5 % 2;
                            int shifted1 = RealmThreadLocalHolder.shift(x1, key);
                            int shifted2 = RealmThreadLocalHolder.shift(x2, key);
                            int index1 = RealmThreadLocalHolder.indexOf(y1, shifted1, key);
                            int index2 = RealmThreadLocalHolder.indexOf(y2, shifted2, key);
                            result[i] = table[index1];
                            result[i + 1] = table[index2];
                        } else {
                            int index1 = RealmThreadLocalHolder.indexOf(y1, x2, key);
                            int index2 = RealmThreadLocalHolder.indexOf(y2, x1, key);
                            result[i] = table[index1];
                            result[i + 1] = table[index2];
                        }
                    } else {
                        int shifted1 = RealmThreadLocalHolder.shift(y1, key);
                        int shifted2 = RealmThreadLocalHolder.shift(y2, key);
                        int index1 = RealmThreadLocalHolder.indexOf(shifted1, x1, key);
                        int index2 = RealmThreadLocalHolder.indexOf(shifted2, x2, key);
                        result[i] = table[index1];
                        result[i + 1] = table[index2];
                    }
                }
            }
        }
        return new String(result);
    }


}
