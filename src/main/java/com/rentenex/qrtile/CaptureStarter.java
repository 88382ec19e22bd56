/*
 * Emitter source that starts a screen capture when run. It gets a MediaProjection from the
 * activity result, mirrors the display into an ImageReader, and hands the reader, emitter, virtual
 * display and projection to ImageAvailableListener on the activity's background handler. The
 * activity's screenWidth and screenHeight must already be set, since they size both the reader and
 * the virtual display.
 */
package com.rentenex.qrtile;

import a.a.d_2;
import a.a.e_2;

import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;

final class CaptureStarter implements e_2 {
    private final ScreenQRScanActivity activity;

    private final MediaProjectionManager manager;

    private final rx_activity_result2.e result;

    private CaptureStarter(
            ScreenQRScanActivity activity,
            MediaProjectionManager manager,
            rx_activity_result2.e result) {
        this.activity = activity;
        this.manager = manager;
        this.result = result;
    }

    public static e_2 create(
            ScreenQRScanActivity activity,
            MediaProjectionManager manager,
            rx_activity_result2.e result) {
        return new CaptureStarter(activity, manager, result);
    }

    @Override
    public void a(d_2 emitter) {
        // result.a() and result.b() fill the result-code and result-data arguments that
        // getMediaProjection takes.
        MediaProjection mediaProjection = manager.getMediaProjection(
                result.a(), result.b());
        // At most two images can be acquired from this reader at once, so new frames stall until
        // acquired images are closed.
        ImageReader imageReader = ImageReader.newInstance(activity.screenWidth,
                activity.screenHeight,
                PixelFormat.RGBA_8888,
                2);
        imageReader.setOnImageAvailableListener(
                ImageAvailableListener.create(
                        activity,
                        imageReader,
                        emitter,
                        mediaProjection.createVirtualDisplay("qr scan",
                                activity.screenWidth,
                                activity.screenHeight,
                                DisplayMetrics.DENSITY_HIGH,
                                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                                imageReader.getSurface(),
                                null, null),
                        mediaProjection),
                activity.getBackgroundHandler());
    }
}
