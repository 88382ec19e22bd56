/*
 * Dialog button callback that opens the dialer prefilled with the scanned text as a tel: number.
 */
package com.rentenex.qrtile;

import android.content.Intent;
import android.net.Uri;

final class DialListener implements com.afollestad.materialdialogs.f.j {
    private final ScreenQRScanActivity activity;

    private final String text;

    private DialListener(ScreenQRScanActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static com.afollestad.materialdialogs.f.j create(ScreenQRScanActivity activity, String text) {
        return new DialListener(activity, text);
    }

    @Override
    public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 which) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // fromParts encodes the text as the scheme-specific part, so a character such as '#' is
        // escaped rather than read as a fragment.
        intent.setData(Uri.fromParts("tel", text, null));
        // The dialog is left open; ACTION_DIAL needs no call permission.
        activity.startActivity(intent);
    }
}
