/*
 * A tile view with three states chosen by byselect. At 0 it draws the yanse_add bitmap stretched
 * over the whole view. At any other value it fills a rounded rectangle with bybackcolor, and at 2
 * it also centers the yanse_xz bitmap on that rectangle. Both values can come from the bystatus
 * and bybackColor XML attributes or be set through the public fields.
 */
package com.garromex.carlight.baoying;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garromex.carlight.R;

public class ImageTextCustomView extends View {
    private Paint mPaint = new Paint();

    /**
     * Initialized before the constructor body calls init, so an XML bybackColor value overrides
     * this resource color.
     */
    public  int bybackcolor = getResources().getColor(R.color.guding_se1);

    /**
     * A change to this field or to bybackcolor shows on the next draw; setting a field does not
     * request one.
     */
    public int byselect = 0;

    public ImageTextCustomView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ImageTextCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ImageTextCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    private void init(Context context, AttributeSet attributeSet, int defStyle) {
        TypedArray mArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ImageTextCustomView, defStyle, 0);
        // Only attributes that were actually set are visited, so absent attributes keep the field
        // defaults.
        for (int i = 0, count = mArray.getIndexCount(); i < count; i++){
            int index = mArray.getIndex(i);
            if (index == R.styleable.ImageTextCustomView_bystatus){
                byselect = mArray.getInteger(index, 0);
            } else if (index == R.styleable.ImageTextCustomView_bybackColor){
                bybackcolor = mArray.getColor(index, Color.YELLOW);
            }
        }
        // A TypedArray must be recycled once its values have been read.
        mArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasureSize = 0, heightMeasureSize = 0;
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize =  MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMeasureMode == MeasureSpec.EXACTLY){
            widthMeasureSize = widthSize;
        } else {
            // Without an exact size the view asks only for its padding; for example, wrap_content
            // with no padding measures 0×0.
            widthMeasureSize = getPaddingLeft() + getPaddingRight();
        }
        if (heightMeasureMode == MeasureSpec.EXACTLY){
            heightMeasureSize = heightSize;
        } else {
            heightMeasureSize = getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(widthMeasureSize, heightMeasureSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (byselect == 0){
            mPaint.setColor(Color.WHITE);
            // The bitmap is scaled to the measured bounds and stretches if the aspect ratios
            // differ.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.yanse_add);
            Rect srcRect = new Rect(0,0,bitmap.getWidth(),bitmap.getHeight());
            Rect dstRect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
            canvas.drawBitmap(bitmap, srcRect, dstRect, mPaint);
        }else {
            mPaint.setAntiAlias(true); // 抗锯齿
            mPaint.setColor(bybackcolor);
            mPaint.setStrokeWidth(3f); // 线宽
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            RectF mRectF = new RectF();
            mRectF.left = 0;
            mRectF.top = 0;
            mRectF.right = getMeasuredWidth();
            mRectF.bottom = getMeasuredHeight();
            // Corners use a fixed radius of 24 on both axes.
            canvas.drawRoundRect(mRectF, 24, 24, mPaint);
            if (byselect == 2){
                mPaint.setColor(Color.WHITE);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.yanse_xz);
                Rect srcRect = new Rect(0,0,bitmap.getWidth(),bitmap.getHeight());
                // The icon covers the middle half of the view; a 96×96 view maps it to 24..72 on
                // each axis.
                Rect dstRect = new Rect(getMeasuredWidth()/4, getMeasuredHeight()/4, getMeasuredWidth()/4*3, getMeasuredHeight()/4*3);
                canvas.drawBitmap(bitmap, srcRect, dstRect, mPaint);
            }
        }
    }
}
