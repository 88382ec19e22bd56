// Stands for ZXing's BinaryBitmap: holds com.google.zxing's.
package com.a.a;

import com.google.zxing.BinaryBitmap;

public final class c_2 {
    public final BinaryBitmap bitmap;

    public c_2(com.a.a.a.i binarizer) {
        bitmap = new BinaryBitmap(binarizer.binarizer);
    }
}
