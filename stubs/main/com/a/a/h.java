// Stands for ZXing's NotFoundException: no code in the image.
package com.a.a;

public final class h extends Exception {
    public h(Throwable cause) {
        super(cause);
    }
}
