/*
 * A two-button dialog whose title, two message lines and button labels are stored by setters and
 * copied into the sm_dialog_layout views once, when onCreate runs. Setters therefore have to be
 * called before the dialog is first shown; later calls only change the stored strings. Each button
 * click forwards to the listener registered for it and does nothing else, so closing the dialog is
 * left to that listener.
 */
package com.garromex.carlight.baoying;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garromex.carlight.R;
import com.garromex.carlight.commom.config;

import java.util.Locale;

class SmDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    private onNoOnclickListener noOnclickListener;

    public interface onNoOnclickListener {
        public void onNoClick();
    }


    private Button yes;
    private Button no;
    private TextView titleTv;
    private TextView messageTv1;
    private TextView messageTv2;
    private String titleStr;
    private String messageStr1;
    private String messageStr2;
    private String yesStr;
    private String noStr;


    /**
     * A null label keeps any earlier one, but the listener is always replaced, even by null, which
     * leaves the button doing nothing on click.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public SmDialog(Context context) {
        // Applies the SmDialog style resource to the window.
        super(context, R.style.SmDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_dialog_layout);
        // Touching outside does not close the dialog; back still can, since setCancelable is not
        // changed here.
        setCanceledOnTouchOutside(false);
        // Order matters: initView looks up the views that initData fills and initEvent sets
        // listeners on.
        initView();
        initData();
        initEvent();
    }
    /**
     * Uses the same id-to-language mapping as MaikefengFragment, applied to the Resources of the
     * dialog's context.
     */
    void changgeyuyan(){
        Locale locale;
        if(config.currentyuyanid==1){
            locale= new Locale("ar");//阿拉伯语
        }
        else if(config.currentyuyanid==2){
            locale= new Locale("zh");//中文
        }
        else if(config.currentyuyanid==3){
            locale= new Locale("en");//英文
        }
        else if(config.currentyuyanid==4){
            locale= new Locale("in");//印度尼西亚
        }
        else if(config.currentyuyanid==5){
            locale= new Locale("pt");//葡萄牙语
        }
        else if(config.currentyuyanid==6){
            locale= new Locale("es");//西班牙语
        }
        else if(config.currentyuyanid==7){
            locale= new Locale("th");//泰语
        }
        else if(config.currentyuyanid==8){
            locale= new Locale("ru");//俄语
        }
        else if(config.currentyuyanid==9){
            locale= new Locale("tr");//土耳其
        }
        else if(config.currentyuyanid==10){
            locale= new Locale("vi");//越南
        }
        else{
            locale= Locale.getDefault();
        }
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        getContext().getResources().updateConfiguration(configuration, getContext().getResources().getDisplayMetrics());
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        // A null field leaves the layout's own text in place.
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr1 != null) {
            messageTv1.setText(messageStr1);
        }
        if (messageStr2 != null) {
            messageTv2.setText(messageStr2);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }

        if (noStr != null) {
            no.setText(noStr);
        }
    }

    private void initView() {
        yes = findViewById(R.id.sm_yes);
        no = findViewById(R.id.sm_no);
        titleTv = findViewById(R.id.smtitle);
        messageTv1 = findViewById(R.id.smmessage1);
        messageTv2= findViewById(R.id.smmessage2);
    }


    /**
     * This String overload only stores the text for titleTv; unlike Dialog's CharSequence setTitle
     * it does not set the window title, and it has no effect after onCreate.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage1(String message) {
        this.messageStr1 = message;
    }
    public void setMessage2(String message) {
        this.messageStr2 = message;
    }

}
