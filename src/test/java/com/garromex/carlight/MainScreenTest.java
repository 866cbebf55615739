/*
 * Drives the main screen against a linked light and checks the bytes each control writes, the art
 * it shows and what it saves. The colour tab is found under by_fragment, and popups are reached
 * through popup(). Touches come through touch() on views given a layout by hand. chongqi() stands
 * for a new process, so tests can check which settings survive a restart. The seat and fragrance
 * screens are reached through devices seen in the scan.
 */
package com.garromex.carlight;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garromex.carlight.baoying.BYLightActivity;
import com.garromex.carlight.baoying.ImageTextCustomView;
import com.garromex.carlight.baoying.xiangfenActivity;
import com.garromex.carlight.baoying.zuoyi;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;
import com.garromex.carlight.control.PickerScrollView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the colour tab, the seat and fragrance screens. */
public class MainScreenTest extends JobTest {

    /**
     * Returns the resource id a view's image was made from, taking an ImageView's drawable if it
     * has one and otherwise the background, so art can be compared with R.mipmap ids.
     */
    static int art(View v) {
        return shadowOf(v instanceof ImageView && ((ImageView) v).getDrawable() != null ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    static View popup() {
        // Takes the application's latest popup window, which must be showing; its content view
        // holds the popup's buttons.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /**
     * A tap: down and up 10 ms apart at the same point in the view's own coordinates, so the view
     * needs a layout first.
     */
    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void powerAndFrameButtonsSendWhileConnectedAndAreSaved() throws Exception {
        BYLightActivity main = openMain();
        assertEquals(View.GONE, main.findViewById(R.id.huanyin_jm).getVisibility());
        click(main, R.id.kaiguan_btn);
        // With no light linked, the power button writes nothing and only shows the lanyaweilj
        // toast.
        assertEquals(app.getString(R.string.lanyaweilj), ShadowToast.getTextOfLatestToast());

        BluetoothGatt gatt = connectLight(device("CarDiLits-1", "11:22:33:44:55:66"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lanya_tubiao).getVisibility());
        click(main, R.id.kaiguan_btn);
        assertEquals("EDF0000000E9", written(gatt));
        assertEquals(R.mipmap.dianyuan_kai, art(main.findViewById(R.id.kaiguan_btn)));
        click(main, R.id.xingguang_btn);
        assertEquals("FA02AF", written(gatt));
        assertEquals(R.mipmap.biankuang_xinguang, art(main.findViewById(R.id.car_moshi)));
        // mainparam holds two comma fields after power on and the xingguang frame.
        assertEquals("1,0", ShareUtil.getString(app, "mainparam", ""));
        click(main, R.id.kaiguan_btn);
        assertEquals("ED0F000000E9", written(gatt));

        // The restart resets config but keeps the saved settings, so the new screen shows power
        // off, as the last click left it, and keeps the frame art.
        chongqi();
        BYLightActivity again = openMain();
        assertEquals(R.mipmap.dianyuan_guan, art(again.findViewById(R.id.kaiguan_btn)));
        assertEquals(R.mipmap.biankuang_xinguang, art(again.findViewById(R.id.car_moshi)));
    }

    @Test
    public void zonesAndTheMorePopupSendAndShowTheZone() throws Exception {
        BYLightActivity main = openMain();
        BluetoothGatt gatt = connectLight(device("CarDiLits-1", "11:22:33:44:55:66"));
        View quse = main.findViewById(R.id.by_fragment);
        // Picking a zone writes its command, names it in qjtype and gives quanju_btn its plain
        // fenqu_pt art.
        click(quse, R.id.guangdao_btn_Rel);
        assertEquals("FE02EF", written(gatt));
        assertEquals(app.getString(R.string.guangdao_txt), ((TextView) quse.findViewById(R.id.qjtype)).getText().toString());
        assertEquals(R.mipmap.fenqu_xz_wu, art(quse.findViewById(R.id.guangdao_btn)));
        assertEquals(R.mipmap.fenqu_pt, art(quse.findViewById(R.id.quanju_btn)));

        click(quse, R.id.gengduo_btn);
        View more = popup();
        // A zone from the more popup also marks gengduo_btn as chosen and is saved under
        // xuanzequyu by its display text.
        click(more, R.id.feijideng_name);
        assertEquals("FE08EF", written(gatt));
        assertEquals(app.getString(R.string.feijideng_txt), ((TextView) quse.findViewById(R.id.qjtype)).getText().toString());
        assertEquals(R.mipmap.gengduo_xz, art(quse.findViewById(R.id.gengduo_btn)));
        assertEquals(app.getString(R.string.feijideng_txt), ShareUtil.getString(app, "xuanzequyu", ""));
    }

    @Test
    public void swatchesSlotsAndColourBarSendScaledColours() throws Exception {
        BYLightActivity main = openMain();
        BluetoothGatt gatt = connectLight(device("CarDiLits-1", "11:22:33:44:55:66"));
        View quse = main.findViewById(R.id.by_fragment);
        ((SeekBar) quse.findViewById(R.id.seekBar)).setProgress(5);
        click(quse, R.id.gudingse1);
        // red at brightness 5: 255 * 5 / 100 = 12, two hex digits
        assertEquals("ED490C0000E9", written(gatt));
        // The clicked swatch's byselect is 2 here and drops to 1 once a slot is picked below.
        assertEquals(2, ((ImageTextCustomView) quse.findViewById(R.id.gudingse1)).byselect);
        // Five fields, starting with the brightness 5 just set; the wrong-field-count test shows
        // that any other count is ignored.
        assertEquals("5,1,255,0,0", ShareUtil.getString(app, "xuanzecolor", ""));

        ((SeekBar) quse.findViewById(R.id.seekBar)).setProgress(100);
        click(quse, R.id.xuanzese1);
        // an empty slot takes the last colour of the bar, 6AFF00 at first
        assertEquals("ED496AFF00E9", written(gatt));
        assertEquals(1, ((ImageTextCustomView) quse.findViewById(R.id.gudingse1)).byselect);
        View bar = quse.findViewById(R.id.mSeekBarColorPicker);
        // A 1000 by 40 layout gives the bar a width, so a touch 20 px from its right end lands on
        // red.
        bar.layout(0, 0, 1000, 40);
        touch(bar, bar.getWidth() - 20, 20);
        assertEquals("ED49FF0000E9", written(gatt));
        // The picked colour is saved for the slot and shown as its background, both as opaque ARGB
        // 0xFFFF0000.
        assertEquals(0xFFFF0000, ShareUtil.getInt(app, "changgese1", 0));
        assertEquals(0xFFFF0000, ((ImageTextCustomView) quse.findViewById(R.id.xuanzese1)).bybackcolor);
    }

    @Test
    public void rgbPopupAndMicrophoneLevels() throws Exception {
        BYLightActivity main = openMain();
        BluetoothGatt gatt = connectLight(device("CarDiLits-1", "11:22:33:44:55:66"));
        View quse = main.findViewById(R.id.by_fragment);
        click(quse, R.id.rgb_btn);
        View rgb = popup();
        ((com.skydoves.colorpickerview.ColorPickerView) rgb.findViewById(R.id.color_picker_viewyuan)).fireColorListener(0xFF00FF00, true);
        // Green is scaled like the swatches at the default brightness 50, giving 255 * 50 / 100 =
        // 127, or 7F, while seekBar_g keeps the unscaled 255.
        assertEquals("ED49007F00E9", written(gatt));
        assertEquals(255, ((SeekBar) rgb.findViewById(R.id.seekBar_g)).getProgress());
        ((SeekBar) rgb.findViewById(R.id.seekBar_w)).setProgress(200);
        // brightness 50: 200 -> 100 = 64
        assertEquals("ED49646464E9", written(gatt));
        assertEquals("200", ((TextView) rgb.findViewById(R.id.yanse_wzhi)).getText().toString());
        click(rgb, R.id.queding_se_btn);

        click(quse, R.id.maikf_btn);
        assertEquals("ED34010101E9", written(gatt));
        for (int i = 0; i < 4; i++) {
            click(quse, R.id.maikf_btn);
        }
        // 1, 2, 3, 4, then back to 1
        assertEquals("ED34010101E9", written(gatt));
        // The level after wrapping back to 1 is saved under skmode.
        assertEquals(1, ShareUtil.getInt(app, "skmode", 0));
    }

    @Test
    public void colourTabIsRestoredOnTheNextStart() throws Exception {
        BYLightActivity main = openMain();
        View quse = main.findViewById(R.id.by_fragment);
        // No light is linked, so these picks are only saved; the restart must restore them from
        // settings.
        click(quse, R.id.chemen_btn_Rel);
        ((SeekBar) quse.findViewById(R.id.seekBar)).setProgress(80);
        click(quse, R.id.gudingse3);

        chongqi();
        quse = openMain().findViewById(R.id.by_fragment);
        assertEquals(app.getString(R.string.chemen_txt), ((TextView) quse.findViewById(R.id.qjtype)).getText().toString());
        assertEquals(80, ((SeekBar) quse.findViewById(R.id.seekBar)).getProgress());
        assertEquals(2, ((ImageTextCustomView) quse.findViewById(R.id.gudingse3)).byselect);
        // OR-ing in full alpha compares the colour as opaque blue whatever alpha config.b_color
        // holds.
        assertEquals(0xFF0000FF, config.b_color | 0xFF000000);
    }

    @Test
    public void savedStringsWithTheWrongFieldCountKeepTheDefaults() throws Exception {
        // These strings have four fields where five are read and one where mainparam needs two, so
        // both are skipped and the defaults stay: brightness 50, colour 1 and power off.
        ShareUtil.putString(app, "xuanzecolor", "70,2,1,2");
        ShareUtil.putString(app, "mainparam", "1");
        BYLightActivity main = openMain();
        assertEquals(50, ((SeekBar) main.findViewById(R.id.seekBar)).getProgress());
        assertEquals(1, config.select_color_xvhao);
        assertEquals(R.mipmap.dianyuan_guan, art(main.findViewById(R.id.kaiguan_btn)));
    }

    @Test
    public void seatAndFragranceButtonsAppearForThoseDevicesAndOpenTheirScreens() throws Exception {
        BYLightActivity main = openMain();
        View quse = main.findViewById(R.id.by_fragment);
        assertEquals(View.GONE, quse.findViewById(R.id.zuoyi_btn).getVisibility());
        scan(device("CarFan-7", "11:22:33:44:55:70"), -60);
        scan(device("BaoYin-3", "11:22:33:44:55:71"), -60);
        // The device names alone bring the seat and fragrance buttons, which appear only after
        // background work, hence the wait.
        waitFor("the seat and fragrance buttons", () -> quse.findViewById(R.id.zuoyi_btn).getVisibility() == View.VISIBLE
                && quse.findViewById(R.id.xaingfen_btn).getVisibility() == View.VISIBLE);

        click(quse, R.id.xaingfen_btn);
        assertEquals(xiangfenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void seatScreenSwitchesSeatsAndKeepsTheirLevels() throws Exception {
        BYLightActivity main = openMain();
        View quse = main.findViewById(R.id.by_fragment);
        scan(device("CarFan-7", "11:22:33:44:55:70"), -60);
        waitFor("the seat button", () -> quse.findViewById(R.id.zuoyi_btn).getVisibility() == View.VISIBLE);
        click(quse, R.id.zuoyi_btn);
        zuoyi seat = next(main, zuoyi.class);

        // Heating is chosen first, so the driver switch turns on heating rather than ventilation.
        click(seat, R.id.zuoyijiare_btn);
        click(seat, R.id.zuoyi_zhujia_kaiguan);
        assertTrue(config.zhujia_jiare);
        assertFalse(config.zhujia_tongfeng);
        assertEquals(R.mipmap.zuoyi_jiare_xz, art(seat.findViewById(R.id.zuoyi_xuanze_m)));
        assertEquals(R.mipmap.zuoyi_jiare10, art(seat.findViewById(R.id.zuoyi_beijing)));
        assertEquals(R.mipmap.zuoyi_zhujia_jr_kai, art(seat.findViewById(R.id.zuoyi_zhujia_kaiguan)));
        assertEquals(app.getString(R.string.zhujiaclose_txt), text(seat, R.id.zuoyi_zhujia_kaiguan));
        assertEquals(app.getString(R.string.fujiaguan_txt), text(seat, R.id.fujia_total_kg));

        click(seat, R.id.dangwei_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // fujia_dangwei_btn switches the dialog to the passenger levels before the picker is laid
        // out and tapped.
        dialog.findViewById(R.id.fujia_dangwei_btn).performClick();
        View picker = dialog.findViewById(R.id.dangweiscrlllview);
        picker.layout(0, 0, 500, 500);
        touch(picker, 250, 450);     // two rows below level 1
        dialog.findViewById(R.id.dangwei_queding).performClick();
        assertFalse(dialog.isShowing());
        // Confirming stores the picked level 3 for passenger heating and leaves the passenger
        // ventilation level at 0.
        assertEquals(3, config.fujia_jiare_dangwei);
        assertEquals(0, config.fujia_tongfeng_dangwei);
        click(seat, R.id.zuoyi_fujia_kaiguan);
        assertEquals(app.getString(R.string.fujia3_txt), text(seat, R.id.fujia_total_kg));
        // With both seats heating, the background moves from zuoyi_jiare10 to zuoyi_jiare11.
        assertEquals(R.mipmap.zuoyi_jiare11, art(seat.findViewById(R.id.zuoyi_beijing)));

        click(seat, R.id.dangwei_btn);
        dialog = ShadowDialog.getLatestDialog();
        picker = dialog.findViewById(R.id.dangweiscrlllview);
        picker.layout(0, 0, 500, 500);
        touch(picker, 250, 50);
        // Cancelling drops the row tapped near the top, so level 3 stays.
        dialog.findViewById(R.id.dangwei_quxiao).performClick();
        assertEquals(3, config.fujia_jiare_dangwei);

        // A second zuoyi started without chongqi reads the same config, so the passenger level and
        // background come back.
        zuoyi again = start(zuoyi.class);
        assertEquals(app.getString(R.string.fujia3_txt), text(again, R.id.fujia_total_kg));
        assertEquals(R.mipmap.zuoyi_jiare11, art(again.findViewById(R.id.zuoyi_beijing)));
        click(again, R.id.zuoyi_fanhui);
        assertEquals(BYLightActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fragranceScreenSendsItsCommandsAndRemembersTheTab() throws Exception {
        BYLightActivity main = openMain();
        BluetoothGatt gatt = connectLight(device("BaoYin-3", "11:22:33:44:55:71"));
        // Set before the screen starts; the button shows 64% only once the screen's background
        // work posts it.
        config.xiangfen_rongliang = 64;
        xiangfenActivity xf = start(xiangfenActivity.class);
        View f = xf.findViewById(R.id.xiangfen_fragment);
        waitFor("the level", () -> ((Button) f.findViewById(R.id.xiangfen_xiangshui)).getText().toString().equals("64%"));
        click(f, R.id.xiangfen_kai);
        assertEquals("F8F08F", written(gatt));
        click(f, R.id.xiangfen_xuanze2);
        assertEquals("E8028E", written(gatt));

        click(f, R.id.xiangfen_dw);
        View jg = popup();
        PickerScrollView picker = jg.findViewById(R.id.xiangfenscrlllview);
        picker.layout(0, 0, 500, 500);
        touch(picker, 250, 350);       // one row below the middle: the 20 minute interval
        click(jg, R.id.xiangfen_queding);
        assertEquals("C8018C", written(gatt));

        click(f, R.id.xiangfen_fuwei);
        Dialog reset = ShadowDialog.getLatestDialog();
        // Confirming the reset dialog writes its command and closes the dialog.
        reset.findViewById(R.id.yes).performClick();
        assertEquals("C8F98C", written(gatt));
        assertFalse(reset.isShowing());

        click(xf, R.id.jinghuaxz_btn);
        // Waits until no thread named XfHandlerThread is alive, so the fragrance loop has stopped
        // before the purifier commands are checked against the latest write.
        waitFor("the fragrance loop's thread to end", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("XfHandlerThread")));
        View j = xf.findViewById(R.id.xiangfen_fragment);
        click(j, R.id.jinghua_guan);
        assertEquals("F60F6F", written(gatt));
        click(j, R.id.jinghua_xuanze3);
        assertEquals("E6036E", written(gatt));
        assertEquals(R.mipmap.xiangshui_xuanze3, art(j.findViewById(R.id.jinghua_xuanze)));

        xiangfenActivity again = start(xiangfenActivity.class);
        // A new screen opens on the purifier tab last chosen, shown by the jinhua_xz art on the
        // selector.
        assertEquals(R.mipmap.jinhua_xz, art(again.findViewById(R.id.xiangfen_xuanze_m)));
        click(again, R.id.xiangfen_fanhui);
        assertEquals(BYLightActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // turned and then Back: the screen closes
        xiangfenActivity turned = (xiangfenActivity) controller(again).recreate().get();
        turned.onBackPressed();
        assertTrue(turned.isFinishing());
    }
}
