/*
 * Consumer that ignores its argument and starts ScreenQRScanActivity from the tile service.
 */
package com.rentenex.qrtile;

import android.content.Intent;

final class LaunchScanConsumer implements a.a.d.d {
    private final ScreenQRScanTileService service;

    private LaunchScanConsumer(ScreenQRScanTileService service) {
        this.service = service;
    }

    public static a.a.d.d create(ScreenQRScanTileService service) {
        return new LaunchScanConsumer(service);
    }

    @Override
    public void a(Object o) {
        Intent intent = new Intent(service, ScreenQRScanActivity.class);
        // NEW_TASK is needed to start an activity from a service context; NO_ANIMATION suppresses
        // the launch transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        service.startActivity(intent);
    }
}
