package com.pelvinex.checkout;

final class EvaluateScriptTask implements Runnable {
    private static byte[] sourceBuffer = {};
    private static int offsetMask = 2132196601;
    private static int sourceLength = 100;
    private static int decodeBase = -1683465112;

    final UiPostAction uiPostAction;

    EvaluateScriptTask(UiPostAction parentTask) {
        super();
        this.uiPostAction = parentTask;
    }

    // Builds the string char by char, each step adding a masked table byte to the previous char.
    private static String $decodeInternal(int key, byte offset, int length, short flag, int seed) {
        StringBuilder decoded = new StringBuilder();
        int actualLength = length + sourceLength;
        boolean lengthFromTable = actualLength == -1;
        if (lengthFromTable) {
            actualLength = (byte) (sourceBuffer[key + offsetMask] + sourceLength);
        }
        if (actualLength > 0) {
            int position = key + actualLength - 2 + offsetMask + (lengthFromTable ? 1 : 0);
            char decrypted = (char) (seed + decodeBase);
            decoded.append(decrypted);
            for (int i = 1; i < actualLength; ++i) {
                decrypted += (byte) (sourceBuffer[position] + flag) ^ offset;
                --position;
                decoded.append(decrypted);
            }
        }
        return decoded.toString();
    }

    @Override  // java.lang.Runnable
    public final void run() {
        if ((CheckoutButton.access$1000(this.uiPostAction.owner) != null ? 85 : 75) != 75) {
            CheckoutButton.access$1100(this.uiPostAction.owner);
            $decodeInternal(-2132196601, (byte) 0, -68, (short) 22, 1683465199).intern();
            UiPostAction action = this.uiPostAction;
            action.view.removeView(CheckoutButton.access$1000(action.owner));
        }
        CheckoutButton.access$700(this.uiPostAction.owner).evaluateJavascript($decodeInternal(-2132196570, (byte) 0, -1, (short) 33, 1683465152).intern(), new EvaluateResultCallback(this));
    }
}
