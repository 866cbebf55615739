/*
 * Horizontal hue slider. onDraw fills a rounded bar with the hue gradient, inset by half the view
 * height on each side, then draws the thumb at weizhi in the current colour. Touches map x into 0
 * to 1 along that inset span and pass through xuanse. xuanse stores the position and colour,
 * redraws, and reports the colour with its #AARRGGBB text; setColorByhtmlRGB also goes through
 * xuanse.
 */
package com.garromex.carlight.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向色条：从左到右色相0到360度（饱和度、亮度都为1），拖动或点击取色，滑块停在取色的位置
 */
public class SeekBarColorPicker extends View {
    /**
     * Same hue order as weizhiColor, so the colour under the thumb matches the picked colour.
     */
    private static final int[] SEDAI = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint huakuaiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float weizhi = 0;       //滑块位置，0到1
    /**
     * Colour shown inside the thumb; only set through xuanse.
     */
    private int color = Color.RED;
    private SeekBarColorPickerChangeListener listener;

    public interface SeekBarColorPickerChangeListener {
        void onProgressChange(SeekBarColorPicker view, int color, String colorAlpha);
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarColorPickerChangeListener(SeekBarColorPickerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 位置（0到1）对应的颜色，如0.5为青色
     */
    private static int weizhiColor(float weizhi) {
        // Clamping makes positions outside 0 to 1 read as the bar's ends.
        return Color.HSVToColor(new float[]{Math.max(0, Math.min(1, weizhi)) * 360f, 1f, 1f});
    }

    /**
     * 按"#RRGGBB"设定颜色，滑块移到它的色相，原样回调这个颜色
     */
    public void setColorByhtmlRGB(String htmlRGB) {
        float[] hsv = new float[3];
        // Only the hue positions the thumb: #808000 has hue 60, so the thumb sits at 1/6 while the
        // callback still gets the olive colour.
        Color.colorToHSV(Color.parseColor(htmlRGB), hsv);
        xuanse(hsv[0] / 360f, Color.parseColor(htmlRGB));
    }

    void xuanse(float weizhi, int color) {
        this.weizhi = weizhi;
        this.color = color;
        invalidate();
        if (listener != null) {
            // %08X prints all four bytes, so opaque red gives #FFFF0000.
            listener.onProgressChange(this, color, String.format("#%08X", color));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb radius is half the height, and the bar is inset by it so the thumb never
        // crosses the view edge.
        float r = getHeight() / 2f;
        mPaint.setShader(new LinearGradient(r, 0, getWidth() - r, 0, SEDAI, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(r, r / 2, getWidth() - r, getHeight() - r / 2), r / 2, r / 2, mPaint);
        // Example: in a 400 × 40 view the track runs from x = 20 to 380, so weizhi 0.5 puts the
        // thumb at 200.
        float x = r + weizhi * (getWidth() - 2 * r);
        huakuaiPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, r, r, huakuaiPaint);
        huakuaiPaint.setColor(color);
        canvas.drawCircle(x, r, r * 0.7f, huakuaiPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Down, move and up all pick, so a tap selects as well as a drag; cancel is ignored.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float r = getHeight() / 2f;
            // Reverse of onDraw's mapping: x = 110 in that view gives (110 - 20) / 360 = 0.25, hue
            // 90.
            float w = (event.getX() - r) / (getWidth() - 2 * r);
            w = Math.max(0, Math.min(1, w));
            xuanse(w, weizhiColor(w));
        }
        return true;
    }
}
