/*
 * Keeps the seat screen's state entirely in static config fields. zuoyi_xuanze picks ventilation
 * (1) or heating (2), four booleans hold each seat's on state per function, and four ints hold
 * each seat's level, with 0 meaning none chosen. Each click in onClick changes at most one field
 * and then calls shuaxin, which rebuilds every view from config, so the views hold no state of
 * their own. The level dialog reads and writes the same fields through dangwei and its own seat
 * choice in config.dialog_dangwei_xz, and calls shuaxin when confirmed.
 */
package com.garromex.carlight.baoying;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garromex.carlight.R;
import com.garromex.carlight.byclass.Pickers;
import com.garromex.carlight.commom.config;
import com.garromex.carlight.control.PickerScrollView;
import com.garromex.carlight.databinding.ActivityZuoyiBinding;
import com.garromex.carlight.databinding.DialogDangweiBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 座椅界面（从取色页进入）：选通风或加热（config.zuoyi_xuanze 1通风 2加热），主驾、副驾各自开关所选功能，
 * 档位对话框给座椅选1到3档。状态都在config的座椅字段里，不发指令；返回键回主界面
 */
public class zuoyi extends AppCompatActivity implements View.OnClickListener {
    private ActivityZuoyiBinding binding;
    //座椅图：下标第一位主驾、第二位副驾，1为开
    private static final int[] TONGFENG_TU = {R.mipmap.zuoyi_tongfeng00, R.mipmap.zuoyi_tongfeng01, R.mipmap.zuoyi_tongfeng10, R.mipmap.zuoyi_tongfeng11};
    /**
     * Same index order as TONGFENG_TU: the driver bit is worth 2 and the passenger bit 1, so index
     * 2 means driver on and passenger off.
     */
    private static final int[] JIARE_TU = {R.mipmap.zuoyi_jiare00, R.mipmap.zuoyi_jiare01, R.mipmap.zuoyi_jiare10, R.mipmap.zuoyi_jiare11};
    /**
     * The index is the level minus 1, so level 3 maps to entry 2. dangweiZi does that subtraction.
     */
    private static final int[] ZHUJIA_DANGWEI = {R.string.zhujia1_txt, R.string.zhujia2_txt, R.string.zhujia3_txt};
    private static final int[] FUJIA_DANGWEI = {R.string.fujia1_txt, R.string.fujia2_txt, R.string.fujia3_txt};
    /**
     * Shared between the wheel callback and the confirm button. xuanzeZuoyi resets it each time a
     * seat is chosen in the dialog, and never below 1.
     */
    private int xuanding_dangwei = 1;   //对话框滚轮上选中的档位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZuoyiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.zuoyiFanhui.setOnClickListener(this);
        binding.zuoyitongfengBtn.setOnClickListener(this);
        binding.zuoyijiareBtn.setOnClickListener(this);
        binding.zuoyiZhujiaKaiguan.setOnClickListener(this);
        binding.zuoyiFujiaKaiguan.setOnClickListener(this);
        binding.dangweiBtn.setOnClickListener(this);
        shuaxin();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read before the branches, so a seat toggle always acts on the function that was selected
        // when the click arrived.
        boolean tongfeng = config.zuoyi_xuanze == 1;
        if (id == R.id.zuoyi_fanhui) {
            Intent intent = new Intent(zuoyi.this, BYLightActivity.class);
            startActivity(intent);
        } else if (id == R.id.zuoyitongfeng_btn) {
            config.zuoyi_xuanze = 1;
        } else if (id == R.id.zuoyijiare_btn) {
            config.zuoyi_xuanze = 2;
        } else if (id == R.id.zuoyi_zhujia_kaiguan) {
            // Only the selected function's flag flips. The other function's flag for the same seat
            // keeps its value.
            if (tongfeng) config.zhujia_tongfeng = !config.zhujia_tongfeng;
            else config.zhujia_jiare = !config.zhujia_jiare;
        } else if (id == R.id.zuoyi_fujia_kaiguan) {
            if (tongfeng) config.fujia_tongfeng = !config.fujia_tongfeng;
            else config.fujia_jiare = !config.fujia_jiare;
        } else if (id == R.id.dangwei_btn) {
            dangweiDialog();
        }
        // Runs after every click, including the level button. Its dialog is only shown at that
        // point, not confirmed, so the screen redraws from unchanged config.
        shuaxin();
    }

    /**
     * 按config显示所选功能、两个座椅的开关和档位、座椅图
     */
    void shuaxin() {
        boolean tongfeng = config.zuoyi_xuanze == 1;
        boolean zhujia = tongfeng ? config.zhujia_tongfeng : config.zhujia_jiare;
        boolean fujia = tongfeng ? config.fujia_tongfeng : config.fujia_jiare;
        binding.zuoyiXuanzeM.setBackgroundResource(tongfeng ? R.mipmap.zuoyi_tongfeng_xz : R.mipmap.zuoyi_jiare_xz);
        // Example: ventilation with the driver on and the passenger off gives 2 + 0 = index 2,
        // zuoyi_tongfeng10.
        binding.zuoyiBeijing.setBackgroundResource((tongfeng ? TONGFENG_TU : JIARE_TU)[(zhujia ? 2 : 0) + (fujia ? 1 : 0)]);
        //开着的座椅按钮显示关闭，关着的显示打开
        binding.zuoyiZhujiaKaiguan.setText(zhujia ? R.string.zhujiaclose_txt : R.string.zhujiaopen_txt);
        // Off uses the same off image for both functions. On picks the ventilation or heating
        // image.
        binding.zuoyiZhujiaKaiguan.setBackgroundResource(!zhujia ? R.mipmap.zuoyi_zhujia_guan : tongfeng ? R.mipmap.zuoyi_zhujia_kai : R.mipmap.zuoyi_zhujia_jr_kai);
        binding.zuoyiFujiaKaiguan.setText(fujia ? R.string.fujiaclose_txt : R.string.fujiaopen_txt);
        binding.zuoyiFujiaKaiguan.setBackgroundResource(!fujia ? R.mipmap.zuoyi_fujia_guan : tongfeng ? R.mipmap.zuoyi_fujia_tf_kai : R.mipmap.zuoyi_fujia_jr_kai);
        // The level is looked up for the selected function only, so switching between ventilation
        // and heating shows each seat's separate level.
        binding.zhujiaTotalKg.setText(dangweiZi(zhujia, dangwei(1), R.string.zhujiaguan_txt, ZHUJIA_DANGWEI));
        binding.fujiaTotalKg.setText(dangweiZi(fujia, dangwei(2), R.string.fujiaguan_txt, FUJIA_DANGWEI));
    }

    /**
     * 座椅关着显示“已关”，开着显示档位，还没选档位不显示
     */
    private String dangweiZi(boolean kai, int dangwei, int guan, int[] dangweizi) {
        if (!kai) return getString(guan);
        // Example: a seat that is on at level 2 shows dangweizi[1], and one that is on with level
        // 0 shows an empty string.
        return dangwei > 0 ? getString(dangweizi[dangwei - 1]) : "";
    }

    /**
     * 座椅（1主驾 2副驾）在所选功能下的档位，0为没选
     */
    private int dangwei(int zuoyi) {
        // Seat 1 is the driver. Any other value reads the passenger field.
        if (config.zuoyi_xuanze == 1) return zuoyi == 1 ? config.zhujia_tongfeng_dangwei : config.fujia_tongfeng_dangwei;
        return zuoyi == 1 ? config.zhujia_jiare_dangwei : config.fujia_jiare_dangwei;
    }

    /**
     * 档位对话框：选座椅（config.dialog_dangwei_xz），滚轮选1到3档，确定存进那个座椅所选功能的档位，取消不存
     */
    void dangweiDialog() {
        // A fresh binding and Dialog are made each time it opens, so the listeners capture only
        // this dialog's views.
        final DialogDangweiBinding db = DialogDangweiBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(db.getRoot());
        final List<Pickers> list = new ArrayList<Pickers>();
        list.add(new Pickers(getString(R.string.dangwei1_txt), "1"));
        list.add(new Pickers(getString(R.string.dangwei2_txt), "2"));
        list.add(new Pickers(getString(R.string.dangwei3_txt), "3"));
        db.dangweiscrlllview.setData(list);
        db.dangweiscrlllview.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // The wheel item's position plus 1 is the level, so the third item gives 3.
                xuanding_dangwei = list.indexOf(pickers) + 1;
            }
        });
        // Called before showing, so the highlight and the wheel match the seat last chosen in
        // config.dialog_dangwei_xz, which persists across openings.
        xuanzeZuoyi(db);
        db.zhujiaDangweiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.dialog_dangwei_xz = 1;
                xuanzeZuoyi(db);
            }
        });
        db.fujiaDangweiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.dialog_dangwei_xz = 2;
                xuanzeZuoyi(db);
            }
        });
        db.dangweiQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        db.dangweiQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the field for the seat chosen in the dialog and the function selected on
                // the screen, the same pair that dangwei reads.
                boolean zhujia = config.dialog_dangwei_xz == 1;
                if (config.zuoyi_xuanze == 1) {
                    if (zhujia) config.zhujia_tongfeng_dangwei = xuanding_dangwei;
                    else config.fujia_tongfeng_dangwei = xuanding_dangwei;
                } else {
                    if (zhujia) config.zhujia_jiare_dangwei = xuanding_dangwei;
                    else config.fujia_jiare_dangwei = xuanding_dangwei;
                }
                dialog.dismiss();
                shuaxin();
            }
        });
        dialog.show();
    }

    /**
     * 对话框里显示选中的座椅，滚轮停在它现在的档位（没选为1档）
     */
    private void xuanzeZuoyi(DialogDangweiBinding db) {
        boolean zhujia = config.dialog_dangwei_xz == 1;
        db.zhujiaDangweiBg.setBackgroundResource(zhujia ? R.drawable.dangwei_btn_zhujia : R.drawable.dangwei_btn_pt);
        db.fujiaDangweiBg.setBackgroundResource(zhujia ? R.drawable.dangwei_btn_pt : R.drawable.dangwei_btn_fujia);
        // A seat at level 0 starts the wheel at level 1, so confirming without scrolling saves 1.
        xuanding_dangwei = Math.max(1, dangwei(config.dialog_dangwei_xz));
        db.dangweiscrlllview.setSelected(xuanding_dangwei - 1);
    }
}
