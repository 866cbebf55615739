/*
 * Activity that shows, in a WebView, either the privacy policy or the user agreement page with a
 * matching title, chosen by config.isyinsi, after applying the language picked by
 * config.currentyuyanid. The back icon opens BYLightActivity.
 */
package com.garromex.carlight.baoying;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garromex.carlight.R;
import com.garromex.carlight.commom.config;

import java.util.Locale;

public class xieyiActivity extends AppCompatActivity {
    WebView yhwebview;
    ImageView xieyi_fanhui;
    TextView xieyitou;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the layout and its strings use it; id 0
        // keeps the default.
        if(config.currentyuyanid>0) {   //第一次为默认语言，不用比较了
            changgeyuyan();
        }
        setContentView(R.layout.activity_xieyi);
        initview();
    }
    /**
     * Ids 1 to 10 map to language codes; any other id keeps Locale.getDefault().
     */
    void changgeyuyan()
    {
        Locale mLocale = Locale.getDefault();
        if(config.currentyuyanid==1) {
            mLocale = new Locale("ar");
        }else if(config.currentyuyanid==2) {
            mLocale = new Locale("zh");
        }else if(config.currentyuyanid==3) {
            mLocale = new Locale("en");
        }else if(config.currentyuyanid==4) {
            mLocale = new Locale("in");
        }else if(config.currentyuyanid==5) {
            mLocale = new Locale("pt");
        }else if(config.currentyuyanid==6) {
            mLocale = new Locale("es");
        }else if(config.currentyuyanid==7) {
            mLocale = new Locale("th");
        }else if(config.currentyuyanid==8) {
            mLocale = new Locale("ru");
        }else if(config.currentyuyanid==9) {
            mLocale = new Locale("tr");
        }else if(config.currentyuyanid==10) {
            mLocale = new Locale("vi");
        }

        Configuration configuration = new Configuration();
        configuration.setLocale(mLocale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    void initview()
    {

        yhwebview = findViewById(R.id.yhwebview);
        xieyi_fanhui = findViewById(R.id.xieyi_fanhui);
        xieyitou = findViewById(R.id.xieyitou);
        xieyi_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BYLightActivity with a plain Intent with no flags; this activity is not
                // finished here.
                Intent intent = new Intent(xieyiActivity.this,BYLightActivity.class);
                startActivity(intent);
            }
        });

        // True shows the privacy title and page; false shows the user agreement title and page.
        if(config.isyinsi){
            xieyitou.setText(getText(R.string.yinshizhengce_txt));
            yhwebview.loadUrl("https://www.vendor.example/privacy.html");
        } else {
            xieyitou.setText(getText(R.string.yonghuxieyi_txt));
            yhwebview.loadUrl("https://www.vendor.example/user.html");
        }
    }
}
