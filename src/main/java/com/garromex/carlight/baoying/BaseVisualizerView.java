/*
 * Draws 20 bars of stacked line segments as an audio spectrum. An attached Visualizer delivers FFT
 * data to onFftDataCapture, which derives magnitudes, sends an average-based color message over
 * BLE while connected and playing, and updates each bar with a peak-and-decay rule. It then
 * requests a redraw. onDraw shows the live levels while music plays and the fixed sample levels
 * otherwise.
 */
package com.garromex.carlight.baoying;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.view.View;

import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.commom.config;

public class BaseVisualizerView extends View implements Visualizer.OnDataCaptureListener {
	
	protected static final int CYLINDER_NUM = 20;
	protected static final int MAX_LEVEL = 13;	private int hgap = 0;
	private int vgap = 0;
	private int levelStep = 0;
	
	/**
	 * A reference 480×260 view with 10-unit strokes and 16-unit segments; onLayout scales these
	 * values to the real size.
	 */
	private static final int DN_SW = 10;	private static final int DN_SL = 16;	private static final int DN_W = 480;	private static final int DN_H = 260;
    private float strokeWidth = 0;
	private float strokeLength = 0;
	 

    
    
    
	protected Visualizer mVisualizer = null;
	protected Paint mPaint = null;
	protected byte[] mData = new byte[CYLINDER_NUM];
	
	//提供的默认数据
    public byte []mData_sz={8,5,6,7,4,2,6,5,8,9,2,3,8,9,6,7,8,3,5,6};
	
	public BaseVisualizerView(Context context) {
		super(context);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(0xFFD4B769);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int w = right - left;
		int h = bottom - top;
		// For example, a 960×520 view gives strokeWidth 20, strokeLength 32, hgap (960−640)/21 ≈
		// 15 and vgap 520/15 = 34.
		strokeWidth = ((float)h/DN_H) * DN_SW;
		strokeLength = ((float)w/DN_W) * DN_SL;		
		hgap = (int) ((w - strokeLength*CYLINDER_NUM)/(1.0F+CYLINDER_NUM));
		vgap = h/ (MAX_LEVEL+2);
		mPaint.setStrokeWidth(strokeWidth);
	}	
	
	protected void drawCylinder(Canvas canvas, float x, byte level) {
		if (level < 0) level = 0;



			if(config.music_playstate) {
				for (int i = 0, count = level; i < count; i++) {

					// Segment i sits (i+1)·vgap above the bottom edge: with height 520 and vgap
					// 34, level 3 draws at y 486, 452 and 418.
					float y = getHeight() - i * vgap - vgap;
					canvas.drawLine(x, y, x + strokeLength, y, mPaint);
				}
			}
			else{
				for (int i = 0, count = level; i < count; i++) {

					float y = getHeight() - i * vgap - vgap;
					canvas.drawLine(x, y, x + strokeLength, y, mPaint);
				}
			}
	}

	@Override
	public void onDraw(Canvas canvas) {
		if(config.music_playstate) {
			for (int i = 0; i < CYLINDER_NUM; i++) {
				drawCylinder(canvas, strokeWidth / 2 + hgap + i * (hgap + strokeLength), mData[i]);
			}
		}
		else{
			for (int i = 0; i < CYLINDER_NUM; i++) {
				drawCylinder(canvas, strokeWidth / 2 + hgap + i * (hgap + strokeLength), mData_sz[i]);
			}
		}
	}
	
	public void setVisualizer(Visualizer visualizer) {
		if (visualizer != null) {
			// The capture size can only be changed while the Visualizer is disabled, so the
			// smallest supported size is set only in that case.
			if (!visualizer.getEnabled()) visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
			levelStep = 9;	
			visualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate()/2, false, true);
		} else {
			if (mVisualizer != null) {
				mVisualizer.setEnabled(false);

				mVisualizer.release();
			}
		}
		mVisualizer = visualizer;
	}

	@Override
	public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
	}

	public void enableDataProcess(boolean enable) {
		mDataEn = enable;
	}
	
	boolean mDataEn = true;
	
	@Override
	public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
		// Entry 0 comes from bytes[1], and each later (real, imaginary) pair from index 2 becomes
		// one magnitude via hypot; a 128-byte capture gives 65 entries.
		byte[] model = new byte[bytes.length / 2 + 1];
		if (mDataEn) {
			model[0] = (byte)Math.abs(bytes[1]);
			int j = 1;
			for (int i = 2; i < bytes.length;) {
				model[j] = (byte)Math.hypot(bytes[i],bytes[i+1]);
				i += 2;
				j += 1;
			}
		} else {
			for (int i = 0; i < CYLINDER_NUM; i++) {
				model[i] = 0;
			}
		}

		float clen=0;
		for (int i = 0; i < model.length; i++) {
			clen+=model[i];
		}
		if(config.lanyaConnState)
		{
			if(config.music_playstate)
			{
				// The mean of all entries selects one entry of config.COLOR_LIST.
				BYBle.sendlaya_message("ED51" + config.COLOR_LIST[(int)clen/model.length] + "E9");
			}
		}
		
		for (int i = 0; i < CYLINDER_NUM; i++) {			
			// Bar i reads entry 20−i, so entries 20 down to 1 fill bars 0 to 19. A level rises at
			// once but falls by one per capture; for example, magnitude 45 gives 45/9 = 5.
			byte a = (byte)(Math.abs(model[20-i])/levelStep);
			if (a > mData[i]) {
				mData[i] = a;
			} else if (mData[i] > 0) {
				mData[i] --;
			}
		}	
		// postInvalidate is used because this callback need not run on the UI thread.
		postInvalidate();
	}
}
