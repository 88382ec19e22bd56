// Stands for ZXing's FormatException: a code is there but can't be read.
package com.a.a;

public final class f extends Exception {
    public f(Throwable cause) {
        super(cause);
    }
}
