/*
 * Acts as the launch gate. It first applies the language the user stored, if any, and then checks
 * whether the user agreement was accepted. If it was, the app moves straight to BYLightActivity
 * and finishes. Otherwise a dialog that can't be cancelled offers accept, decline and links to the
 * two texts. Accepting stores 1 under "yonghuxieyi", so later launches skip the dialog. Declining
 * only closes the activity.
 */
package com.garromex.carlight;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garromex.carlight.baoying.BYLightActivity;
import com.garromex.carlight.baoying.xieyiActivity;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;

import java.util.Locale;

public class ZhuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The value is 0 when nothing is stored, so a fresh install takes the system-language
        // branch.
        config.currentyuyanid = ShareUtil.getInt(ZhuActivity.this, "rgbwyuyan", 0);
        //如果为0说明没更改;
        //如果有值，更改为用户指定语言
        if (config.currentyuyanid > 0) {
            changgeyuyan();
        } else {//如果是0则用户没更改语言，使用系统语言进行显示
            config.xitongyuyan = Locale.getDefault().getDisplayLanguage();
        }

        // The locale must be applied before setContentView, because updateConfiguration only
        // affects resources loaded after it.
        setContentView(R.layout.activity_zhu);
        xieyizhengce();
    }

    void changgeyuyan() {

        Locale locale;
        //判定用户选择的语言对照配置文件
        if (config.currentyuyanid == 1) {
            locale = new Locale("ar");

        } else if (config.currentyuyanid == 2) {
            locale = new Locale("zh");
        } else if (config.currentyuyanid == 3) {

            locale = new Locale("en");
        } else if (config.currentyuyanid == 4) {

            locale = new Locale("in");
        } else if (config.currentyuyanid == 5) {

            locale = new Locale("pt");
        } else if (config.currentyuyanid == 6) {

            locale = new Locale("es");
        } else if (config.currentyuyanid == 7) {

            locale = new Locale("th");
        } else if (config.currentyuyanid == 8) {

            locale = new Locale("ru");
        } else if (config.currentyuyanid == 9) {

            locale = new Locale("tr");
        } else if (config.currentyuyanid == 10) {

            locale = new Locale("vi");
        } else {
            locale = Locale.getDefault();
        }

        //创建Configuration配置文件
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

    }


    void xieyizhengce() {
        // The value is 0 when the key is absent, so the first launch shows the dialog.
        int yonghuxieyi = ShareUtil.getInt(ZhuActivity.this, "yonghuxieyi", 0);
        if (yonghuxieyi == 0) {
            showDialog();

        } else {
            Intent intent = new Intent(ZhuActivity.this, BYLightActivity.class);
            startActivity(intent);
            finish();
        }

    }

    private void showDialog() {
        //1,使用布局文件转换成View对象 就是你要展示的对话框view, 需要LayoutInflater
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View itemView = LayoutInflater.from(ZhuActivity.this).inflate(R.layout.dialog_privacy_show, null);

        //设置View
        builder.setView(itemView);

        TextView butxieyi_ok = itemView.findViewById(R.id.butxieyi_ok);
        TextView butxieyi_return = itemView.findViewById(R.id.butxieyi_return);
        TextView yinsi_tou = itemView.findViewById(R.id.yinsi_tou);
        TextView yonghuxieyi_tou = itemView.findViewById(R.id.yonghuxieyi_tou);


        // The back key and outside touches do not dismiss the dialog, so the user must press one
        // of its buttons.
        builder.setCancelable(false);
        builder.create();
        // show() builds and displays the dialog. The listeners below dismiss this returned
        // instance.
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        // Clearing the window's decor background leaves only the inflated layout's own background
        // visible.
        decorView.setBackground(null);


        butxieyi_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ZhuActivity.this, BYLightActivity.class);
                startActivity(intent);
                dialog.dismiss();
                finish();

                //标记用户已读取协议
                ShareUtil.putInt(ZhuActivity.this, "yonghuxieyi", 1);
            }
        });

        butxieyi_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();

            }
        });

        yinsi_tou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isyinsi is a shared static flag. It is set to true for the privacy link and
                // false for the user-agreement link, just before xieyiActivity is started.
                config.isyinsi = true;
                Intent intent = new Intent(ZhuActivity.this, xieyiActivity.class);
                startActivity(intent);
            }
        });

        yonghuxieyi_tou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.isyinsi = false;
                Intent intent = new Intent(ZhuActivity.this, xieyiActivity.class);
                startActivity(intent);

            }
        });
    }
}
