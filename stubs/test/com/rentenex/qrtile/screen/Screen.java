// Stand-in for the device's screen under Robolectric, which has none to capture: shadows of the
// screen-capture classes that hand the image set by show() to the app's ImageReader.
package com.rentenex.qrtile.screen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

public final class Screen {
    private static int[] pixels = new int[0];

    private static int width;

    /** What the screen shows: width x height ARGB pixels, centred on a white screen. */
    public static void show(int width, int height, int[] argb) {
        // The height argument is ignored; frame() derives the rows from argb.length / width.
        Screen.width = width;
        pixels = argb;
    }

    static ByteBuffer frame(int w, int h) {
        int[] screen = new int[w * h];
        Arrays.fill(screen, Color.WHITE);
        int height = width == 0 ? 0 : pixels.length / width;
        int left = (w - width) / 2, top = (h - height) / 2;
        for (int i = 0; i < pixels.length; i++) {
            int x = left + i % width, y = top + i / width;
            if (x >= 0 && y >= 0 && x < w && y < h) {
                screen[y * w + x] = pixels[i];
            }
        }
        ByteBuffer buffer = ByteBuffer.allocate(w * h * 4);
        Bitmap.createBitmap(screen, w, h, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(buffer);
        buffer.rewind();
        return buffer;
    }

    /** A projection only for a granted prompt. */
    @Implements(MediaProjectionManager.class)
    public static class Manager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK ? Shadow.newInstanceOf(MediaProjection.class) : null;
        }
    }

    /** A mirroring display posts the screen's frame to the surface once its reader listens. */
    @Implements(MediaProjection.class)
    public static class Projection {
        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi,
                int flags, Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            ImageReader reader = ReflectionHelpers.getField(
                    ReflectionHelpers.getField(surface, "this$0"), "imageReader");
            new Thread(() -> {
                for (int i = 0; i < 500 && ReflectionHelpers.getField(reader, "mListener") == null; i++) {
                    LockSupport.parkNanos(10_000_000L);
                }
                surface.unlockCanvasAndPost(surface.lockCanvas(null));
            }).start();
            // Returns null, where MediaProjection.createVirtualDisplay gives a VirtualDisplay.
            return null;
        }

        /**
         * Does nothing, where the real stop ends the projection and calls its callbacks.
         */
        @Implementation
        protected void stop() {
        }
    }

    /** An image of the display: one RGBA plane of the screen. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected android.media.Image.Plane[] getPlanes() {
            final int w = getWidth();
            final ByteBuffer buffer = frame(w, getHeight());
            return new android.media.Image.Plane[] {new android.media.Image.Plane() {
                @Override
                public int getRowStride() {
                    // Rows are packed with no padding, while a device's ImageReader may give a row
                    // stride larger than width times pixel stride.
                    return w * 4;
                }

                @Override
                public int getPixelStride() {
                    return 4;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }
    }
}
