package com.dalnevik.scentlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalnevik.scentlife.ui.activity.AccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start: the launcher activity shows the guide page. With -Dstart (the README's start
 * command) it also prints the screen's texts and writes target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsGuidePage() throws Exception {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // domain.do answered: the stand-in's own address is stored as the server setting.
        waitFor(() -> server.domain().equals(com.dalnevik.scentlife.app.ServiceApi.getDomain()));
        waitFor(() -> activity.findViewById(R.id.guide_next) != null && activity.findViewById(R.id.guide_next).isShown());
        // The guide page with its device-kind choices.
        assertTrue(texts(activity).containsAll(java.util.Arrays.asList(context.getString(R.string.wifi_mode), context.getString(R.string.ble_mode))));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guide_next).getVisibility());
        View root = activity.getWindow().getDecorView();
        if (System.getProperty("start") != null) {
            System.out.println("Screen texts: " + texts(activity));
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                draw(root).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        }
        // The first step's ring circles the Wi-Fi choice and leaves it in sight.
        View ring = activity.findViewById(R.id.image_wifi_round), choice = activity.findViewById(R.id.device_wifi);
        assertTrue(ring.isShown());
        int[] at = new int[2];
        choice.getLocationInWindow(at);
        int x = at[0] + choice.getWidth() / 2, y = at[1] + choice.getHeight() / 2, seen = draw(root).getPixel(x, y);
        ring.setVisibility(View.INVISIBLE);
        assertEquals(draw(root).getPixel(x, y), seen);
        // The screens are held in portrait, as they are not made to be rebuilt on turning.
        for (ActivityInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            assertEquals(info.name, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);
        }
    }

    private static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
