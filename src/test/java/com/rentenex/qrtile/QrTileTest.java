/*
 * Robolectric tests that drive the tile service, the scan activity and its result dialog through
 * the Start helpers, with Screen supplying the captured image. scanQr draws a real QR code onto
 * that screen before a granted scan, and tap clicks a dialog button and reports what it started.
 * The tests cover the tile's broadcast and launch, logging, the dialog's text and buttons, the
 * intent each kind of content leads to, and the toasts shown when no code is found or capture is
 * refused.
 */
package com.rentenex.qrtile;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rentenex.qrtile.screen.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QrTileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Encodes text at 200x200 and writes each module row-major into an ARGB array, so index i is x
     * = i % 200, y = i / 200. It puts that array on the fake screen, runs a scan whose capture is
     * granted, and returns the scan activity.
     */
    private static Activity scanQr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] argb = new int[200 * 200];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = matrix.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        Screen.show(200, 200, argb);
        return Start.scan(null, RESULT_OK);
    }

    /**
     * Clicks a button of the latest dialog, idles the main looper so the work the click posted
     * runs, then returns the next activity the given activity started, or null if it started none.
     */
    private static Intent tap(Activity activity, int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tileClosesPanelAndStartsScanWhenPanelStops() throws Exception {
        Intent started = Start.tapTile();
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(ScreenQRScanActivity.class.getName(), started.getComponent().getClassName());
        // Masking checks only that the new-task flag is set, whatever other flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // tapTile already took the started intent off the queue, so null here means a later stop,
        // given 300 ms, launches no second scan.
        Robolectric.setupService(ScreenQRScanTileService.class).onStopListening();
        Thread.sleep(300);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void appPlantsLogTree() {
        Start.tapTile();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("click")));
    }

    @Test
    public void scanShowsUrlWithCopyAndBrowser() throws Exception {
        scanQr("https://example.org");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("QR code", shadowOf(dialog).getTitle().toString());
        assertEquals("Content: https://example.org", shadowOf(dialog).getMessage().toString());
        assertEquals("Open in browser", dialog.getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals("Copy", dialog.getButton(BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void resultActions() throws Exception {
        Activity activity = scanQr("https://example.org/a?b=1");
        // Copy starts no activity, so tap gives null; the clipboard then holds the whole text,
        // query included, and the activity is finishing.
        assertNull(tap(activity, BUTTON_NEGATIVE));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/a?b=1", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertTrue(activity.isFinishing());

        Intent view = tap(scanQr("https://example.org/a?b=1"), BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/a?b=1", view.getDataString());

        Intent chooser = tap(scanQr("someone@example.org"), BUTTON_POSITIVE);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:someone%40example.org", mail.getDataString());

        Intent dial = tap(scanQr("*#06#"), BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Each # is percent-encoded in the tel URI: *#06# gives tel:*%2306%23.
        assertEquals("tel:*%2306%23", dial.getDataString());
    }

    @Test
    public void failuresToastAndFinish() {
        // A 0 by 0 image leaves an all-white screen, so decoding finds no code and a toast appears
        // instead of a dialog.
        Screen.show(0, 0, new int[0]);
        Activity activity = Start.scan(null, RESULT_OK);
        assertEquals("No QR code found on the screen", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The Screen shadow gives no projection for a refused capture prompt, and that leads to
        // the could-not-be-read toast.
        activity = Start.scan(null, RESULT_CANCELED);
        assertEquals("The QR code could not be read", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFontGivesNoTypeface() {
        assertNull(com.afollestad.materialdialogs.a.c_2.a(app, "missing.ttf"));
    }
}
