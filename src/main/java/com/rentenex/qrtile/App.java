/*
 * Application setup: onCreate makes two static library calls, the second receiving this
 * application.
 */
package com.rentenex.qrtile;

import android.app.Application;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        c.a.a_2.a(new c.a.a_2.a_3());

        rx_activity_result2.f.a(this);
    }
}
