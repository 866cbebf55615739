/*
 * Draws a hue wheel and reports the colour under each touch. The constructor reads the centre
 * colour and both radii from the color_picker styleable. onDraw layers a sweep gradient of hues, a
 * radial white-to-transparent fade, and the filled centre circle. Every touch becomes an HSV
 * triple through hsvAt; the triple recolours the centre circle and goes to the listener.
 */
package com.garromex.carlight.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garromex.carlight.R;
import com.garromex.carlight.commom.config;

/**
 * HSV色盘：角度是色相，离圆心的距离是饱和度（到circle_radius为1），亮度为1。中间的圆（center_radius）显示选中的颜色，
 * 初始为center_color；没给circle_radius时用config.color_k（160dp）
 */
public class ColorPickerView extends View {
    private Paint panPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint baiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerRadius;
    private float circleRadius;
    private OnColorChangedListener mListener;

    public interface OnColorChangedListener {
        void onColorChange(float[] hsv);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.color_picker);
        centerPaint.setColor(a.getColor(R.styleable.color_picker_center_color, Color.WHITE));
        // The default 40 is in pixels, since getDimension returns pixels.
        centerRadius = a.getDimension(R.styleable.color_picker_center_radius, 40);
        circleRadius = a.getDimension(R.styleable.color_picker_circle_radius, config.color_k);
        a.recycle();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    /**
     * 相对圆心(dx,dy)处的HSV：右边色相0度，逆时针增大；圆外按圆边算
     */
    private static float[] hsvAt(float dx, float dy, float circleRadius) {
        // Negating dy turns screen y, which grows downward, into maths y, so a point straight
        // above the centre gives atan2(r, 0) = 90.
        float hue = (float) Math.toDegrees(Math.atan2(-dy, dx));
        // atan2 returns -180 to 180; this maps it into 0 to 360, so a point straight below becomes
        // 270.
        if (hue < 0) {
            hue += 360;
        }
        // Clamped to 1, so a touch outside the wheel still gives full saturation at its angle.
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / circleRadius);
        return new float[]{hue, saturation, 1f};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        //SweepGradient顺时针画，色相逆时针增大，所以颜色倒着排
        panPaint.setShader(new SweepGradient(cx, cy, new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}, null));
        canvas.drawCircle(cx, cy, circleRadius, panPaint);
        // White at the centre fading to transparent at the rim pales the hues toward the middle,
        // matching saturation growing with distance.
        baiPaint.setShader(new RadialGradient(cx, cy, circleRadius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, circleRadius, baiPaint);
        canvas.drawCircle(cx, cy, centerRadius, centerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, move and up are handled alike, so a tap picks as well as a drag; coordinates are
        // taken from the view centre, where onDraw puts the wheel.
        float[] hsv = hsvAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f, circleRadius);
        centerPaint.setColor(Color.HSVToColor(hsv));
        invalidate();
        if (mListener != null) {
            mListener.onColorChange(hsv);
        }
        // Returning true claims the gesture so move events keep arriving.
        return true;
    }
}
