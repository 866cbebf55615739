/*
 * Shows a screen with an on/off pair and three choice buttons. Each button repaints a strip to
 * show the pick, sends a fixed command string through BYBle while config.lanyaConnState is true,
 * and stores the pick with ShareUtil under "jinghuakaiguan" or "jinghuaxuanze". Every onCreateView
 * applies the confirmed locale, inflates the layout once per instance, binds views and listeners,
 * sends a status query when connected, and repaints both strips from the stored picks. The strip
 * backgrounds are the only on-screen record of the current picks.
 */
package com.garromex.carlight.baoying;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.garromex.carlight.R;
import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;

import java.util.Locale;

public class jinghuaFragment extends Fragment {

    private Button jinghua_kai;
    private Button jinghua_guan;
    private Button jinghua_xuanze1;
    private Button jinghua_xuanze2;
    private Button jinghua_xuanze3;
    /**
     * Strips behind the two button groups. Their backgrounds mark the current on/off state and
     * choice, and they are set both by the click handlers and by jiazaijinghua.
     */
    private LinearLayout jinghuakaiguan;
    private LinearLayout jinghuaxuanze;

    /**
     * Inflated once and kept for the life of this fragment instance, so a repeated onCreateView
     * reuses the same view tree instead of inflating a new one.
     */
    private View root;
    public jinghuaFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //实现语言
        if(config.currentyuyanid>0){
            // Runs before inflation so the layout's text resources resolve in the chosen language;
            // an id of 0 leaves the resources as they are.
            changgeyuyan();
        }
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_jinghua, container, false);
        }
        // Order matters here: views must be bound before jiazaijinghua paints them. chushihua runs
        // again on every call, so listeners are set again on the reused views.
        chushihua();
        chaxunzt();
        jiazaijinghua();
        return root;
    }

    /**
     * Maps ids 1 to 10 to a language code; any other id keeps the device default locale, which is
     * then applied anyway. The update goes to the Resources the fragment reads from, so it affects
     * lookups made afterwards, not text already on screen.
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
     * Sends a fixed status query only while a connection is flagged; with no connection nothing is
     * sent and the screen relies on the stored picks alone.
     */
    void  chaxunzt(){
        if(config.lanyaConnState){
            BYBle.sendlaya_message("160061");
        }
    }
    /**
     * Reads both picks with an empty default, copies them into config, and repaints each strip
     * only for a known code. For the empty default or any other string, the strip keeps its layout
     * background. Example: stored "0F" and "02" paint the off image and the second choice image.
     */
    void  jiazaijinghua(){
        config.jinghua_kaiguan= ShareUtil.getString(getContext(),"jinghuakaiguan","");
        config.jinghua_xuanze= ShareUtil.getString(getContext(),"jinghuaxuanze","");
        if(config.jinghua_kaiguan.equals("F0")){
            jinghuakaiguan.setBackground(getResources().getDrawable(R.mipmap.xiangfen_kai_d));
        }else{
            if(config.jinghua_kaiguan.equals("0F")){
                jinghuakaiguan.setBackground(getResources().getDrawable(R.mipmap.xiangfen_guan_d));
            }
        }
        if(config.jinghua_xuanze.equals("01")){
            jinghuaxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze1));
        }else{
            if(config.jinghua_xuanze.equals("02")){
                jinghuaxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze2));
            }else{
                if(config.jinghua_xuanze.equals("03")){
                    jinghuaxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze3));
                }
            }
        }
    }

    /**
     * Stores the raw two-character code that jiazaijinghua compares against to repaint on the next
     * visit.
     */
    void save_jinghua_kaiguan(String kaiguan){
        ShareUtil.putString(getContext(),"jinghuakaiguan",kaiguan);
    }
    void save_jinghua_xuanze(String xuanze){
        ShareUtil.putString(getContext(),"jinghuaxuanze",xuanze);
    }

    /**
     * Binds the seven views from root, so root must already be inflated.
     */
    void  chushihua(){
        jinghua_kai=root.findViewById(R.id.jinghua_kai);
        jinghua_guan=root.findViewById(R.id.jinghua_guan);
        jinghua_xuanze1=root.findViewById(R.id.jinghua_xuanze1);
        jinghua_xuanze2=root.findViewById(R.id.jinghua_xuanze2);
        jinghua_xuanze3=root.findViewById(R.id.jinghua_xuanze3);
        jinghuakaiguan=root.findViewById(R.id.jinghua_kaiguan);
        jinghuaxuanze=root.findViewById(R.id.jinghua_xuanze);

        jinghua_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler repaints first and saves last. The save runs even when no command
                // is sent, so the stored pick follows the user's tap rather than what the device
                // received.
                jinghuakaiguan.setBackground(getResources().getDrawable(R.mipmap.xiangfen_kai_d));

                if(config.lanyaConnState){
                    BYBle.sendlaya_message("F6F06F");
                }
                save_jinghua_kaiguan("F0");
            }
        });
        jinghua_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jinghuakaiguan.setBackground(getResources().getDrawable(R.mipmap.xiangfen_guan_d));

                if(config.lanyaConnState){
                    BYBle.sendlaya_message("F60F6F");
                }
                save_jinghua_kaiguan("0F");
            }
        });
        // The three choice buttons differ only in image, command string and saved code (01, 02,
        // 03). These must stay in step with the checks in jiazaijinghua.
        jinghua_xuanze1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jinghuaxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze1));

                if(config.lanyaConnState){
                    BYBle.sendlaya_message("E6016E");
                }
                save_jinghua_xuanze("01");
            }
        });
        jinghua_xuanze2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jinghuaxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze2));

                if(config.lanyaConnState){
                    BYBle.sendlaya_message("E6026E");
                }
                save_jinghua_xuanze("02");

            }
        });
        jinghua_xuanze3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jinghuaxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze3));

                if(config.lanyaConnState){
                    BYBle.sendlaya_message("E6036E");
                }
                save_jinghua_xuanze("03");

            }
        });

    }



    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
