/*
 * Dialog button callback that opens the scanned text as a URI with ACTION_VIEW, then dismisses the
 * dialog, which finishes the activity through DismissListener.
 */
package com.rentenex.qrtile;

import android.content.Intent;
import android.net.Uri;

final class OpenUrlListener implements com.afollestad.materialdialogs.f.j {
    private final ScreenQRScanActivity activity;

    private final String text;

    private OpenUrlListener(ScreenQRScanActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static com.afollestad.materialdialogs.f.j create(ScreenQRScanActivity activity, String text) {
        return new OpenUrlListener(activity, text);
    }

    @Override
    public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 which) {
        // Uri.parse does no validation; showResult attaches this listener only after
        // TextMatcher.isUrl accepted the text.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
        dialog.dismiss();
    }
}
