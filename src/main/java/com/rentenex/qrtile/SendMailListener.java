/*
 * Dialog button callback that composes an email to the scanned address through ACTION_SENDTO with
 * a mailto: URI and lets the user pick the mail app from a chooser.
 */
package com.rentenex.qrtile;

import android.content.Intent;
import android.net.Uri;

final class SendMailListener implements com.afollestad.materialdialogs.f.j {
    private final ScreenQRScanActivity activity;

    private final String text;

    private SendMailListener(ScreenQRScanActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static com.afollestad.materialdialogs.f.j create(ScreenQRScanActivity activity, String text) {
        return new SendMailListener(activity, text);
    }

    @Override
    public void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 which) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // fromParts escapes the address, so a character like '?' stays part of the recipient
        // instead of starting mailto parameters.
        intent.setData(Uri.fromParts("mailto", text, null));
        // The dialog stays open after the chooser launches.
        activity.startActivity(Intent.createChooser(intent, "Send email..."));
    }
}
