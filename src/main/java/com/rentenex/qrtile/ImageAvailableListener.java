package com.rentenex.qrtile;

import a.a.d_2;

import android.graphics.Bitmap;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;

import java.nio.ByteBuffer;

final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    private final ScreenQRScanActivity activity;

    private final ImageReader reader;

    private final d_2 emitter;

    private final VirtualDisplay display;

    private final MediaProjection projection;

    private ImageAvailableListener(
            ScreenQRScanActivity activity,
            ImageReader reader,
            d_2 emitter,
            VirtualDisplay display,
            MediaProjection projection) {
        this.activity = activity;
        this.reader = reader;
        this.emitter = emitter;
        this.display = display;
        this.projection = projection;
    }

    public static ImageReader.OnImageAvailableListener create(
            ScreenQRScanActivity activity,
            ImageReader reader,
            d_2 emitter,
            VirtualDisplay display,
            MediaProjection projection) {
        return new ImageAvailableListener(
                activity,
                reader,
                emitter,
                display,
                projection);
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        Image image = null;
        Bitmap bitmap = null;
        try {
            // Null when no frame is ready. Then nothing is emitted before completion.
            image = reader.acquireLatestImage();
            if (image != null) {
                Image.Plane[] planes = image.getPlanes();
                if (planes.length > 0) {
                    Image.Plane plane = planes[0];
                    ByteBuffer buffer = plane.getBuffer();
                    final int pixelStride = plane.getPixelStride();
                    // The row stride may be wider than the visible screen width
                    final int rowPadding = plane.getRowStride() - pixelStride * activity.screenWidth;
                    // Example: width 1080, pixel stride 4, row stride 4352 gives padding 32 bytes,
                    // so this bitmap is 1088 wide. The crop below trims it back to 1080.
                    bitmap = Bitmap.createBitmap(
                            activity.screenWidth + rowPadding / pixelStride,
                            activity.screenHeight,
                            Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);

                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, activity.screenWidth, activity.screenHeight);

                    if (bitmap != null) {
                        emitter.a(bitmap);
                    } else {
                        emitter.a(new Throwable());
                    }
                }
            }

        } catch (Exception e) {
            c.a.a_2.a(e);
            emitter.a(e);
        } finally {
            if (image != null) image.close();
            reader.close();
            if (display != null) display.release();
            reader.setOnImageAvailableListener(null, null);
            projection.stop();
            emitter.c_();
        }
    }
}
