/*
 * Dismiss callback that finishes the scan activity whenever the result dialog closes, whether
 * through a button or by cancelling.
 */
package com.rentenex.qrtile;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    private final ScreenQRScanActivity activity;

    private DismissListener(ScreenQRScanActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(ScreenQRScanActivity activity) {
        return new DismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
