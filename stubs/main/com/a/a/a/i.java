// Stands for ZXing's HybridBinarizer: holds com.google.zxing's.
package com.a.a.a;

import com.google.zxing.common.HybridBinarizer;

public final class i {
    public final HybridBinarizer binarizer;

    public i(com.a.a.i source) {
        binarizer = new HybridBinarizer(source.source);
    }
}
