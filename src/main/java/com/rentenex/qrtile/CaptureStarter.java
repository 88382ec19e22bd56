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

    private final rx_activity_result2.e request;

    private CaptureStarter(
            ScreenQRScanActivity activity,
            MediaProjectionManager manager,
            rx_activity_result2.e request) {
        this.activity = activity;
        this.manager = manager;
        this.request = request;
    }

    public static e_2 create(
            ScreenQRScanActivity activity,
            MediaProjectionManager manager,
            rx_activity_result2.e request) {
        return new CaptureStarter(activity, manager, request);
    }

    @Override
    public void a(d_2 subscriber) {
        MediaProjection mediaProjection = manager.getMediaProjection(
                request.a(), request.b());
        ImageReader imageReader = ImageReader.newInstance(activity.screenWidth,
                activity.screenHeight,
                PixelFormat.RGBA_8888,
                2);
        imageReader.setOnImageAvailableListener(
                ImageAvailableListener.create(
                        activity,
                        imageReader,
                        subscriber,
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
