package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import protect.strings.cipher.CharCipher;

/**
 * FingerprintHandler is used to handle the callbacks that are received from the FingerprintManager.
 * It also has a reference to the {@link FingerprintDialogFragment} so that it can show different
 * error/help messages in the event of errors/auth failures during the Fingerprint read (from
 * FingerprintManager.AuthenticationCallback)
 * It holds a reference to a ResultListener which is used to notify the receiver of the result of
 * authentication
 */
final class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    // Key used by decryptString()
    private static long cipherKey = 8973019128477758782L;

    final void cancelSignal() {
    	int i = 1;
    	if (cancellationSignal != null ? false : i != 0) {
    	} else {
    		cancellationSignal.cancel();
    		cancellationSignal = null;
    	}
    }

/**
 * <li>The user correctly placed their finger on the fingerprint scanner</li>
 * */
    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authResult) {
        dialog.showSuccess();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                dialog.dismiss();
            }
        }, 1300L);
        callback.onSuccess();
    }

/**
 * <li>The finger could be partially read or not be recognized</li>
 * */
    @Override
    public final void onAuthenticationFailed() {
        dialog.showErrorThenReset((CharSequence)context.getResources().getString(Strings.vco_fingerprint_not_recognized));
    }

/**
 * <li>Not properly seated on the fingerprint scanner</li>
 * <li>Staying on the fingerprint scanner for too long</li>
 * */
    @Override
    public final void onAuthenticationHelp(final int n, final CharSequence charSequence) {
        dialog.showErrorThenReset(charSequence);
    }

/**
 * <li>Cannot be recognized and too many failed read attempts so the system needs to rest</li>
 * <li>The operation was canceled (error code 5)</li>
 * */
    @Override
    public final void onAuthenticationError(final int n, final CharSequence charSequence) {
    	int i = 1;
        dialog.showError(charSequence);
        if (n == 5) {
            i = 0;
        }
        if (i == 0) {
            dialog.showHint();
        }
    }

    @TargetApi(23)
    final void startListening() {
    	int j;
        cancellationSignal = new CancellationSignal();
        int permissionStatus = context.checkSelfPermission(decryptString("").intern());
        int i = 1;
        if (permissionStatus == 0) {
            j = i;
        } else {
            j = 0;
        }

        if (j == 0) return;
        fingerprintManager.authenticate((FingerprintManager.CryptoObject)null, cancellationSignal, 0, this, new Handler(context.getApplicationContext().getMainLooper()));
    }

    public final void showDialog(final String s) {
        if (dialog == null) {
            (dialog = new FingerprintDialogFragment()).setDialogListener(dialogCallback);
            dialog.setDescription(s);
            dialog.setListener(this);
        }
        dialog.show(((Activity)context).getFragmentManager(), decryptString("").intern());
    }

    interface ResultListener {

        void onSuccess();

        void onCancel();
    }

    /**
     * Used to hold the reference to the Context and FingerprintManager so that they can be used later on
     * in the authentication process.
     *
     * @param context Context of the Activity that shows the dialog
     * @param fingerprintManager FingerprintManager from the system
     * @param listener ResultListener that is notified of a successful fingerprint authentication
     * @param dialogCallback Callback that is passed to the dialog
     */
    FingerprintHandler(Context context, FingerprintManager fingerprintManager, ResultListener listener, FingerprintDialogFragment.FingerprintDialogListener dialogCallback) {
        this.context = context;
        this.fingerprintManager = fingerprintManager;
        this.callback = listener;
        this.dialogCallback = dialogCallback;
    }

    /**
     * The cancellationSignal is used to notify Android operations that they should be cancelled.
     * It is created in {@link FingerprintHandler#startListening()} and cancelled when
     * {@link FingerprintHandler#cancelSignal()} is called.
     */
    private CancellationSignal cancellationSignal;
    private FingerprintDialogFragment dialog;

    private ResultListener callback;
    private Context context;
    private FingerprintDialogFragment.FingerprintDialogListener dialogCallback;
    private FingerprintManager fingerprintManager;

    private static String decryptString(final String s) {
        char[] array = null;
        if (s != null) {
            array = s.toCharArray();
        }
        final char[] chars = CharCipher.decrypt(FingerprintHandler.cipherKey, array);
        for (int i = 4; i < chars.length; ++i) {
            chars[i] = (char)(int)(chars[i] ^ chars[i % 4] ^ (i - 4) * FingerprintHandler.cipherKey);
        }
        final String s2 = new String(chars, 4, chars.length - 4);
        return s2;
    }
}
