/*
 * Lets the user pick one of ten languages and confirm it. Tapping a tile only records a pending id
 * in config.yuyanid and moves the highlight. The confirm button copies that id into
 * config.currentyuyanid, persists it under "rgbwyuyan" and opens BYLightActivity, while the back
 * image opens BYLightActivity without saving. The confirmed id is what each screen shown here
 * reads in onCreate to pick its locale, so the change appears in screens created after confirming.
 */
package com.garromex.carlight.baoying;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garromex.carlight.R;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;

import java.util.Locale;

public class languageActivity extends AppCompatActivity {
    Button queren;
    ImageView fanhui;
   /**
    * Tiles for ids 1 to 10 in order; the digit in each name is the id passed to qingli and checked
    * by the highlight code.
    */
   ImageView yuyan1;
    ImageView yuyan2;
    ImageView yuyan3;
    ImageView yuyan4;
    ImageView yuyan5;
    ImageView yuyan6;
    ImageView yuyan7;
    ImageView yuyan8;
    ImageView yuyan9;
    ImageView yuyan10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //实现语言
        if(config.currentyuyanid>0){
            // Applied before setContentView so the inflated text uses the confirmed language.
            changgeyuyan();
        }
        setContentView(R.layout.activity_language);
        fanhui=findViewById(R.id.yuyan_fanhui);
        queren=findViewById(R.id.yuyan_qdselect);
        yuyan1=findViewById(R.id.yuyan1);
        yuyan2=findViewById(R.id.yuyan2);
        yuyan3=findViewById(R.id.yuyan3);
        yuyan4=findViewById(R.id.yuyan4);
        yuyan5=findViewById(R.id.yuyan5);
        yuyan6=findViewById(R.id.yuyan6);
        yuyan7=findViewById(R.id.yuyan7);
        yuyan8=findViewById(R.id.yuyan8);
        yuyan9=findViewById(R.id.yuyan9);
        yuyan10=findViewById(R.id.yuyan10);

        // Highlights the tile for the confirmed id. An id outside 1 to 10, including 0, highlights
        // tile 3, matching the fallback in the confirm handler. Unlike qingli, no tile is reset to
        // the plain image here, so the others keep their layout background.
        if(config.currentyuyanid==1){
            yuyan1.setBackgroundResource(R.mipmap.language_xz);
        }else{
            if(config.currentyuyanid==2){
                yuyan2.setBackgroundResource(R.mipmap.language_xz);
            }else{
                if(config.currentyuyanid==3){
                    yuyan3.setBackgroundResource(R.mipmap.language_xz);
                }else{
                    if(config.currentyuyanid==4){
                        yuyan4.setBackgroundResource(R.mipmap.language_xz);
                    }else{
                        if(config.currentyuyanid==5){
                            yuyan5.setBackgroundResource(R.mipmap.language_xz);
                        }else{
                            if(config.currentyuyanid==6){
                                yuyan6.setBackgroundResource(R.mipmap.language_xz);
                            }else{
                                if(config.currentyuyanid==7){
                                    yuyan7.setBackgroundResource(R.mipmap.language_xz);
                                }else{
                                    if(config.currentyuyanid==8){
                                        yuyan8.setBackgroundResource(R.mipmap.language_xz);
                                    }else{
                                        if(config.currentyuyanid==9){
                                            yuyan9.setBackgroundResource(R.mipmap.language_xz);
                                        }else{
                                            if(config.currentyuyanid==10){
                                                yuyan10.setBackgroundResource(R.mipmap.language_xz);
                                            }else{
                                                yuyan3.setBackgroundResource(R.mipmap.language_xz);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        initevent();
    }

    /**
     * Same id-to-language mapping as the other screens; ids outside 1 to 10 keep the device
     * default locale.
     */
    void  changgeyuyan(){
        Configuration configuration = new Configuration();
        Locale locale=Locale.getDefault();
        switch (config.currentyuyanid){
            case  1: locale = new Locale("ar");break;
            case  2: locale = new Locale("zh");break;
            case  3: locale = new Locale("en");break;
            case  4: locale = new Locale("in");break;
            case  5: locale = new Locale("pt");break;
            case  6: locale = new Locale("es");break;
            case  7: locale = new Locale("th");break;
            case  8: locale = new Locale("ru");break;
            case  9: locale = new Locale("tr");break;
            case  10: locale = new Locale("vi");break;
        }
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
    /**
     * Wires all twelve views; each tile passes its own fixed id to qingli.
     */
    void  initevent(){
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without touching config.currentyuyanid, though config.yuyanid may still
                // hold an unconfirmed tap.
                Intent intent = new Intent(languageActivity.this, BYLightActivity.class);
                startActivity(intent);
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pending id of 0 becomes 3, the same tile highlighted by default. Example: tap
                // tile 4, then confirm; yuyanid 4 becomes currentyuyanid 4, and 4 is stored.
                if(config.yuyanid==0){config.yuyanid=3;}
                config.currentyuyanid=config.yuyanid;
                // Persisted under this key, while the in-memory currentyuyanid is what drives the
                // locale of screens opened next.
                ShareUtil.putInt(languageActivity.this,"rgbwyuyan",config.currentyuyanid);
                Intent intent = new Intent(languageActivity.this, BYLightActivity.class);
                startActivity(intent);
            }
        });
        yuyan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingli(1);
            }
        });
        yuyan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingli(2);
            }
        });
        yuyan3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingli(3);
            }
        });
        yuyan4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingli(4);
            }
        });
        yuyan5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingli(5);
            }
        });
        yuyan6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingli(6);
            }
        });
        yuyan7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               qingli(7);
            }
        });
        yuyan8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingli(8);
            }
        });
        yuyan9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingli(9);
            }
        });
        yuyan10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qingli(10);
            }
        });


    }
    /**
     * Records the pending choice and redraws the selection. All ten tiles go plain first, then
     * only the matching tile is highlighted, so exactly one tile is marked for ids 1 to 10 and
     * none for any other value. Nothing is saved or applied here; that waits for the confirm
     * button.
     */
    void qingli(int xuanzeyuyan){
        config.yuyanid=xuanzeyuyan;
        yuyan1.setBackgroundResource(R.mipmap.language_pt);
        yuyan2.setBackgroundResource(R.mipmap.language_pt);
        yuyan3.setBackgroundResource(R.mipmap.language_pt);
        yuyan4.setBackgroundResource(R.mipmap.language_pt);
        yuyan5.setBackgroundResource(R.mipmap.language_pt);
        yuyan6.setBackgroundResource(R.mipmap.language_pt);
        yuyan7.setBackgroundResource(R.mipmap.language_pt);
        yuyan8.setBackgroundResource(R.mipmap.language_pt);
        yuyan9.setBackgroundResource(R.mipmap.language_pt);
        yuyan10.setBackgroundResource(R.mipmap.language_pt);
        // Example: qingli(7) leaves tiles 1 to 6 and 8 to 10 plain and marks only yuyan7.
        if(xuanzeyuyan==1){
            yuyan1.setBackgroundResource(R.mipmap.language_xz);
        }else{
            if(xuanzeyuyan==2){
                yuyan2.setBackgroundResource(R.mipmap.language_xz);
            }else{
                if(xuanzeyuyan==3){
                    yuyan3.setBackgroundResource(R.mipmap.language_xz);
                }else{
                    if(xuanzeyuyan==4){
                        yuyan4.setBackgroundResource(R.mipmap.language_xz);
                    }else{
                        if(xuanzeyuyan==5){
                            yuyan5.setBackgroundResource(R.mipmap.language_xz);
                        }else{
                            if(xuanzeyuyan==6){
                                yuyan6.setBackgroundResource(R.mipmap.language_xz);
                            }else{
                                if(xuanzeyuyan==7){
                                    yuyan7.setBackgroundResource(R.mipmap.language_xz);
                                }else{
                                    if(xuanzeyuyan==8){
                                        yuyan8.setBackgroundResource(R.mipmap.language_xz);
                                    }else{
                                        if(xuanzeyuyan==9){
                                            yuyan9.setBackgroundResource(R.mipmap.language_xz);
                                        }else{
                                            if(xuanzeyuyan==10){
                                                yuyan10.setBackgroundResource(R.mipmap.language_xz);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

    }





}
