/*
 * Mapping function for the capture stream: it casts each emitted object to a Bitmap and decodes it
 * with the activity's decodeQrCode, passing that method's checked exceptions on.
 */
package com.rentenex.qrtile;

import android.graphics.Bitmap;

import com.a.a.k;

final class BitmapDecoder implements a.a.d.e {
    private final ScreenQRScanActivity activity;

    private BitmapDecoder(ScreenQRScanActivity activity) {
        this.activity = activity;
    }

    public static a.a.d.e create(ScreenQRScanActivity activity) {
        return new BitmapDecoder(activity);
    }

    @Override
    public k a(Object o) throws com.a.a.f, com.a.a.h {
        return activity.decodeQrCode((Bitmap) o);
    }
}
