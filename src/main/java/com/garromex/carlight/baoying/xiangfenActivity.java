/*
 * Hosts a two-tab screen that swaps the fragment in one container between xiangfenFragment and
 * jinghuaFragment. The active tab is persisted under "xiangfenact" as "1" or "2", restored on
 * creation, and shown by the background of a tab strip. Both the tab buttons and creation go
 * through replace, which skips a swap to the fragment type already shown. The activity applies the
 * confirmed language before inflating and opens BYLightActivity from its back image.
 */
package com.garromex.carlight.baoying;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garromex.carlight.R;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;

import java.io.IOException;
import java.util.Locale;

public class xiangfenActivity extends AppCompatActivity implements View.OnClickListener {
    SurfaceView surfaceView;

    ImageView xf_fanhui;
    Button xiangfen_btn;
    Button jinghua_btn;
    LinearLayout xf_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //实现语言
        if(config.currentyuyanid>0){
            // Must run before setContentView so the layout and the fragments inflated into it use
            // the confirmed language.
            changgeyuyan();
        }
        setContentView(R.layout.activity_xiangfen);
        try {
            // inite declares IOException, so it is rethrown unchecked here and a failure ends
            // creation instead of being silently ignored.
            inite();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }
    void  changgeyuyan(){
        Configuration configuration = new Configuration();
        Locale locale= Locale.getDefault();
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
    void inite() throws IOException {
        xf_fanhui=findViewById(R.id.xiangfen_fanhui);
        xiangfen_btn=findViewById(R.id.xiangfenxz_btn);
        jinghua_btn=findViewById(R.id.jinghuaxz_btn);
        xf_layout=findViewById(R.id.xiangfen_xuanze_m);
        xf_fanhui.setOnClickListener(this);
        xiangfen_btn.setOnClickListener(this);
        jinghua_btn.setOnClickListener(this);
        // The bubble layout and parent frame are forced transparent at runtime, overriding any
        // background the layout gives them.
        LinearLayout qipaolinyout=findViewById(R.id.qipao_linyout);
        qipaolinyout.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout flparent=findViewById(R.id.fl_parent);
        flparent.setBackgroundColor(Color.TRANSPARENT);

        // The default "1" opens the first tab on a first run, and any stored value other than "1"
        // opens the second.
        String act=ShareUtil.getString(xiangfenActivity.this,"xiangfenact","1");
        if(act.equals("1")){
            xf_layout.setBackground(getResources().getDrawable(R.mipmap.xiangfen_xz));
            replace(R.id.xiangfen_fragment, new xiangfenFragment());
        }else{
            xf_layout.setBackground(getResources().getDrawable(R.mipmap.jinhua_xz));
            replace(R.id.xiangfen_fragment, new jinghuaFragment());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    /**
     * All three views share this listener and are told apart by id. Each tab saves its choice
     * before swapping, so reopening the screen lands on the last tab tapped.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.xiangfen_fanhui) {
            intent = new Intent(xiangfenActivity.this, BYLightActivity.class);
            startActivity(intent);
        } else if (id == R.id.xiangfenxz_btn) {
            ShareUtil.putString(xiangfenActivity.this,"xiangfenact","1");
            xf_layout.setBackground(getResources().getDrawable(R.mipmap.xiangfen_xz));
            replace(R.id.xiangfen_fragment, new xiangfenFragment());
        } else if (id == R.id.jinghuaxz_btn) {
            ShareUtil.putString(xiangfenActivity.this,"xiangfenact","2");
            xf_layout.setBackground(getResources().getDrawable(R.mipmap.jinhua_xz));
            replace(R.id.xiangfen_fragment, new jinghuaFragment());
        }
    }


    /**
     * A switch goes on the back stack, so Back undoes fragment switches one at a time before
     * leaving the activity. The first fragment is not put on it, and one already shown (such as
     * the one restored after a rotation) is not replaced again.
     */
    private void replace(int viewId, Fragment fragment) {
        Fragment dangqian = getSupportFragmentManager().findFragmentById(viewId);
        // Compares classes, not instances, so a freshly created fragment of the type already shown
        // is dropped unused.
        if (dangqian != null && dangqian.getClass() == fragment.getClass()) {
            return;
        }
        // Example: on first creation the container is empty, so the fragment is added with no back
        // stack entry. Tapping the other tab then finds the first fragment, replaces it, and
        // records one entry.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(viewId, fragment);
        if (dangqian != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

}
