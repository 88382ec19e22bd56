// Stands for RxActivityResult's Result: the code and data an activity returned.
package rx_activity_result2;

import android.content.Intent;

public final class e<T> {
    private final int resultCode;

    private final Intent data;

    e(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int a() {
        return resultCode;
    }

    public Intent b() {
        return data;
    }
}
