/*
 * Robolectric tests of the drawer on MainActivity, the three colour tabs of AmbientActivity,
 * BLEActivity's search, connect, send and receive screen, and LVDevicesAdapter's handling of
 * repeated and nameless devices. colour reads a view's solid background and shown finds the tab
 * fragment now on display. settle advances the main looper and the drawer's scroller so opening
 * and closing finish. Activities, devices, scans and GATT replies come from inherited helpers, and
 * touch comes from MainScreenTest.
 */
package com.garromex.carlight;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.garromex.carlight.ambientlight.AmbientActivity;
import com.garromex.carlight.ambientlight.ui.dashboard.DashboardFragment;
import com.garromex.carlight.ambientlight.ui.notifications.NotificationsFragment;
import com.garromex.carlight.byclass.lanyaItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.garromex.carlight.MainScreenTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The MainActivity screens. */
public class AmbientTest extends JobTest {

    /**
     * Only valid for views whose background is a ColorDrawable; any other background throws
     * ClassCastException.
     */
    static int colour(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    static Fragment shown(AmbientActivity a) {
        // The visible tab is the primary navigation fragment of the nav host's child manager, not
        // a direct fragment of the activity.
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_ambient).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the drawer's slide, which Robolectric does not draw, to its end. */
    static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms give the slide up to one second of simulated time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll drives the drawer's scroller, which would otherwise only advance while
            // drawing.
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerHome() {
        MainActivity main = start(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        click(main, R.id.cebianBtn);
        settle(drawer);
        // Gravity.LEFT is the drawer side that cebianBtn opens.
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        NavigationView nav = main.findViewById(R.id.nav_view);
        click(nav.getHeaderView(0), R.id.closebtn);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // Menu items are fired directly rather than tapped; each is checked by its effect, a toast
        // for menu_about and an activity start for menu_info.
        nav.getMenu().performIdentifierAction(R.id.menu_about, 0);
        assertEquals("关于本机", ShadowToast.getTextOfLatestToast());
        nav.getMenu().performIdentifierAction(R.id.menu_info, 0);
        // getNextStartedActivity consumes the intent, so the next check sees only the start from
        // fenwei_btn.
        assertEquals(BLEActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.fenwei_btn);
        assertEquals(AmbientActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ambientTabsPreviewTheirColours() {
        AmbientActivity ambient = start(AmbientActivity.class);
        BottomNavigationView nav = ambient.findViewById(R.id.nav_view);
        View home = shown(ambient).getView();
        ((com.skydoves.colorpickerview.ColorPickerView) home.findViewById(R.id.color_picker_view)).fireColorListener(0xFF123456, true);
        assertEquals(0xFF123456, colour(home.findViewById(R.id.imgview)));

        nav.setSelectedItemId(R.id.navigation_dashboard);
        // Idling lets the tab's fragment transaction run before shown reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(ambient) instanceof DashboardFragment);
        View dashboard = shown(ambient).getView();
        View wheel = dashboard.findViewById(R.id.color_picker_view1);
        // Robolectric does no layout here, so the wheel gets a 320 px square with its centre at
        // 160, 160.
        wheel.layout(0, 0, 320, 320);
        touch(wheel, 160, 0);   // straight up from the centre, at the rim: hue 90, full saturation
        assertEquals(Color.HSVToColor(new float[]{90, 1, 1}), colour(dashboard.findViewById(R.id.imgview1)));

        nav.setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(ambient) instanceof NotificationsFragment);
        View bar = shown(ambient).getView();
        click(bar, R.id.btRed);
        // Each colour button sets the result view's background to its own fixed colour.
        assertEquals(0xFFFF4444, colour(bar.findViewById(R.id.mViewResult)));
        click(bar, R.id.btGreen);
        assertEquals(0xFF98CB00, colour(bar.findViewById(R.id.mViewResult)));
        click(bar, R.id.btblue);
        assertEquals(0xFF01DDFF, colour(bar.findViewById(R.id.mViewResult)));

        click(ambient, R.id.return_Btn);
        // The return button leads back by starting MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(ambient).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bleTestScreenSearchesConnectsSendsAndReceives() throws Exception {
        BLEActivity ble = start(BLEActivity.class);
        click(ble, R.id.bt_search);
        BluetoothDevice d = device("AnyLight", "AA:BB:CC:00:00:01");
        scan(d, -61);
        ListView lv = ble.findViewById(R.id.lv_devices);
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("RSSI：-61", ((TextView) row.findViewById(R.id.tv_device_rssi)).getText().toString());
        // Clicking the row selects the device and shows its address.
        lv.performItemClick(row, 0, 0);
        assertEquals("AA:BB:CC:00:00:01", ((TextView) ble.findViewById(R.id.tv_address)).getText().toString());

        click(ble, R.id.bt_connect);
        // The returned gatt is the link opened by bt_connect; the writes and replies below go
        // through it.
        BluetoothGatt gatt = answer(d);
        assertEquals("连接成功", ((TextView) ble.findViewById(R.id.tv_cur_con_state)).getText().toString());
        ((EditText) ble.findViewById(R.id.et_send_msg)).setText("A1B2");
        click(ble, R.id.bt_to_send);
        // The device receives the typed text, while the send log shows it spaced per byte as
        // bytes2HexString formats it.
        assertEquals("A1B2", written(gatt));
        assertEquals("A1 B2", ((TextView) ble.findViewById(R.id.tv_send_result)).getText().toString());
        // An incoming notification is logged in the same spaced hex form.
        reply(gatt, "0C0102");
        assertEquals("0C 01 02", ((TextView) ble.findViewById(R.id.tv_receive_result)).getText().toString());

        click(ble, R.id.bt_disconnect);
        assertFalse(shadowOf(gatt).isConnected());
        assertEquals("已断开", ((TextView) ble.findViewById(R.id.tv_cur_con_state)).getText().toString());
        click(ble, R.id.return_Btn_Ble);
        // The back button finishes this activity rather than starting another.
        assertTrue(ble.isFinishing());
    }

    @Test
    public void deviceListKeepsTheFirstSightingAndSkipsNamelessDevices() {
        // The adapter is built on the application context alone, without an activity.
        LVDevicesAdapter adapter = new LVDevicesAdapter(app);
        adapter.addDevice(new lanyaItem(device("A", "AA:BB:CC:00:00:02"), -70));
        // The same address seen again with a stronger signal is ignored, so the first RSSI stays.
        adapter.addDevice(new lanyaItem(device("A", "AA:BB:CC:00:00:02"), -30));
        // A device from getRemoteDevice with no name set is never added.
        adapter.addDevice(new lanyaItem(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:00:00:03"), -30));
        assertEquals(1, adapter.getCount());
        assertEquals(-70, ((BLEDevice) adapter.getItem(0)).getRSSI());
    }
}
