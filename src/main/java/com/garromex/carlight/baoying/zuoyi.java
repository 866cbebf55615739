package com.garromex.carlight.baoying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garromex.carlight.databinding.ActivityZuoyiBinding;

/**
 * 座椅界面（从取色页进入），返回键回主界面
 */
public class zuoyi extends AppCompatActivity {
    private ActivityZuoyiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZuoyiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.zuoyiFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(zuoyi.this, BYLightActivity.class);
                startActivity(intent);
            }
        });
    }
}
