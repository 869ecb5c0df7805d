package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

final class AndroidUtils {

    private AndroidUtils() {
    }

    /** Whether the device has the named system feature. */
    static boolean isAvailable(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    /** The Activity that the view's context belongs to, or null when there is none. */
    static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
