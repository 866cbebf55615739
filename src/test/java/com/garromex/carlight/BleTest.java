/*
 * Robolectric tests of BYLightActivity's Bluetooth behaviour and of the screens reached from its
 * settings panel. They check which scanned names are kept and auto-connected, and that commands
 * reach every connected GATT while replies update config and the main screen. They also check that
 * the device list toggles links and blocks auto-connect after a manual disconnect, and that both
 * screens scan again after resuming. The remaining tests cover the settings panel's entries and
 * the saved language choice. item finds a settings row by its visible text and clicks it through
 * the ListView.
 */
package com.garromex.carlight;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garromex.carlight.baoying.BYBleActivity;
import com.garromex.carlight.baoying.BYLightActivity;
import com.garromex.carlight.baoying.languageActivity;
import com.garromex.carlight.baoying.xieyiActivity;
import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.garromex.carlight.MainScreenTest.art;
import static com.garromex.carlight.MainScreenTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan, auto-connect, send and receive; the device list, the settings panel, the language screen. */
public class BleTest extends JobTest {

    /** The settings panel's list entry with that text. */
    static void item(View panel, String name) {
        // Rows are built fresh from the adapter, so the lookup works whether or not the list has
        // been laid out.
        ListView list = panel.findViewById(R.id.system_setting_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.setwenben)).getText().toString().equals(name)) {
                // performItemClick goes through the list's item listener, the same path as a tap.
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Fails with the missing entry's text instead of passing silently.
        throw new AssertionError("no " + name);
    }

    @Test
    public void knownFamiliesAreKeptAutoConnectedAndDroppedOnDisconnect() throws Exception {
        BYLightActivity main = openMain();
        BluetoothDevice other = device("Speaker", "AA:00:00:00:00:01");
        scan(other, -40);
        scan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:00:00:00:00:02"), -40);
        // Neither a device whose name isn't kept nor a nameless one enters config.ble_dev.
        assertTrue(config.ble_dev.isEmpty());

        BluetoothDevice light = device("MTF-LIGHT-02", "AA:00:00:00:00:03");
        // MTF-LIGHT-02 must be kept, connected and recorded as device number 2, both in
        // config.shebei_No and in the saved shebeino value.
        BluetoothGatt gatt = connectLight(light);
        assertEquals(1, config.ble_dev.size());
        assertTrue(config.connected_ble_dev.containsKey(light.getAddress()));
        assertEquals(2, config.shebei_No);
        assertTrue(shadowOf(gatt).isConnected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lanya_tubiao).getVisibility());
        assertEquals("2", ShareUtil.getString(app, "shebeino", ""));

        // A drop reported from the device side, not a disconnect chosen in the app.
        shadowOf(light).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        // The drop is handled off the test's call, so the test waits for the icon rather than
        // asserting at once.
        waitFor("the icon to hide", () -> main.findViewById(R.id.lanya_tubiao).getVisibility() == View.INVISIBLE);
        assertFalse(config.connected_ble_dev.containsKey(light.getAddress()));
        assertFalse(config.lanyaConnState);
    }

    @Test
    public void commandsGoToEveryConnectedDeviceAndRepliesUpdateTheApp() throws Exception {
        BYLightActivity main = openMain();
        BluetoothGatt one = connectLight(device("CarDiLits-1", "AA:00:00:00:00:11"));
        BluetoothGatt two = connectLight(device("AIKON-LIT-2", "AA:00:00:00:00:12"));
        // One call writes the same command to both links.
        BYBle.sendlaya_message("EDF0000000E9");
        assertEquals("EDF0000000E9", written(one));
        assertEquals("EDF0000000E9", written(two));

        // Each reply is checked only by its effect on config or on the screen.
        reply(one, "0C00000012");
        assertEquals("V 1.8", config.yingjian_version);
        reply(one, "3940");
        assertEquals(64, config.xiangfen_rongliang);
        reply(one, "3300F0");
        // After this reply the power button shows the on image.
        waitFor("the power icon", () -> art(main.findViewById(R.id.kaiguan_btn)) == R.mipmap.dianyuan_kai);
        reply(one, "0B05");
        // The zone is compared through the string resource, so the check holds in any language.
        waitFor("the zone", () -> config.select_moshi.equals(app.getString(R.string.tianchuang_txt)));
        // Opening the mode page and then the colour page must show the zone from the reply in
        // qjtype.
        click(main, R.id.moshi_btn);
        click(main, R.id.quse_btn);
        assertEquals(app.getString(R.string.tianchuang_txt),
                ((TextView) main.findViewById(R.id.by_fragment).findViewById(R.id.qjtype)).getText().toString());
    }

    @Test
    public void deviceListConnectsDisconnectsAndSearches() throws Exception {
        BYLightActivity main = openMain();
        BluetoothDevice light = device("CaChuang-5", "AA:00:00:00:00:21");
        BluetoothGatt gatt = connectLight(light);
        click(main, R.id.shezhi_btn);
        // popup returns the panel that shezhi_btn opened; its device-list entry starts
        // BYBleActivity.
        item(popup(), app.getString(R.string.shebeilb_txt));
        BYBleActivity list = next(main, BYBleActivity.class);
        ListView lv = list.findViewById(R.id.lanya_list_view);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("CaChuang-5", ((TextView) row.findViewById(R.id.lanya_name)).getText().toString());
        // lanya_xz marks a connected device and lanya_pt an unconnected one.
        assertEquals(R.mipmap.lanya_xz, art(row.findViewById(R.id.lanya_img)));

        // Tapping a connected row disconnects it and records its address in dk_blename.
        row.findViewById(R.id.blelayout).performClick();
        assertTrue(config.dk_blename.contains(light.getAddress()));
        assertFalse(config.connected_ble_dev.containsKey(light.getAddress()));
        assertFalse(shadowOf(gatt).isConnected());
        // A new sighting of a manually disconnected device must not open another GATT, so the
        // count is compared after idling.
        int gatts = shadowOf(light).getBluetoothGatts().size();
        scan(light, -45);
        idle(300);
        assertEquals(gatts, shadowOf(light).getBluetoothGatts().size());
        // The row must be bound again to show the refreshed icon.
        row = lv.getAdapter().getView(0, null, lv);
        assertEquals(R.mipmap.lanya_pt, art(row.findViewById(R.id.lanya_img)));

        // Tapping again clears the block and starts a new link, which answer then completes.
        row.findViewById(R.id.blelayout).performClick();
        assertFalse(config.dk_blename.contains(light.getAddress()));
        answer(light);
        waitFor("the link", () -> config.connected_ble_dev.containsKey(light.getAddress()));

        click(list, R.id.lanya_sousuo);
        assertEquals(app.getString(R.string.sousuoshebeiing_txt), ((TextView) list.findViewById(R.id.sousuo_zt)).getText().toString());
        click(list, R.id.lanya_fanhui);
        // Back from the list starts BYLightActivity.
        assertEquals(BYLightActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenAndTheDeviceListPollAgainWhenShownAgain() throws Exception {
        BYLightActivity main = openMain();
        click(main, R.id.shezhi_btn);
        item(popup(), app.getString(R.string.shebeilb_txt));
        BYBleActivity list = next(main, BYBleActivity.class);
        // Both screens are stopped, then each is resumed on its own, to show that either one
        // restarts scanning and auto-connect by itself.
        controller(main).pause().stop();
        controller(list).pause().stop();
        // Idling 300 ms lets work scheduled before the stop run first.
        idle(300);
        controller(list).restart().resume();
        BluetoothDevice one = device("CarDiLits-6", "AA:00:00:00:00:51");
        int gatts = shadowOf(one).getBluetoothGatts().size();
        scan(one, -50);
        // A new GATT on the device shows that the resumed list connected it.
        waitFor("the device list's auto-connect", () -> shadowOf(one).getBluetoothGatts().size() > gatts);

        controller(list).pause().stop();
        idle(300);
        controller(main).restart().resume();
        BluetoothDevice two = device("CarDiLits-7", "AA:00:00:00:00:52");
        int links = shadowOf(two).getBluetoothGatts().size();
        scan(two, -50);
        waitFor("the main screen's auto-connect", () -> shadowOf(two).getBluetoothGatts().size() > links);
    }

    @Test
    public void settingsPanelEntries() throws Exception {
        // Saved before start, so the panel reads this shebeino value and must show aikonlogo.
        ShareUtil.putString(app, "shebeino", "3");
        BYLightActivity main = openMain();
        click(main, R.id.shezhi_btn);
        View panel = popup();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.img_logo).getVisibility());
        assertEquals(R.mipmap.aikonlogo, art(panel.findViewById(R.id.img_logo)));
        ListView list = panel.findViewById(R.id.system_setting_list_view);
        // Row 1 of the panel shows config.ruanjian_version in set_version.
        assertEquals(config.ruanjian_version, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.set_version)).getText().toString());

        item(panel, app.getString(R.string.huifuchuc_txt));
        // Confirming the huifuchuc_txt entry with no link only shows the lanyaweilj toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(app.getString(R.string.lanyaweilj), ShadowToast.getTextOfLatestToast());

        BluetoothGatt gatt = connectLight(device("CarDiLits-9", "AA:00:00:00:00:31"));
        item(panel, app.getString(R.string.huifuchuc_txt));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // With a link, the same confirmation writes F1F2F3F4F5F6 and closes the dialog.
        assertEquals("F1F2F3F4F5F6", written(gatt));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // writes is cleared so the next sequence is counted from its first command.
        writes.clear();
        item(panel, app.getString(R.string.suoma));
        waitFor("the lock code toast", () -> app.getString(R.string.suomawc).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ED49FF0000E9", writes.get(0));
        // The suoma entry sends twelve commands, the first and last being the two checked here,
        // then shows suomawc.
        assertEquals(12, writes.size());
        assertEquals("EDF0000000E9", writes.get(11));

        click(panel, R.id.yinsizhengce);
        assertEquals(xieyiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The yinsizhengce link also sets config.isyinsi as it starts xieyiActivity.
        assertTrue(config.isyinsi);
        item(panel, app.getString(R.string.yuyanselect));
        assertEquals(languageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(panel, R.id.shezhi_close);
        // shezhi_close dismisses the panel's popup window.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void languageChoiceIsSavedAndTheMainScreenFollowsIt() throws Exception {
        // A saved rgbwyuyan value is read at start, so the main screen opens in that language.
        ShareUtil.putInt(app, "rgbwyuyan", 2);
        BYLightActivity main = openMain();
        assertEquals("取色", ((TextView) main.findViewById(R.id.quse_tv_txt)).getText().toString());
        languageActivity lang = start(languageActivity.class);
        assertEquals(R.mipmap.language_xz, art(lang.findViewById(R.id.yuyan2)));
        // Only one language is marked at a time: choosing yuyan3 clears the mark on yuyan2.
        click(lang, R.id.yuyan3);
        assertEquals(R.mipmap.language_xz, art(lang.findViewById(R.id.yuyan3)));
        assertEquals(R.mipmap.language_pt, art(lang.findViewById(R.id.yuyan2)));
        click(lang, R.id.yuyan_qdselect);
        // Confirming saves the choice in rgbwyuyan and opens a new BYLightActivity that uses it.
        assertEquals(3, ShareUtil.getInt(app, "rgbwyuyan", 0));
        BYLightActivity english = next(lang, BYLightActivity.class);
        assertEquals("Colour", ((TextView) english.findViewById(R.id.quse_tv_txt)).getText().toString());
    }

    @Test
    public void spanishAndRussianShowTheirOwnTexts() throws Exception {
        openMain();
        languageActivity lang = start(languageActivity.class);
        // yuyan6 and yuyan8 are checked by the quse_tv_txt text on the main screen that opens
        // next.
        click(lang, R.id.yuyan6);
        click(lang, R.id.yuyan_qdselect);
        assertEquals(6, ShareUtil.getInt(app, "rgbwyuyan", 0));
        BYLightActivity spanish = next(lang, BYLightActivity.class);
        assertEquals("Color", ((TextView) spanish.findViewById(R.id.quse_tv_txt)).getText().toString());

        lang = start(languageActivity.class);
        click(lang, R.id.yuyan8);
        click(lang, R.id.yuyan_qdselect);
        BYLightActivity russian = next(lang, BYLightActivity.class);
        assertEquals("Цвет", ((TextView) russian.findViewById(R.id.quse_tv_txt)).getText().toString());
    }

    @Test
    public void aSecondSightingReplacesTheEntryButNotAConnectedOne() throws Exception {
        openMain();
        BluetoothDevice light = device("CarDiLits-4", "AA:00:00:00:00:41");
        int gatts = shadowOf(light).getBluetoothGatts().size();
        // Two sightings before the link replace the entry, so it holds the later -40.
        scan(light, -80);
        scan(light, -40);
        assertEquals(1, config.ble_dev.size());
        assertEquals(-40, config.ble_dev.get(0).getRSSI());
        waitFor("the auto-connect", () -> shadowOf(light).getBluetoothGatts().size() > gatts);
        scan(light, -40);       // seen again while the link is being made: no second link
        idle(300);
        // Exactly one GATT was opened for the device in all.
        assertEquals(gatts + 1, shadowOf(light).getBluetoothGatts().size());
        answer(light);
        waitFor("the link", () -> config.connected_ble_dev.containsKey(light.getAddress()));
        // Once connected, a new sighting no longer replaces the entry, so the RSSI stays -40.
        scan(light, -20);
        assertEquals(-40, config.ble_dev.get(0).getRSSI());
        // No pending auto-connect entry is left for a connected device.
        assertNull(config.auto_connect_device.get(light.getAddress()));
    }
}
