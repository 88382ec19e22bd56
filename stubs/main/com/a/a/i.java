// Stands for ZXing's RGBLuminanceSource: holds com.google.zxing's.
package com.a.a;

import com.google.zxing.RGBLuminanceSource;

public final class i {
    public final RGBLuminanceSource source;

    public i(int width, int height, int[] pixels) {
        source = new RGBLuminanceSource(width, height, pixels);
    }
}
