/*
 * Sets up what every job test shares. Before each test, chongzhi takes the application, runs
 * chongqi and turns the shadow Bluetooth adapter on. chongqi closes every screen and resets
 * config's statics from a freshly loaded copy of the class. Screens started through start() or
 * next() are recorded so that guanbi can take them down. The Bluetooth helpers run in order:
 * device, then scan, then answer, then connectLight, building a GATT link whose wrapper callback
 * logs each write. idle() and waitFor() pump the main looper while sleeping, so the screens'
 * background threads can progress.
 */
package com.garromex.carlight;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garromex.carlight.baoying.BYLightActivity;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;
import com.garromex.carlight.util.TypeConversion;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the app's screens started as the app starts them, the phone's Bluetooth and
 * a light controller played through Robolectric's shadows, and config's static state put back between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Every permission openMain grants before starting; it holds READ_PHONE_STATE as well, one
     * more than the set the main screen requests in LaunchTest.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE};
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /** Every command the controllers received, in order, as hex text. */
    protected final List<String> writes = new CopyOnWriteArrayList<>();
    protected Application app;

    @Before
    public void chongzhi() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The reset runs before each test as well as guanbi after it, so a test starts from
        // config's initial values even if the previous one left state behind.
        chongqi();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** As a new process would: every screen closed and config back to its initial values; settings stay. */
    protected void chongqi() throws Exception {
        // Screens are destroyed before the list is cleared; clearing first would leave their
        // controllers unreachable.
        guanbi();
        controllers.clear();
        writes.clear();
        // config is static and one Robolectric sandbox serves every test: take the initial values from a
        // fresh copy of the class.
        byte[] klass = Files.readAllBytes(Paths.get("target/classes/com/garromex/carlight/commom/config.class"));
        // defineClass is protected, so an anonymous subclass exposes it. Defining the bytes in
        // this loader gives a second config class, whose static initializer runs afresh when its
        // fields are first read.
        Class<?> fresh = new ClassLoader(config.class.getClassLoader()) {
            Class<?> define() {
                return defineClass(null, klass, 0, klass.length);
            }
        }.define();
        // Only static non-final fields are copied, since finals cannot be set; get and set are
        // called without setAccessible, so the fields must be reachable from this package.
        for (Field f : config.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                // Object values are taken over from the fresh class, so a collection such as
                // connected_ble_dev becomes a new instance rather than being emptied.
                f.set(null, fresh.getDeclaredField(f.getName()).get(null));
            }
        }
    }

    @After
    public void guanbi() throws InterruptedException {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // the screens' polling threads see their stop flags on their next tick
        if (!controllers.isEmpty()) {
            Thread.sleep(300);
        }
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() carries the activity through create, start and resume before its controller is
        // recorded for guanbi.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** What drives a, to stop, restart or recreate it as the system would. */
    protected ActivityController<?> controller(Activity a) {
        // Matches by identity, so only the very instance returned by start() or next() is found;
        // anything else raises an AssertionError.
        for (ActivityController<?> c : controllers) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError("not started here");
    }

    /** Starts the activity that from asked for last. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each request can
        // be started only once; an empty queue fails the assert.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return start(cls, intent);
    }

    /** Lets the screens' background threads run for ms, running what they post on the main thread. */
    protected void idle(long ms) throws InterruptedException {
        // Makes at least one pass even for ms of 0: idle the main looper, sleep 20 ms, and repeat
        // until the deadline, then idle once more for what arrived during the last sleep. For
        // example, idle(50) makes about three passes plus the final one.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread, letting the background threads work, until the condition holds (at most 5 s). */
    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // The condition is tested first, so one already true returns without idling; after 5000 ms
        // the assert fails, naming what was awaited.
        while (!condition.getAsBoolean()) {
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            idle(20);
        }
    }

    protected void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The looper is idled after the click, so work the click handler posts has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher with the agreement already accepted and the permissions held: the main screen, welcome hidden. */
    protected BYLightActivity openMain() throws InterruptedException {
        // The stored 1 skips the agreement dialog and the grants spare the permission request, so
        // ZhuActivity goes straight on to BYLightActivity.
        ShareUtil.putInt(app, "yonghuxieyi", 1);
        shadowOf(app).grantPermissions(PERMISSIONS);
        BYLightActivity main = next(start(ZhuActivity.class), BYLightActivity.class);
        waitFor("the welcome layer to hide", () -> main.findViewById(R.id.huanyin_jm).getVisibility() == View.GONE);
        return main;
    }

    protected BluetoothDevice device(String name, String mac) {
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        // The screens go by the name: CarFan-7 and BaoYin-3 bring the seat and fragrance buttons
        // in MainScreenTest.
        shadowOf(d).setName(name);
        return d;
    }

    /** The device shows up in the running LE scan. */
    protected void scan(BluetoothDevice d, int rssi) throws InterruptedException {
        for (BluetoothAdapter.LeScanCallback cb : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            // Every registered LE scan callback gets the device with an empty scan record; with no
            // scan running, nothing is called.
            cb.onLeScan(d, rssi, new byte[0]);
        }
        idle(50);
    }

    static UUID uuid(String s) {
        // Expands a 16-bit short form over the Bluetooth base UUID, so fff0 becomes
        // 0000fff0-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + s + "-0000-1000-8000-00805f9b34fb");
    }

    /** The controller answers the app's GATT connection: link up, service fff0 with ffe1 (write) and ffe2 (notify). */
    protected BluetoothGatt answer(BluetoothDevice d) throws InterruptedException {
        List<BluetoothGatt> gatts = shadowOf(d).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("ffe1"), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid("ffe2"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 2902 is the standard client characteristic configuration descriptor, which a client
        // writes to switch notifications on.
        notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        BluetoothGattCallback appCallback = shadowOf(gatt).getGattCallback();
        // The app's callback is wrapped so each write is logged before it is passed on; callbacks
        // not overridden here fall to BluetoothGattCallback's empty defaults.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                appCallback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                writes.add(hex(c.getValue()));
                appCallback.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
                appCallback.onCharacteristicChanged(g, c, value);
            }
        });
        // Reports the link as connected for this address, which starts the app's callback; idle
        // then runs what the callback posts.
        shadowOf(gatt).notifyConnection(d.getAddress());
        idle(50);
        return gatt;
    }

    /** A light controller found by the main screen's scan and auto-connected; waits out the queries sent on connecting. */
    protected BluetoothGatt connectLight(BluetoothDevice d) throws InterruptedException {
        int gatts = shadowOf(d).getBluetoothGatts().size();     // Robolectric keeps a device's links across tests
        scan(d, -50);
        waitFor("the auto-connect", () -> shadowOf(d).getBluetoothGatts().size() > gatts);
        BluetoothGatt gatt = answer(d);
        waitFor("the link", () -> config.connected_ble_dev.containsKey(d.getAddress()));
        // Only the first link waits for 1E00E1 to appear in writes; later links return as soon as
        // connected_ble_dev records them.
        if (config.connected_ble_dev.size() == 1) {
            waitFor("the queries sent on the first link", () -> writes.contains("1E00E1"));
        }
        return gatt;
    }

    /** The bytes last written to the controller, as hex text. */
    protected String written(BluetoothGatt gatt) {
        byte[] b = shadowOf(gatt).getLatestWrittenBytes();
        return b == null ? null : hex(b);
    }

    static String hex(byte[] b) {
        // Spaces are dropped so that written bytes compare with expected text such as FA02AF.
        return TypeConversion.bytes2HexString(b, b.length).replace(" ", "");
    }

    /** The controller notifies the app. */
    protected void reply(BluetoothGatt gatt, String hex) throws InterruptedException {
        // Needs answer() to have run first, since only its service carries fff0 and ffe2; the
        // value reaches the app through the wrapper callback.
        BluetoothGattCharacteristic c = gatt.getService(uuid("fff0")).getCharacteristic(uuid("ffe2"));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c, TypeConversion.hexString2Bytes(hex));
        idle(50);
    }
}
