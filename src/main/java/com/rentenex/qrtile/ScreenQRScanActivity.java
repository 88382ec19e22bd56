/*
 * Captures the screen after the screen-capture intent returns, decodes a QR code from a captured
 * frame and shows its text in a dialog. onCreate records the display size, then chains the capture
 * request into createCaptureObservable, whose bitmaps pass through BitmapDecoder to decodeQrCode;
 * the subscriber then calls showResult or shows a toast. screenWidth, screenHeight and the
 * background handler are shared with CaptureStarter and the image pipeline. Every outcome, as well
 * as onStop, ends in finish.
 */
package com.rentenex.qrtile;

import a.a.f_2;
import a.a.g_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.a.a.k;

import java.util.Hashtable;

public class ScreenQRScanActivity extends android.support.v7.app.c_2 {
    /**
     * Created lazily by getBackgroundHandler and null until then, which onDestroy checks before
     * quitting its looper.
     */
    private Handler backgroundHandler;

    /**
     * Display size in pixels, set in onCreate before the capture chain starts and read by
     * CaptureStarter.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Each call builds a fresh CaptureStarter bound to this permission result.
     */
    private a.a.c_2<Bitmap> createCaptureObservable(
            rx_activity_result2.e result,
            MediaProjectionManager projectionManager
    ) {
        return a.a.c_2.a(CaptureStarter.create(this, projectionManager, result));
    }

    k decodeQrCode(Bitmap bitmap)
            throws com.a.a.f, com.a.a.h {
        // One int per pixel, row by row, with the stride equal to the width so rows are packed
        // without gaps; a 1080 x 1920 bitmap needs 2,073,600 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(),
                bitmap.getHeight());

        Hashtable<com.a.a.e, String> hints = new Hashtable<>();
        // Asks the decoder to read the payload as UTF-8.
        hints.put(com.a.a.e.CHARACTER_SET, "utf-8");

        com.a.a.i source = new com.a.a.i(
                bitmap.getWidth(), bitmap.getHeight(), pixels);

        com.a.a.c_2 binaryBitmap = new com.a.a.c_2(new com.a.a.a.i(source));

        // The declared exceptions propagate to BitmapDecoder and are told apart by type in the
        // error callback in onCreate.
        return new com.a.a.b.a_2().a(binaryBitmap, hints);
    }

    final Handler getBackgroundHandler() {
        // The first call starts a background-priority thread; later calls reuse its handler, so
        // all image callbacks share one thread.
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("qr scan",
                    Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    private void showResult(String result) {

        // Copy is always offered, and closing the dialog in any way finishes the activity through
        // DismissListener.
        com.afollestad.materialdialogs.f.a_2 dialog = new com.afollestad.materialdialogs.f.a_2(this)
                .a(R.string.result_title)
                .b(getColor(R.color.colorTextPrimary))
                .b(getString(R.string.result_content_prefix) + result)
                .d(R.string.action_copy).b(CopyClickListener.create(this, result))
                .a(DismissListener.create(this));
        // Only the first matching check adds an extra action, so the order settles ties: text
        // matching both URL and email gets the browser action. Text matching none keeps only the
        // copy action.
        if (TextMatcher.isUrl(result)) {
            dialog.c(R.string.action_open_by_browser).a(OpenUrlListener.create(this, result));
        } else if (TextMatcher.isEmail(result)) {
            dialog.c(R.string.action_send_mail).a(SendMailListener.create(this, result));
        } else if (TextMatcher.isPhoneNumber(result) || TextMatcher.isDialNumber(result)) {
            dialog.c(R.string.action_dial_number).a(DialListener.create(this, result));
        }
        dialog.b().show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before any content is set, so it stays at the start of onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //Remove title bar


        Window w = getWindow();
        // Clearing the translucent flags and drawing the bar backgrounds with transparent colours
        // lets the layout extend behind the status and navigation bars.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        w.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        w.setStatusBarColor(Color.TRANSPARENT);
        w.setNavigationBarColor(Color.TRANSPARENT);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // getSize reports the area available to the app, which can be smaller than the physical
        // screen.
        screenWidth = size.x;
        screenHeight = size.y;

        final MediaProjectionManager projectionManager = (MediaProjectionManager)
                getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        // Starts the screen-capture request; its result feeds createCaptureObservable, each bitmap
        // is decoded by BitmapDecoder, and the callbacks below handle the outcome.
        rx_activity_result2.f.a(this)
                .a(projectionManager.createScreenCaptureIntent())
                .a(a.a.g.a_2.b())
                .a(new a.a.d.e<rx_activity_result2.e<ScreenQRScanActivity>, f_2<Bitmap>>() {
                    @Override
                    public f_2<Bitmap> a(rx_activity_result2.e<ScreenQRScanActivity> result) {
                        return createCaptureObservable(result, projectionManager);
                    }
                })
                .b(BitmapDecoder.create(this))
                .a(a.a.a.b.a_2.a())
                .a(new g_2<k>() {
                    @Override
                    public void a(a.a.b.b_2 disposable) {

                    }

                    @Override
                    public void a_(k result) {
                        // Any exception while building or showing the dialog ends the activity
                        // instead of propagating.
                        try {
                            showResult(result.a());
                        } catch (Exception e) {
                            finish();
                        }
                    }

                    @Override
                    public void a(final Throwable e) {
                        c.a.a_2.b(e);
                        // com.a.a.h, one of decodeQrCode's declared exceptions, gets the not-found
                        // message; any other failure gets the not-recognised message. Both paths
                        // finish the activity.
                        if (e instanceof com.a.a.h) {
                            Toast.makeText(ScreenQRScanActivity.this,
                                    R.string.exception_not_found, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ScreenQRScanActivity.this,
                                    R.string.exception_not_recognized, Toast.LENGTH_SHORT).show();
                        }
                        finish();

                    }

                    @Override
                    public void b_() {
                        c.a.a_2.a("end");
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Zero animations for the exit transition, matching the no-animation flag used when the
        // tile launches this activity.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground ends the scan flow, so the activity is not kept to return to.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundHandler != null) {
            // quitSafely lets messages already due on the background thread run before its looper
            // stops.
            backgroundHandler.getLooper().quitSafely();
        }
    }
}
