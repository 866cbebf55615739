/*
 * Hosts the barcode scan screen. onCreate builds a CaptureManager around the dbvCustom view, lets
 * it read its settings from the launching intent and any saved state, and starts decoding at once.
 * Each lifecycle callback then forwards to the manager in step: the camera opens in onResume and
 * is released in onPause and onDestroy. The scan state survives recreation through
 * onSaveInstanceState.
 */
package com.garromex.carlight.baoying;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garromex.carlight.databinding.ActivityCaptureBinding;
import com.journeyapps.barcodescanner.CaptureManager;

/**
 * 扫防伪码的界面：zxing的DecoratedBarcodeView由CaptureManager驱动，扫到后把结果交回BYLightActivity.onActivityResult
 */
public class CaptureActivity extends AppCompatActivity {
    private CaptureManager capture;
    private ActivityCaptureBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        capture = new CaptureManager(this, binding.dbvCustom);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        binding.saomaFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the scanner view first, and only keys it does not consume reach the default
        // handling.
        return binding.dbvCustom.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
