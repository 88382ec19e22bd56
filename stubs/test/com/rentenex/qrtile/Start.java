// Stand-in for the app's host: runs the tile in Robolectric on the Screen stand-in.
// mvn -q test -Dtest=Start -Dscreen=qr.png [-Dtap=Copy]
package com.rentenex.qrtile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Toast;

import com.rentenex.qrtile.screen.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The panel: taps the tile, then closes; gives the activity the tile started, or null. */
    public static Intent tapTile() {
        ScreenQRScanTileService tile = Robolectric.setupService(ScreenQRScanTileService.class);
        tile.onClick();
        // Unlike a real panel, this one closes right after the click, before anything else runs.
        tile.onStopListening();
        Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The system: starts the activity, answers its capture prompt, runs until a new dialog or toast. */
    public static Activity scan(Intent intent, int captureResult) {
        Activity activity = Robolectric.buildActivity(ScreenQRScanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The capture prompt is answered at once with the given code and an empty Intent, with no
        // user involved.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), captureResult, new Intent());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Toast toast = ShadowToast.getLatestToast();
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog || ShadowToast.getLatestToast() != toast);
        return activity;
    }

    private static void runUntil(BooleanSupplier done) {
        // Gives up silently after 500 rounds of about 10 ms each, so callers then see null or the
        // old dialog.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
    }

    @Test
    public void start() throws Exception {
        BufferedImage image = ImageIO.read(new File(System.getProperty("screen")));
        int w = image.getWidth(), h = image.getHeight();
        Screen.show(w, h, image.getRGB(0, 0, w, h, null, 0, w));
        Activity activity = scan(tapTile(), Activity.RESULT_OK);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        System.out.println(shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
        Button tapped = null;
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button.getVisibility() == Button.VISIBLE) {
                System.out.println("[" + button.getText() + "]");
                tapped = button.getText().toString().equals(System.getProperty("tap")) ? button : tapped;
            }
        }
        if (tapped != null) {
            tapped.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            Intent inner = next == null ? null : next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            System.out.println(next == null ? "Copied: " + clipboard.getPrimaryClip().getItemAt(0).getText()
                    : "Started: " + next.getAction() + " " + (inner == null ? next.getData()
                    : inner.getAction() + " " + inner.getData()));
        }
    }
}
