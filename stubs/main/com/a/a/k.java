// Stands for ZXing's Result.
package com.a.a;

public final class k {
    private final String text;

    public k(String text) {
        this.text = text;
    }

    public String a() {
        return text;
    }
}
