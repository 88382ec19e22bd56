// Stands for ZXing's DecodeHintType.
package com.a.a;

public enum e {
    CHARACTER_SET
}
