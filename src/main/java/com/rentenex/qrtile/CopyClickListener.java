/*
 * Dialog button callback that puts the scanned text on the clipboard as plain text labelled "QR
 * Code", then dismisses the dialog.
 */
package com.rentenex.qrtile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

final class CopyClickListener implements com.afollestad.materialdialogs.f.j {
    private final ScreenQRScanActivity activity;

    /**
     * The decoded QR text shown in the result dialog.
     */
    private final String text;

    private CopyClickListener(ScreenQRScanActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static com.afollestad.materialdialogs.f.j create(ScreenQRScanActivity activity, String text) {
        return new CopyClickListener(activity, text);
    }

    @Override
    public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 which) {
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("QR Code", text));
        // Dismissing fires the DismissListener registered in showResult, which finishes the
        // activity.
        dialog.dismiss();
    }
}
