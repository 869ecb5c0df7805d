package com.pelvinex.checkout;

import android.app.Activity;

final class UiPostAction implements AuthCallback {
    final CheckoutButton owner;
    final CheckoutButton view;

    UiPostAction(CheckoutButton ownerButton, CheckoutButton viewButton) {
        super();
        this.owner = ownerButton;
        this.view = viewButton;
    }

    @Override
    public final void onComplete() {
        ((Activity) this.view.getContext()).runOnUiThread(new EvaluateScriptTask(this));
    }
}
