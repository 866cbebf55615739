/*
 * Starts ZhuActivity on a reset app to check the first-launch agreement dialog. Accepting stores
 * yonghuxieyi and opens the main screen, while returning closes the app and stores nothing. The
 * tests also cover the saved language, the agreement pages and the main screen's permission
 * request, reading dialogs through ShadowDialog and the next screen through the started intents.
 */
package com.garromex.carlight;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garromex.carlight.baoying.BYLightActivity;
import com.garromex.carlight.baoying.xieyiActivity;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the agreement and the main screen's permission request. */
public class LaunchTest extends JobTest {

    @Test
    public void firstLaunchAcceptIsStoredAndOpensMainScreen() {
        ZhuActivity zhu = start(ZhuActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.butxieyi_ok).performClick();
        // Accepting stores 1, the value that later launches and openMain rely on to skip the
        // dialog.
        assertEquals(1, ShareUtil.getInt(app, "yonghuxieyi", 0));
        assertEquals(BYLightActivity.class.getName(), shadowOf(zhu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(zhu.isFinishing());

        // later launches skip the dialog
        ZhuActivity again = start(ZhuActivity.class);
        assertEquals(BYLightActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void returnClosesWithoutStoringAndTheDialogComesBack() {
        ZhuActivity zhu = start(ZhuActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.butxieyi_return).performClick();
        assertTrue(zhu.isFinishing());
        assertNull(shadowOf(zhu).getNextStartedActivity());
        // Nothing is stored, so the default 0 comes back and the next launch shows the dialog
        // again.
        assertEquals(0, ShareUtil.getInt(app, "yonghuxieyi", 0));
    }

    @Test
    public void savedLanguageIsApplied() {
        // Language 2 selects the Chinese locale, and the dialog's accept button then takes its
        // text from the Chinese resources.
        ShareUtil.putInt(app, "rgbwyuyan", 2);
        ZhuActivity zhu = start(ZhuActivity.class);
        assertEquals(2, config.currentyuyanid);
        assertEquals(Locale.CHINESE.getLanguage(), zhu.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("同意", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.butxieyi_ok)).getText().toString());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        ZhuActivity zhu = start(ZhuActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yinsi_tou).performClick();
        // Each link starts xieyiActivity with its own title and page; next() consumes each intent,
        // so the second link's start is read on its own.
        xieyiActivity privacy = next(zhu, xieyiActivity.class);
        assertEquals(app.getString(R.string.yinshizhengce_txt), ((TextView) privacy.findViewById(R.id.xieyitou)).getText().toString());
        assertEquals("https://www.vendor.example/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.yhwebview)).getLastLoadedUrl());

        dialog.findViewById(R.id.yonghuxieyi_tou).performClick();
        xieyiActivity user = next(zhu, xieyiActivity.class);
        assertEquals(app.getString(R.string.yonghuxieyi_txt), ((TextView) user.findViewById(R.id.xieyitou)).getText().toString());
        assertEquals("https://www.vendor.example/user.html", shadowOf((WebView) user.findViewById(R.id.yhwebview)).getLastLoadedUrl());

        user.findViewById(R.id.xieyi_fanhui).performClick();
        assertEquals(BYLightActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenAsksForItsSdkPermissionsThenStarts() throws InterruptedException {
        ShareUtil.putInt(app, "yonghuxieyi", 1);
        // Holding only BLUETOOTH_CONNECT keeps the welcome layer up and makes the main screen ask
        // for its set.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BYLightActivity main = next(start(ZhuActivity.class), BYLightActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.huanyin_jm).getVisibility());
        // SDK 35 asks for the Android 13+ set: media audio rather than external storage
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.READ_MEDIA_AUDIO),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        // The full set is granted, then the result is delivered by hand with request code 1007 and
        // result 0, which is PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(PERMISSIONS);
        main.onRequestPermissionsResult(1007, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{0});
        waitFor("the welcome layer to hide", () -> main.findViewById(R.id.huanyin_jm).getVisibility() == View.GONE);
        // A registered LE scan callback shows that the screen went on to scan.
        assertTrue(shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size() > 0);
    }
}
