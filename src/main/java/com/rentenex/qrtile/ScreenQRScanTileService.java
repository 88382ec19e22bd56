/*
 * Quick-settings tile that, on click, closes the system dialogs and, once the tile stops
 * listening, schedules LaunchScanConsumer with a 100 millisecond argument.
 */
package com.rentenex.qrtile;

import android.content.Intent;
import android.service.quicksettings.TileService;

import java.util.concurrent.TimeUnit;

public class ScreenQRScanTileService extends TileService {
    /**
     * Static, so the flag set by a click is still seen when stop runs.
     */
    private static boolean pendingCapture = false;

    @Override
    public void onClick() {
        c.a.a_2.a("click");
        pendingCapture = true;
        // Closing the system dialogs collapses the shade, after which onStopListening runs and
        // sees the flag.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onStopListening() {
        c.a.a_2.a("stop");
        if (pendingCapture) {
            pendingCapture = false;
            a.a.c_2.a(100L, TimeUnit.MILLISECONDS)
                    .a(LaunchScanConsumer.create(this));
        }
    }


}
