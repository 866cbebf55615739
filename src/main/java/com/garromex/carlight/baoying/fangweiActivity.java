/*
 * Shows the result of a scan. config.saoma_zt picks one of three panels, and the matching panel
 * gets the serial number, production date and activation date from config. The language is applied
 * before the layout is inflated. The back icon opens BYLightActivity, and tapping the mask layer
 * or its image hides the mask.
 */
package com.garromex.carlight.baoying;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garromex.carlight.R;
import com.garromex.carlight.commom.config;

import java.util.Locale;

public class fangweiActivity extends AppCompatActivity {
    private ImageView erweima_fanhui;
    private LinearLayout shoucism;
    private LinearLayout chenggongjm;
    private LinearLayout shibaijm;
    private TextView sm_code1,sm_code2;

    TextView shenchan_riqi1,shenchan_riqi2,jihuo_riqi1,jihuo_riqi2;
    LinearLayout zezao,zezaotu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so that the inflated layout reads strings in the chosen
        // language.
        if(config.currentyuyanid>0){
            changgeyuyan();
        }
        setContentView(R.layout.activity_fangwei);
        initview();
    }
    void initview(){
        erweima_fanhui=findViewById(R.id.erweima_fanhui);
        shoucism=findViewById(R.id.shoucism);
        chenggongjm=findViewById(R.id.chenggongjm);
        shibaijm=findViewById(R.id.shibaijm);
        sm_code1=findViewById(R.id.sm_code1);
        sm_code2=findViewById(R.id.sm_code2);
        shenchan_riqi1=findViewById(R.id.shenchan_riqi1); //生产日期
        shenchan_riqi2=findViewById(R.id.shenchan_riqi2); //生产日期
        jihuo_riqi1=findViewById(R.id.jihuo_riqi1); //激活日期
        jihuo_riqi2=findViewById(R.id.jihuo_riqi2); //激活日期
        zezao=findViewById(R.id.zhezao);
        zezaotu=findViewById(R.id.zhezao_tu);
        // 0 shows only shibaijm, 1 shows shoucism and fills the views ending in 1, and 2 shows
        // chenggongjm and fills those ending in 2. Any other value leaves all three panels as the
        // layout defines them.
        if(config.saoma_zt==0){//失败
            shoucism.setVisibility(View.GONE);
            chenggongjm.setVisibility(View.GONE);
            shibaijm.setVisibility(View.VISIBLE);
        }else if(config.saoma_zt==1){
            shoucism.setVisibility(View.VISIBLE);
            chenggongjm.setVisibility(View.GONE);
            shibaijm.setVisibility(View.GONE);
            // Each line is a localized label, a space, and then the raw config value.
            sm_code1.setText(getString(R.string.prod_netorrer)+" "+config.shebei_xvliehao);
            shenchan_riqi1.setText(getString(R.string.sm_shengchanriqi)+" "+ config.shebei_chuchangrq);
            jihuo_riqi1.setText(getString(R.string.sm_jihuoriqi)+" "+ config.shebei_jihuorq);
        }else if(config.saoma_zt==2){
            shoucism.setVisibility(View.GONE);
            chenggongjm.setVisibility(View.VISIBLE);
            shibaijm.setVisibility(View.GONE);
            sm_code2.setText(getString(R.string.prod_netorrer)+" "+config.shebei_xvliehao);
            shenchan_riqi2.setText(getString(R.string.sm_shengchanriqi)+" "+ config.shebei_chuchangrq);
            jihuo_riqi2.setText(getString(R.string.sm_jihuoriqi)+" "+ config.shebei_jihuorq);
        }

        erweima_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new BYLightActivity without finishing this one, so this screen stays on
                // the back stack.
                Intent intent = new Intent(fangweiActivity.this, BYLightActivity.class);
                startActivity(intent);
            }
        });
        //遮罩层关闭
        zezao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zezao.setVisibility(View.GONE);
            }
        });
        // The image also hides zezao, its outer mask, so a tap on either closes the whole layer.
        zezaotu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zezao.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Same id-to-language mapping as the music fragment; ids outside 1..10 use the device default,
     * applied to this activity's Resources.
     */
    void changgeyuyan(){
        Locale myLocale=null;
        if(config.currentyuyanid==1){  //阿拉伯语
            myLocale = new Locale("ar");
        }else if(config.currentyuyanid==2){  //中文
            myLocale = new Locale("zh");
        }else if(config.currentyuyanid==3){  //英文
            myLocale = new Locale("en");
        }else if(config.currentyuyanid==4){  //印尼语
            myLocale = new Locale("in");
        }else if(config.currentyuyanid==5){  //葡萄牙语
            myLocale = new Locale("pt");
        }else if(config.currentyuyanid==6){  //西班牙语
            myLocale = new Locale("es");
        }else if(config.currentyuyanid==7){  //泰语
            myLocale = new Locale("th");
        }else if(config.currentyuyanid==8){  //俄语
            myLocale = new Locale("ru");
        }else if(config.currentyuyanid==9){  //土耳其语
            myLocale = new Locale("tr");
        }else if(config.currentyuyanid==10){  //越南语
            myLocale = new Locale("vi");
        }else{
            myLocale = Locale.getDefault();
        }
        Configuration configuration = new Configuration();
        configuration.setLocale(myLocale);
        getResources().updateConfiguration(configuration,getResources().getDisplayMetrics());
    }
}
