/*
 * Exercises the main activity's tab bar and its mode, music and microphone tabs under Robolectric,
 * using the openMain, connectLight, click, writes and waitFor helpers inherited from JobTest and
 * the art, popup and touch helpers of MainScreenTest. A typical test opens the screen, connects a
 * device, clears writes, acts on a view, and compares the recorded strings with the expected
 * commands; it also checks the config statics and ShareUtil preferences for what the app kept. The
 * nested shadows change visualizer, equalizer and recorder behaviour per test through @Config.
 * Their static fields outlive a single test, so tests either set them first or compare
 * before-and-after values. The music service is bound by hand and destroyed after each test.
 */
package com.garromex.carlight;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garromex.carlight.baoying.BYLightActivity;
import com.garromex.carlight.baoying.BaseVisualizerView;
import com.garromex.carlight.baoying.MaikefengFragment;
import com.garromex.carlight.baoying.MoshiFragment;
import com.garromex.carlight.baoying.YinyueFragment;
import com.garromex.carlight.byclass.MusicService;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

import static com.garromex.carlight.MainScreenTest.art;
import static com.garromex.carlight.MainScreenTest.popup;
import static com.garromex.carlight.MainScreenTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The tab bar, the mode, music and microphone tabs. */
public class TabsTest extends JobTest {

    /** The phone's media store with two songs. */
    public static class Songs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The caller's projection becomes the column list, and each row holds three values in
            // title, duration, path order; a projection of any other length makes addRow throw
            // IllegalArgumentException. The uri, selection, arguments and sort order are ignored.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Song A", 215000, "/music/a.mp3"});
            c.addRow(new Object[]{"Song B", 61000, "/music/b.mp3"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Stays null in tests that never call bindMusic, which is why endMusic checks for null.
     */
    private ServiceController<MusicService> music;

    /** The app's music service, for the music tab to bind. */
    private void bindMusic() {
        // create() runs only onCreate; the service is never started, only bound.
        music = Robolectric.buildService(MusicService.class).create();
        // Registers the service's own binder for bindService on MusicService; the connection is
        // delivered only when the main looper runs, which the play-before-connect test relies on.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), music.get().onBind(null));
    }

    /** Its timer would go on feeding the next test's music tab. */
    @After
    public void endMusic() {
        if (music != null) {
            music.destroy();
        }
    }

    @Test
    public void tabBarSwitchesAndTheChosenTabComesBackAfterTheSettingsPanel() throws Exception {
        BYLightActivity main = openMain();
        // Clicking the mode tab also repaints the navigation art and sets the title label, which
        // the next asserts check.
        click(main, R.id.moshi_btn);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.by_fragment) instanceof MoshiFragment);
        assertEquals(R.mipmap.moshi_xz_wu, art(main.findViewById(R.id.moshi_daohang_btn)));
        assertEquals(R.mipmap.quse_pt, art(main.findViewById(R.id.quse_daohang_btn)));
        assertEquals(app.getString(R.string.moshi_txt), ((TextView) main.findViewById(R.id.moshi_tv_txt)).getText().toString());
        click(main, R.id.maikf_btn);     // with the mode tab showing, the tab is the only maikf_btn
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.by_fragment) instanceof MaikefengFragment);
        // Leaving the mode tab clears its title label.
        assertEquals("", ((TextView) main.findViewById(R.id.moshi_tv_txt)).getText().toString());

        // Opening the settings panel and closing it from the popup must bring back the tab that
        // was showing, not a default one.
        click(main, R.id.shezhi_btn);
        click(popup(), R.id.shezhi_close);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.by_fragment) instanceof MaikefengFragment);
        // config.xuanzhongye still holds the value it had after the microphone tab was chosen.
        assertEquals(4, config.xuanzhongye);
    }

    @Test
    public void modeTabPicksSendsSavesAndRestores() throws Exception {
        BYLightActivity main = openMain();
        connectLight(device("CarDiLits-1", "11:22:33:44:55:66"));
        // Clears the commands sent while connecting, so only those caused by the tab remain.
        writes.clear();
        click(main, R.id.moshi_btn);
        // the first build sends the saved (here the default) mode, brightness and speed once
        assertEquals(Arrays.asList("ED35000000E9", "313213", "303203"), writes);

        // Looks up the tab's views inside the fragment container, so an id that also exists
        // elsewhere on the screen is not matched.
        View moshi = main.findViewById(R.id.by_fragment);
        click(moshi, R.id.huxi_Rel);
        View picker = moshi.findViewById(R.id.pickerscrlllview);
        // The picker gets a 500x500 box so the touch at (250, 350), below its centre, lands on the
        // entry asserted next.
        picker.layout(0, 0, 500, 500);
        touch(picker, 250, 350);
        assertEquals(app.getString(R.string.lvsehuxi_txt), config.moshi_mode);
        ((SeekBar) moshi.findViewById(R.id.moshild_seekBar)).setProgress(5);
        ((SeekBar) moshi.findViewById(R.id.moshisd_seekBar)).setProgress(100);
        // Each setProgress call fires the bar's listener, so the mode pick and the two sliders
        // each add one command after the first three.
        assertEquals(Arrays.asList("ED35000000E9", "313213", "303203", "ED61000000E9", "310513", "306403"), writes);
        // The choice is saved as four comma-separated fields: the category label, the mode label,
        // brightness 5 and speed 100.
        assertEquals(app.getString(R.string.huxi_txt) + "," + app.getString(R.string.lvsehuxi_txt) + ",5,100",
                ShareUtil.getString(app, "lightmode", ""));

        chongqi();
        // Drops the commands from reopening the screen; the second clear, after connecting, leaves
        // only what the tab sends.
        writes.clear();
        main = openMain();
        connectLight(device("CarDiLits-1", "11:22:33:44:55:66"));
        writes.clear();
        click(main, R.id.moshi_btn);
        // After chongqi the first build sends the saved mode, brightness and speed instead of the
        // defaults.
        assertEquals(Arrays.asList("ED61000000E9", "310513", "306403"), writes);
        assertEquals("5", ((TextView) main.findViewById(R.id.moshild_zhi)).getText().toString());
        writes.clear();
        click(main, R.id.quse_btn);
        click(main, R.id.moshi_btn);
        // Going to the colour tab and back must not send the mode again, since only the first
        // build of the tab sends it.
        assertFalse(writes.contains("ED61000000E9"));
    }

    /** Robolectric's visualizer, with the capture sizes a phone reports; remembers the last one listened to. */
    @Implements(Visualizer.class)
    public static class Fft extends ShadowVisualizer {
        /**
         * Overwritten by every visualizer that registers a listener, so it refers to the current
         * music view's visualizer and can be a previous test's until one registers.
         */
        static Fft latest;
        boolean released;

        @Implementation
        protected static int[] getCaptureSizeRange() {
            // A fixed range replaces what Robolectric's shadow reports, so the app's choice of
            // capture size is made from 128..1024.
            return new int[]{128, 1024};
        }

        @Override
        @Implementation
        protected int setDataCaptureListener(Visualizer.OnDataCaptureListener listener, int rate, boolean waveform, boolean fft) {
            // Stored before delegating, so triggerDataCapture on latest reaches the listener the
            // app registered.
            latest = this;
            return super.setDataCaptureListener(listener, rate, waveform, fft);
        }

        @Override
        @Implementation
        protected void native_release() {
            released = true;
            super.native_release();
        }
    }

    /** Robolectric's equalizer, counting releases. */
    @Implements(Equalizer.class)
    public static class Effects extends ShadowEqualizer {
        /**
         * Never reset between tests; the music test reads it before navigating and expects exactly
         * one more release.
         */
        static int released;

        @Override
        @Implementation
        protected void native_release() {
            released++;
            super.native_release();
        }
    }

    /** A phone that refuses the visualizer, as one does without the microphone permission. */
    @Implements(Visualizer.class)
    public static class NoFft extends ShadowVisualizer {
        @Implementation
        protected int native_setup(Object visualizer, int session, int[] id, Parcel attribution) {
            // A non-success result from native setup makes the Visualizer constructor fail, so the
            // app has to carry on without one.
            return Visualizer.ERROR;
        }
    }

    /** The segments the bars draw. */
    static int lines(BaseVisualizerView bars) {
        // A canvas with no bitmap is enough, since only its shadow's record of drawLine calls is
        // read.
        Canvas canvas = new Canvas();
        // onDraw is called directly, so the count covers only this view's own drawing.
        bars.onDraw(canvas);
        return shadowOf(canvas).getLinePaintHistoryCount();
    }

    @Test
    @Config(shadows = {Fft.class, Effects.class})
    public void musicTabListsPlaysAndDrivesTheLight() throws Exception {
        // "media" is the MediaStore authority, so the app's song query reaches Songs.
        Robolectric.setupContentProvider(Songs.class, "media");
        // Gives the shadow media player a 215000 ms duration for that path; Robolectric treats a
        // source with no media info as an error on prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/a.mp3"), new ShadowMediaPlayer.MediaInfo(215000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/b.mp3"), new ShadowMediaPlayer.MediaInfo(61000, 0));
        bindMusic();
        BYLightActivity main = openMain();
        connectLight(device("CarDiLits-1", "11:22:33:44:55:66"));
        click(main, R.id.yinyue_btn);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.by_fragment) instanceof YinyueFragment);
        View yinyue = main.findViewById(R.id.by_fragment);
        ListView list = yinyue.findViewById(R.id.music_list);
        assertEquals(2, list.getAdapter().getCount());
        // 215000 ms is 215 s, which is 3 min 35 s, shown as "03:35".
        assertEquals("03:35", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.music_time)).getText().toString());

        click(yinyue, R.id.music_play_zanting);
        // The duration label is filled asynchronously, so it is polled instead of read at once.
        waitFor("the duration", () -> ((TextView) yinyue.findViewById(R.id.total_shichang)).getText().toString().equals("03:35"));
        assertEquals("Song A", ((TextView) yinyue.findViewById(R.id.music_lujing)).getText().toString());
        assertEquals(R.mipmap.yinyue_zanting, art(yinyue.findViewById(R.id.music_play_zanting)));

        SeekBar bar = yinyue.findViewById(R.id.music_seekbar);
        bar.setProgress(61000);
        // setProgress does not call the tracking callbacks, so the stop-touch that triggers the
        // seek to 61000 ms ("01:01") is called by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor("the position", () -> ((TextView) yinyue.findViewById(R.id.current_shichang)).getText().toString().equals("01:01"));

        // The bars are the first child of the music layout, added by the fragment at run time.
        BaseVisualizerView bars = (BaseVisualizerView) ((ViewGroup) yinyue.findViewById(R.id.music_layout)).getChildAt(0);
        Fft.latest.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, (byte) 60);    // a loud frame: every magnitude about 84
                return Visualizer.SUCCESS;
            }
        });
        writes.clear();
        Fft.latest.triggerDataCapture();
        // A loud frame while playing sends exactly one command to the light.
        assertEquals(Arrays.asList("ED51FF0000E9"), writes);
        // A full-level frame draws 180 segments.
        assertEquals(20 * 9, lines(bars));
        click(yinyue, R.id.music_xiashou);
        assertEquals("Song B", ((TextView) yinyue.findViewById(R.id.music_lujing)).getText().toString());
        click(yinyue, R.id.music_shangshou);
        assertEquals("Song A", ((TextView) yinyue.findViewById(R.id.music_lujing)).getText().toString());
        click(yinyue, R.id.music_play_zanting);
        assertFalse(config.music_playstate);
        assertEquals(R.mipmap.yinyue_bofang, art(yinyue.findViewById(R.id.music_play_zanting)));
        writes.clear();
        Fft.latest.triggerDataCapture();
        // When paused, a captured frame sends nothing.
        assertTrue(writes.isEmpty());
        assertEquals(117, lines(bars));     // the resting pattern
        click(yinyue, R.id.music_xunhuan);
        assertTrue(config.music_suiji);
        assertEquals(R.mipmap.yinyue_sunji, art(yinyue.findViewById(R.id.music_xunhuan)));

        // The item click with position 1 plays the second song even with shuffle switched on.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("Song B", ((TextView) yinyue.findViewById(R.id.music_lujing)).getText().toString());
        assertTrue(config.music_playstate);

        // the mode tab and Back: the music view comes back with one set of bars and the old effects released
        Fft before = Fft.latest;
        int released = Effects.released;
        click(main, R.id.moshi_btn);
        main.onBackPressed();
        // Runs the back-stack pop so the music fragment is back before the checks.
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.by_fragment) instanceof YinyueFragment);
        // One child means the rebuilt view added one set of bars, not a second set next to an old
        // one.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.music_layout)).getChildCount());
        assertTrue(before.released);
        assertEquals(released + 1, Effects.released);
    }

    @Test
    @Config(shadows = NoFft.class)
    public void playWaitsForTheMusicServiceAndGoesOnWithoutTheVisualizer() throws Exception {
        Robolectric.setupContentProvider(Songs.class, "media");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/a.mp3"), new ShadowMediaPlayer.MediaInfo(215000, 0));
        bindMusic();
        BYLightActivity main = openMain();
        // performClick is used instead of click so the main looper is not run and the service
        // stays unconnected.
        main.findViewById(R.id.yinyue_btn).performClick();
        // Attaches the music fragment without idling the looper, which would deliver the service
        // connection.
        main.getSupportFragmentManager().executePendingTransactions();
        View yinyue = main.findViewById(R.id.by_fragment);
        yinyue.findViewById(R.id.music_play_zanting).performClick();      // before the service has connected
        // A press before the connection is ignored: nothing plays and the button keeps its play
        // art.
        assertFalse(config.music_playstate);
        assertEquals(R.mipmap.yinyue_bofang, art(yinyue.findViewById(R.id.music_play_zanting)));

        shadowOf(getMainLooper()).idle();       // the service connects
        click(yinyue, R.id.music_play_zanting);
        assertTrue(config.music_playstate);
        waitFor("the duration", () -> ((TextView) yinyue.findViewById(R.id.total_shichang)).getText().toString().equals("03:35"));
    }

    /** Robolectric's recorder, hearing what the test sets. */
    @Implements(MediaRecorder.class)
    public static class Loudness extends ShadowMediaRecorder {
        /**
         * Static and set by the test before each reading; the value carries over into later tests
         * that use this shadow.
         */
        static int zhenfu;

        @Implementation
        protected int getMaxAmplitude() {
            // Returns the test's value instead of a recorded level.
            return zhenfu;
        }
    }

    @Test
    @Config(shadows = Loudness.class)
    public void microphoneTabPhoneAndDeviceModes() throws Exception {
        BYLightActivity main = openMain();
        connectLight(device("CarDiLits-1", "11:22:33:44:55:66"));
        writes.clear();
        // the colour tab has a maikf_btn of its own: the tab is the label's parent
        ((View) main.findViewById(R.id.maikf_tv_txt).getParent()).performClick();
        // idle(50) gives the tab time to send its opening command.
        idle(50);
        assertEquals(Arrays.asList("C3323C"), writes);
        View mkf = main.findViewById(R.id.by_fragment);
        // The art before and after a wait shows whether the microphone image is animating.
        int frame = art(mkf.findViewById(R.id.maikefeng_tu));
        waitFor("the microphone art to move", () -> frame != art(mkf.findViewById(R.id.maikefeng_tu)));

        writes.clear();
        // 32767 is the largest amplitude getMaxAmplitude reports, so the first sample is the
        // loudest.
        Loudness.zhenfu = 32767;
        click(mkf, R.id.phone_mkf);
        // Lowered to 10 before the next sample so the second colour differs from the first.
        Loudness.zhenfu = 10;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // the level's decibels as a share of the loudest pick the colour: the last of the list, then the 27th
        assertEquals(Arrays.asList("ED33010101E9", "ED49FF00FFE9", "ED498B008BE9"), writes);

        click(mkf, R.id.shebei_mkf);
        writes.clear();
        // With device mode chosen, 250 ms pass with no command, so phone sampling has stopped.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(writes.isEmpty());
        click(mkf, R.id.shebei_mkf);
        assertEquals(Arrays.asList("ED34020202E9"), writes);
        // After the second press the device level is 2: shown in the label, sent, and saved under
        // skmode.
        assertEquals("2", ((TextView) mkf.findViewById(R.id.maikefeng_dw)).getText().toString());
        assertEquals(2, ShareUtil.getInt(app, "skmode", 0));

        ((SeekBar) mkf.findViewById(R.id.shebeilingmingdu_seekBar)).setProgress(5);
        // Moving the sensitivity bar sends a new command at once and saves the value under
        // lingmingdu.
        assertEquals("C3053C", writes.get(writes.size() - 1));
        assertEquals(5, ShareUtil.getInt(app, "lingmingdu", 0));
    }

    @Test
    public void aSavedModeWithTheWrongFieldCountKeepsTheDefaults() throws Exception {
        // Three fields instead of the four the tab saves, so the saved value must be rejected as a
        // whole.
        ShareUtil.putString(app, "lightmode", "x,y,70");
        BYLightActivity main = openMain();
        click(main, R.id.moshi_btn);
        assertEquals("七色渐变", config.moshi_mode);
        // Neither the mode nor the brightness is taken from the partial value; both keep their
        // defaults.
        assertEquals(50, config.moshi_liangdu);
    }
}
