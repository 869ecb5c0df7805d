package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import util.text.codec.GridCipher;

public class CheckoutWebViewActivity extends Activity {

    private static char[] charTable = {};

    // Copies a slice of the table, unfolds it with the key bits, rotates, optionally reverses and shifts it.
    private static String decode(int[] code, boolean flag, String key) {
        try {
            byte[] keyBytes = key != null ? key.getBytes("") : null;

            int shift = code[0];
            int totalLength = code[1];
            int modOffset = code[2];
            int multiplier = code[3];

            char[] result = new char[totalLength];
            System.arraycopy(charTable, shift, result, 0, totalLength);

            if (keyBytes != null) {
                char[] tempResult = new char[totalLength];
                char currentValue = '\u0000';
                for (int cycleIndex = 0; cycleIndex < totalLength; cycleIndex++) {
                    if (keyBytes[cycleIndex] == 1) {
                        tempResult[cycleIndex] =
                                (char) ((result[cycleIndex] << 1) + 1 - currentValue);
                    } else {
                        tempResult[cycleIndex] =
                                (char) ((result[cycleIndex] << 1) - currentValue);
                    }
                    currentValue = tempResult[cycleIndex];
                }
                result = tempResult;
            }

            if (multiplier > 0) {
                char[] tempResult = new char[totalLength];
                System.arraycopy(result, 0, tempResult, 0, totalLength);
                System.arraycopy(
                        tempResult, 0, result, totalLength - multiplier, multiplier);
                System.arraycopy(
                        tempResult, multiplier, result, 0, totalLength - multiplier);
            }

            char[] output;
            if (flag) {
                output = new char[totalLength];
                for (int reverseIndex = 0; reverseIndex < totalLength; reverseIndex++) {
                    output[reverseIndex] = result[totalLength - reverseIndex - 1];
                }
            } else {
                output = result;
            }

            if (modOffset > 0) {
                for (int decrypt = 0; decrypt < totalLength; decrypt++) {
                    output[decrypt] -= code[2];
                }
            }

            return new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {
        HolidayRealmProxy.put(getIntent().getStringExtra(decode(new int[]{}, false, "").intern()), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String key = decode(new int[]{}, true, "");
        HolidayRealmProxy.put(intent.getStringExtra(key.intern()), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(
                new Runnable() {

                    private static char[] charTable = {};

                    private static char gridKey = '\u0004';

                    // Decodes the text pairwise through the character grid.
                    private static String decodeText(String key, byte keyByte, int length) {
                        char[] ciphertext = key != null ? key.toCharArray() : null;
                        char[] keyArray = charTable;
                        char shift = gridKey;
                        char[] decrypted = new char[length];

                        if (length % 2 != 0) {
                            length--;
                            decrypted[length] = (char) (ciphertext[length] - keyByte);
                        }

                        if (length > 1) {
                            for (int index = 0; index < length; index += 2) {
                                char firstChar = ciphertext[index];
                                char secondChar = ciphertext[index + 1];

                                if (firstChar != secondChar) {
                                    int indexA = GridCipher.rowOf(firstChar, shift);
                                    int indexB = GridCipher.columnOf(firstChar, shift);
                                    int indexC = GridCipher.rowOf(secondChar, shift);
                                    int indexD = GridCipher.columnOf(secondChar, shift);

                                    if (indexB == indexD) {
                                        int adjustedA = GridCipher.nextIndex(indexA, shift);
                                        int adjustedC = GridCipher.nextIndex(indexC, shift);
                                        int decryptedChar1 = GridCipher.cellAt(adjustedA, indexB, shift);
                                        int decryptedChar2 = GridCipher.cellAt(adjustedC, indexD, shift);

                                        decrypted[index] = keyArray[decryptedChar1];
                                        decrypted[index + 1] = keyArray[decryptedChar2];
                                    } else if (indexA == indexC) {
                                        int adjustedB = GridCipher.nextIndex(indexB, shift);
                                        int adjustedD = GridCipher.nextIndex(indexD, shift);
                                        int decryptedChar1 = GridCipher.cellAt(indexA, adjustedB, shift);
                                        int decryptedChar2 = GridCipher.cellAt(indexC, adjustedD, shift);

                                        decrypted[index] = keyArray[decryptedChar1];
                                        decrypted[index + 1] = keyArray[decryptedChar2];
                                    } else {
                                        int decryptedChar1 = GridCipher.cellAt(indexA, indexD, shift);
                                        int decryptedChar2 = GridCipher.cellAt(indexC, indexB, shift);

                                        decrypted[index] = keyArray[decryptedChar1];
                                        decrypted[index + 1] = keyArray[decryptedChar2];
                                    }
                                } else {
                                    decrypted[index] = (char) (firstChar - keyByte);
                                    decrypted[index + 1] = (char) (secondChar - keyByte);
                                }
                            }
                        }

                        return new String(decrypted);
                    }

                    @Override
                    public final void run() {
                        HolidayRealmProxy.put(decodeText("", (byte) 34, 27).intern(), this);
                    }
                },
                1000L);
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
