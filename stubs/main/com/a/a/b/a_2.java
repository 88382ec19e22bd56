// Stands for ZXing's QRCodeReader; com.google.zxing's decodes.
package com.a.a.b;

import com.a.a.c_2;
import com.a.a.e;
import com.a.a.f;
import com.a.a.h;
import com.a.a.k;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public final class a_2 {
    public k a(c_2 image, Map<e, ?> hints) throws f, h {
        Map<DecodeHintType, Object> zxingHints = new EnumMap<>(DecodeHintType.class);
        for (Map.Entry<e, ?> hint : hints.entrySet()) {
            zxingHints.put(DecodeHintType.valueOf(hint.getKey().name()), hint.getValue());
        }
        try {
            return new k(new QRCodeReader().decode(image.bitmap, zxingHints).getText());
        } catch (NotFoundException e) {
            throw new h(e);
        } catch (FormatException | ChecksumException e) {
            throw new f(e);
        }
    }
}
