/*
 * Vertical text wheel over a list of Pickers. onDraw places every item at the centre, offset by
 * its distance from mCurrentSelected in rows of height / 5 and shifted by the live drag mMoveLen.
 * Items shrink and fade with that distance. onTouchEvent records the down position and tracks
 * mMoveLen while moving. On release it turns either the drag or the tap position into a row step,
 * clamps the new index into the list and notifies the listener.
 */
package com.garromex.carlight.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garromex.carlight.byclass.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滚动的选择器，一次显示五行，中间一行是选中项。拖动后松手停在离中间最近的一项，点上下的行直接选中那一行；
 * 手动选中后回调onSelect，代码调用setSelected不回调
 */
public class PickerScrollView extends View {
    private static final int HANGSHU = 5;     //显示的行数
    /**
     * Replaced wholesale by setData, which keeps the caller's list object.
     */
    private List<Pickers> mDataList = new ArrayList<>();
    /**
     * Index into mDataList; kept in range by setSelected and by the clamp on release.
     */
    private int mCurrentSelected = 0;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastDownY;
    /**
     * Finger offset in pixels since ACTION_DOWN, positive when dragging down; zero whenever no
     * drag is under way.
     */
    private float mMoveLen = 0;
    private onSelectListener mSelectListener;

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<Pickers> datas) {
        mDataList = datas;
        // Resets to the first item so a shorter new list never leaves the index out of range.
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indexes are ignored rather than clamped.
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            invalidate();
        }
    }

    /**
     * 按显示的文字选中，没有这一项就不变
     */
    public void setSelected(String mSelectItem) {
        for (int i = 0; i < mDataList.size(); i++) {
            // The first match wins when several items share the same text.
            if (mDataList.get(i).getShowConetnt().equals(mSelectItem)) {
                setSelected(i);
                break;
            }
        }
    }

    float hanggao() {
        // Example: a 250 px tall view gives 50 px rows.
        return getHeight() / (float) HANGSHU;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            // In that 250 px view, item 3 with item 1 selected sits at 125 + 2 × 50 = 225.
            float y = center + (i - mCurrentSelected) * hanggao() + mMoveLen;
            float juli = Math.abs(y - center) / center;       //离中间越远字越小越淡
            // Items farther from the centre than half the height are skipped; with five rows that
            // leaves two on each side, since the third is 150 px away and 150 > 125.
            if (juli > 1) {
                continue;
            }
            // Text is 60% of a row tall at the centre, down to 35% at the edge.
            mPaint.setTextSize(hanggao() * (0.6f - 0.25f * juli));
            // The selected item is white only while no drag is under way.
            mPaint.setColor(i == mCurrentSelected && mMoveLen == 0 ? Color.WHITE : Color.GRAY);
            // Alpha falls from 255 at the centre to 102 at the edge.
            mPaint.setAlpha((int) (255 * (1 - 0.6f * juli)));
            float x = (getWidth() - mPaint.measureText(mDataList.get(i).getShowConetnt())) / 2;
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting the mean of ascent and descent centres the glyphs vertically on y.
            canvas.drawText(mDataList.get(i).getShowConetnt(), x, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            // Returning false with no data lets the touch pass on to other views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                mMoveLen = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen = event.getY() - mLastDownY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                int buchang;
                if (Math.abs(mMoveLen) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Dragging up gives a negative mMoveLen and moves to later items: a 120 px
                    // upward drag with 50 px rows gives round(2.4) = 2 steps.
                    buchang = Math.round(-mMoveLen / hanggao());        //拖动的行数
                } else {
                    // Below touch slop, the release point picks the row: a tap at y = 230 in the
                    // 250 px view gives round(105 / 50) = 2, two items after the selection.
                    buchang = Math.round((event.getY() - getHeight() / 2f) / hanggao());   //点到的行
                }
                mMoveLen = 0;
                // Clamping stops long drags at the first or last item.
                mCurrentSelected = Math.max(0, Math.min(mDataList.size() - 1, mCurrentSelected + buchang));
                invalidate();
                // Called on every release, even when the index did not change.
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        return true;
    }
}
