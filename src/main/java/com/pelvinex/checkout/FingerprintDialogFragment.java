/*
 * Shows a fingerprint prompt as a dialog with an icon, a description and a status line, and drives
 * a FingerprintHandler through the host lifecycle. The handler starts listening in onResume and is
 * cancelled in onPause, so setListener has to run before the dialog first resumes. The status
 * methods rewrite views captured in onCreateView. A timed error posts the fragment itself as a
 * Runnable to bring the hint back.
 */
package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

@TargetApi(Build.VERSION_CODES.M)
public final class FingerprintDialogFragment extends DialogFragment implements View.OnClickListener,
        Runnable {

    interface FingerprintDialogListener {

    }

    private String description;
    private TextView descriptionView;
    private ImageView iconView;
    private FingerprintHandler listener;
    /**
     * Points at this fragment, whose run shows the hint; one fixed reference lets removeCallbacks
     * cancel exactly what showErrorThenReset posted.
     */
    private Runnable resetHintRunnable = this;
    private TextView statusView;

    private void showErrorState(CharSequence text) {
        iconView.setImageResource(R.drawable.ic_fingerprint_error);
        statusView.setText(text);
        statusView.setTextColor(statusView.getResources().getColor(R.color.warning_color, null));
    }

    public void setListener(FingerprintHandler listener) {
        this.listener = listener;
    }

    public void showSuccess() {
        // Drops any pending reset first, otherwise a delayed showHint could overwrite the success
        // message.
        statusView.removeCallbacks(resetHintRunnable);
        iconView.setImageResource(R.drawable.ic_fingerprint_success);
        statusView.setTextColor(statusView.getResources().getColor(R.color.success_color, null));
        statusView.setText(statusView.getResources().getString(R.string.vco_fingerprint_success));
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Do not create a new Fragment when the Activity is re-created such as orientation changes.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fingerprint_dialog_container, container);

        getDialog().setTitle(getString(R.string.vco_fingerprint_sign_in));
        View button = (Button) view.findViewById(R.id.cancel_button);
        iconView = (ImageView) view.findViewById(R.id.fingerprint_icon);
        descriptionView = (TextView) view.findViewById(R.id.fingerprint_description);
        // The description must be set before the view is created; later calls to setDescription do
        // not change the text already shown.
        descriptionView.setText(description);
        statusView = (TextView) view.findViewById(R.id.fingerprint_status);
        button.setOnClickListener(this);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the handler while the dialog is out of the foreground; listener must already be
        // set here.
        listener.cancelSignal();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts listening each time the dialog returns, pairing with the cancel in onPause.
        listener.startListening();
    }

    @Override
    public void run() {
        showHint();
    }

    public void setDialogListener(FingerprintDialogListener dialogListener) {

    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void showHint() {
        statusView.setTextColor(statusView.getResources().getColor(R.color.hint_color, null));
        statusView.setText(statusView.getResources().getString(R.string.vco_fingerprint_hint));
        iconView.setImageResource(R.drawable.ic_fp_40px);
    }

    public void showError(CharSequence error) {
        showErrorState(error);
        // Cancels a pending reset so the error stays on screen instead of being replaced by the
        // hint.
        statusView.removeCallbacks(resetHintRunnable);
    }

    /**
     * Shows the error for a short period of time, then falls back to showing the hint.
     */
    public void showErrorThenReset(CharSequence errorString) {
        showErrorState(errorString);
        // Example: an error shown at time t is replaced by the hint at t plus 1600 ms, unless
        // showSuccess or showError removes the callback first.
        statusView.postDelayed(resetHintRunnable, 1600);
    }
}
