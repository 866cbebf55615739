/*
 * Lets the user choose a light mode, a brightness and a speed. Each choice is sent to a Bluetooth
 * lamp as a hex command string and also kept in shared preferences. Four category buttons rebuild
 * the picker with that category's mode names; picking a mode calls playmode, and the two seek bars
 * send brightness and speed. All current values live in static fields of config, and the saved
 * record is "category,mode,brightness,speed", with the first two fields stored as localized text.
 * On the first view creation read_moshi restores and sends the saved record; later creations only
 * redisplay it through dqmsshuju, while the config.moshijiazai and config.fasongshuju flags stop
 * the listeners from saving or sending during that restore.
 */
package com.garromex.carlight.baoying;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garromex.carlight.R;
import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.byclass.Pickers;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;
import com.garromex.carlight.control.PickerScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoshiFragment extends Fragment {
    /**
     * Inflated layout, kept across onCreateView calls so the same view tree is reused; the child
     * view fields are looked up from it again on each call.
     */
    private View root;
    private PickerScrollView pickerscrlllview;
    /**
     * Rebuilt from scratch by each init_ method and handed to the picker; id_2 and name are
     * replaced in the same call and always have equal length within it.
     */
    private List<Pickers> list; //下拉选项数据
    private RelativeLayout jianbian_Rel,huxi_Rel,pinshan_Rel,tiaobian_Rel;//按键
    private String[] id_2;
    private String[] name;// 名称
    /**
     * moshild_zhi and moshisd_zhi show the brightness and speed numbers that belong to the two
     * seek bars.
     */
    private TextView jianbian_tv,huxi_tv,pinshan_tv,tiaobian_tv,moshild_zhi,moshisd_zhi;// 文字
    private ImageView jianbian_btn,huxi_btn,pinshan_btn,tiaobian_btn;// 图片
    private SeekBar moshild_seekBar,moshisd_seekBar;// 滑动条


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The language override is applied before inflating so that the layout and every getString
        // call below resolve in the chosen locale; an id of 0 or less keeps the current resources.
        if(config.currentyuyanid>0)
            changgeyuyan();
        // The view is inflated only on the first call; later calls return the same root with its
        // listeners and picker data set up again.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_moshi, container, false);
        }
        // Order matters: the views must be found before listeners are attached and before
        // init_jianbian fills the picker, which makes the gradient list the starting list whatever
        // category is saved.
        initView();
        initLinstener();
        init_jianbian();
        // config.moshijiazai becomes true only after read_moshi returns, so while it runs the seek
        // bar and picker listeners see the flag false and neither save nor send; read_moshi sends
        // brightness, speed and mode itself instead.
        if(config.moshijiazai==false){//数据还没加载就加载
            read_moshi();
            config.moshijiazai = true;
        }else{//否则只显示已保存的数据
            dqmsshuju();
        }
        // Reset to false on every creation of this view, whichever branch ran above.
        config.maikefengplay = false;
        return root;
    }
    /**
     * Maps config.currentyuyanid 1 to 10 to a fixed language code and any other value to the
     * device default, then pushes a fresh Configuration carrying that locale into the resources;
     * for example id 4 gives Locale("in"). It only affects strings and layouts resolved
     * afterwards, not views already inflated.
     */
    void changgeyuyan(){//切换语言
        Locale locale;
        if(config.currentyuyanid==1)//阿拉伯语
            locale=new Locale("ar");
        else if(config.currentyuyanid==2)//中文
            locale=new Locale("zh");
        else if(config.currentyuyanid==3)//英文
            locale=new Locale("en");
        else if(config.currentyuyanid==4)//印尼语
            locale=new Locale("in");
        else if(config.currentyuyanid==5)//葡萄牙语
            locale=new Locale("pt");
        else if(config.currentyuyanid==6)//西班牙语
            locale=new Locale("es");
        else if(config.currentyuyanid==7)//泰语
            locale=new Locale("th");
        else if(config.currentyuyanid==8)//俄语
            locale=new Locale("ru");
        else if(config.currentyuyanid==9)//土耳其语
            locale=new Locale("tr");
        else if(config.currentyuyanid==10)//越南语
            locale=new Locale("vi");
        else//默认系统语言
            locale=Locale.getDefault();
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration,getResources().getDisplayMetrics());
    }
    /**
     * Writes the four current values as one comma-joined record under "lightmode", for example a
     * category text, a mode text, 50 and 50 become "<category>,<mode>,50,50". Both readers split
     * it at commas and require exactly four parts, so a localized name containing a comma would
     * make the whole record be skipped on reading.
     */
    void save_moshi(){//保存
        ShareUtil.putString(getContext(),"lightmode",config.moshi_leimu+","+config.moshi_mode+","+config.moshi_liangdu+","+config.moshi_sudu);
    }

    /**
     * Pauses playback through config.musicControl only when config.music_playstate says music is
     * playing, clearing that flag first; it is called before each user-driven change in this
     * fragment.
     */
    void closeyinyue(){//关闭音乐
        if(config.music_playstate){
            config.music_playstate = false;
            config.musicControl.pausePlay();
        }
    }
    /**
     * Loads the saved record, falling back to the gradient category, the first gradient mode,
     * brightness 50 and speed 50. It applies the record to the screen and, when Bluetooth is
     * connected, to the lamp. A record that does not split into exactly four parts changes
     * nothing; the last two parts must parse as integers, since parseInt throws
     * NumberFormatException otherwise.
     */
    void read_moshi(){//读取保存的模式并发送给灯
        String mshidata = ShareUtil.getString(getContext(),"lightmode",getString(R.string.jianbian_txt)+","+getString(R.string.qisejianbian_txt)+",50,50");
        if(mshidata!=""&&mshidata.equals("")==false){
            String[] datas = mshidata.split(",");
            if(datas.length==4){
                config.moshi_leimu = datas[0];
                config.moshi_mode = datas[1];
                config.moshi_liangdu = Integer.parseInt(datas[2]);
                config.moshi_sudu = Integer.parseInt(datas[3]);
                // The category is matched against the current language's strings, so a record
                // saved under another language matches no branch; the picker then keeps the
                // gradient list set in onCreateView and the label colours stay as they were.
                if(config.moshi_leimu.equals(getString(R.string.jianbian_txt))){
                    huxi_tv.setTextColor(getResources().getColor(R.color.white));
                    pinshan_tv.setTextColor(getResources().getColor(R.color.white));
                    tiaobian_tv.setTextColor(getResources().getColor(R.color.white));
                    jianbian_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                    init_jianbian();
                }else if(config.moshi_leimu.equals(getString(R.string.huxi_txt))){
                    huxi_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                    pinshan_tv.setTextColor(getResources().getColor(R.color.white));
                    tiaobian_tv.setTextColor(getResources().getColor(R.color.white));
                    jianbian_tv.setTextColor(getResources().getColor(R.color.white));
                    init_huxi();
                }else if(config.moshi_leimu.equals(getString(R.string.pinshan_txt))){
                    huxi_tv.setTextColor(getResources().getColor(R.color.white));
                    pinshan_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                    tiaobian_tv.setTextColor(getResources().getColor(R.color.white));
                    jianbian_tv.setTextColor(getResources().getColor(R.color.white));
                    init_pinshan();
                }else if(config.moshi_leimu.equals(getString(R.string.tiaobian_txt))){
                    huxi_tv.setTextColor(getResources().getColor(R.color.white));
                    pinshan_tv.setTextColor(getResources().getColor(R.color.white));
                    tiaobian_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                    jianbian_tv.setTextColor(getResources().getColor(R.color.white));
                    init_tiaobian();
                }
                // Selects by mode text after the matching init_ call has already selected by
                // index; playmode then sends the mode command, which it does only while connected.
                pickerscrlllview.setSelected(config.moshi_mode);

                playmode(config.moshi_mode);

                moshild_zhi.setText(""+config.moshi_liangdu);
                moshild_seekBar.setProgress(config.moshi_liangdu);
                if(config.lanyaConnState){
                    // Brightness goes out as "31" + two hex digits + "13"; toHexString gives
                    // lowercase digits without padding, so values below 16 get a leading zero,
                    // e.g. 50 gives "32" and "313213", while 9 gives "09" and "310913".
                    String valuestr = Integer.toHexString(config.moshi_liangdu);
                    if(valuestr.length()==1)
                        valuestr="0"+valuestr;
                    BYBle.sendlaya_message("31"+valuestr+"13");
                }

                moshisd_zhi.setText(""+config.moshi_sudu);
                moshisd_seekBar.setProgress(config.moshi_sudu);
                if(config.lanyaConnState){
                    // Speed uses the same padding with "30" before and "03" after, e.g. 50 gives
                    // "303203" and 10 gives "0a" and "300a03".
                    String valuestr = Integer.toHexString(config.moshi_sudu);
                    if(valuestr.length()==1)
                        valuestr="0"+valuestr;
                    BYBle.sendlaya_message("30"+valuestr+"03");
                }
            }
        }

    }

    /**
     * Same parsing and label highlighting as read_moshi but sends nothing: it only redisplays the
     * saved values when the view is created again after the first load.
     */
    void dqmsshuju(){//读取灯的模式并且显示
        String mshidata = ShareUtil.getString(getContext(),"lightmode",getString(R.string.jianbian_txt)+","+getString(R.string.qisejianbian_txt)+",50,50");
        if(mshidata!=""&&mshidata.equals("")==false){
            String[] datas = mshidata.split(",");
            if(datas.length==4){
                config.moshi_leimu = datas[0];
                config.moshi_mode = datas[1];
                config.moshi_liangdu = Integer.parseInt(datas[2]);
                config.moshi_sudu = Integer.parseInt(datas[3]);
                if(config.moshi_leimu.equals(getString(R.string.jianbian_txt))){
                    huxi_tv.setTextColor(getResources().getColor(R.color.white));
                    pinshan_tv.setTextColor(getResources().getColor(R.color.white));
                    tiaobian_tv.setTextColor(getResources().getColor(R.color.white));
                    jianbian_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                    init_jianbian();
                }else if(config.moshi_leimu.equals(getString(R.string.huxi_txt))){
                    huxi_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                    pinshan_tv.setTextColor(getResources().getColor(R.color.white));
                    tiaobian_tv.setTextColor(getResources().getColor(R.color.white));
                    jianbian_tv.setTextColor(getResources().getColor(R.color.white));
                    init_huxi();
                }else if(config.moshi_leimu.equals(getString(R.string.pinshan_txt))){
                    huxi_tv.setTextColor(getResources().getColor(R.color.white));
                    pinshan_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                    tiaobian_tv.setTextColor(getResources().getColor(R.color.white));
                    jianbian_tv.setTextColor(getResources().getColor(R.color.white));
                    init_pinshan();
                }else if(config.moshi_leimu.equals(getString(R.string.tiaobian_txt))){
                    huxi_tv.setTextColor(getResources().getColor(R.color.white));
                    pinshan_tv.setTextColor(getResources().getColor(R.color.white));
                    tiaobian_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                    jianbian_tv.setTextColor(getResources().getColor(R.color.white));
                    init_tiaobian();
                }

                // With config.fasongshuju false, any listener callback triggered by the picker or
                // by setProgress below skips saving and sending even though config.moshijiazai is
                // already true. It is set back to true afterwards so that user changes are sent
                // again. SeekBar.setProgress calls the listener only when the value actually
                // changes.
                config.fasongshuju = false;
                pickerscrlllview.setSelected(config.moshi_mode);

                moshild_zhi.setText(""+config.moshi_liangdu);
                moshild_seekBar.setProgress(config.moshi_liangdu);
                moshisd_zhi.setText(""+config.moshi_sudu);
                moshisd_seekBar.setProgress(config.moshi_sudu);
                config.fasongshuju=true;
            }
        }

    }
    /**
     * Looks up every view from root; it must run before initLinstener and any init_ method, which
     * use these fields.
     */
    private void initView(){
        pickerscrlllview = root.findViewById(R.id.pickerscrlllview);
        jianbian_btn = root.findViewById(R.id.jianbian_img);
        huxi_btn = root.findViewById(R.id.huxi_img);
        pinshan_btn = root.findViewById(R.id.pinshan_img);
        tiaobian_btn = root.findViewById(R.id.tiaobian_img);
        jianbian_Rel = root.findViewById(R.id.jianbian_Rel);
        huxi_Rel = root.findViewById(R.id.huxi_Rel);
        pinshan_Rel = root.findViewById(R.id.pinshan_Rel);
        tiaobian_Rel = root.findViewById(R.id.tiaobian_Rel);
        jianbian_tv = root.findViewById(R.id.jianbian_tv);
        huxi_tv = root.findViewById(R.id.huxi_tv);
        pinshan_tv = root.findViewById(R.id.pinshan_tv);
        tiaobian_tv = root.findViewById(R.id.tiaobian_tv);
        moshild_seekBar = root.findViewById(R.id.moshild_seekBar);
        moshisd_seekBar = root.findViewById(R.id.moshisd_seekBar);
        moshild_zhi = root.findViewById(R.id.moshild_zhi);
        moshisd_zhi = root.findViewById(R.id.moshisd_zhi);
    }

    /**
     * Registers the picker listener, four category handlers and two seek bar handlers, all of
     * which change the shared config fields.
     */
    private void initLinstener(){
        pickerscrlllview.setOnSelectListener(pickerListener);
        // Each category handler stops music, highlights its own label in qianhuang, whitens the
        // other three and rebuilds the picker list. It then saves the new category with the
        // previous mode unchanged; no lamp command is sent until a mode is picked.
        jianbian_Rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeyinyue();
                huxi_tv.setTextColor(getResources().getColor(R.color.white));
                pinshan_tv.setTextColor(getResources().getColor(R.color.white));
                tiaobian_tv.setTextColor(getResources().getColor(R.color.white));
                jianbian_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                init_jianbian();
                config.moshi_leimu = getString(R.string.jianbian_txt);
                save_moshi();
            }
        });
        huxi_Rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeyinyue();
                huxi_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                pinshan_tv.setTextColor(getResources().getColor(R.color.white));
                tiaobian_tv.setTextColor(getResources().getColor(R.color.white));
                jianbian_tv.setTextColor(getResources().getColor(R.color.white));
                init_huxi();
                config.moshi_leimu = getString(R.string.huxi_txt);
                save_moshi();
            }
        });
        pinshan_Rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeyinyue();
                huxi_tv.setTextColor(getResources().getColor(R.color.white));
                pinshan_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                tiaobian_tv.setTextColor(getResources().getColor(R.color.white));
                jianbian_tv.setTextColor(getResources().getColor(R.color.white));
                init_pinshan();
                config.moshi_leimu = getString(R.string.pinshan_txt);
                save_moshi();
            }
        });
        tiaobian_Rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeyinyue();
                huxi_tv.setTextColor(getResources().getColor(R.color.white));
                pinshan_tv.setTextColor(getResources().getColor(R.color.white));
                tiaobian_tv.setTextColor(getResources().getColor(R.color.qianhuang));
                jianbian_tv.setTextColor(getResources().getColor(R.color.white));
                init_tiaobian();
                config.moshi_leimu = getString(R.string.tiaobian_txt);
                save_moshi();
            }
        });
        moshild_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label always follows the bar, but saving and sending happen only after the
                // first load has finished and while no restore is in progress; fromUser is not
                // checked, so programmatic setProgress calls are gated by the same flags.
                moshild_zhi.setText(progress+"");
                if(config.moshijiazai&&config.fasongshuju){
                    closeyinyue();
                    config.moshi_liangdu = progress;
                    save_moshi();
                    if(config.lanyaConnState){
                        String valuestr = Integer.toHexString(progress);
                        if(valuestr.length()==1)
                            valuestr="0"+valuestr;
                        BYBle.sendlaya_message("31"+valuestr+"13");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        moshisd_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                moshisd_zhi.setText(progress+"");
                // Same gating as brightness; the value is stored in config.moshi_sudu and sent
                // with the "30" and "03" framing.
                if(config.moshijiazai&&config.fasongshuju){
                    closeyinyue();
                    config.moshi_sudu = progress;
                    save_moshi();
                    if(config.lanyaConnState){
                        String valuestr = Integer.toHexString(progress);
                        if(valuestr.length()==1)
                            valuestr="0"+valuestr;
                        BYBle.sendlaya_message("30"+valuestr+"03");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Gives the picker the twelve gradient mode names with ids "1" to "12" in display order, then
     * selects the index whose name equals config.moshi_mode. If none matches, for example right
     * after switching category, no selection call is made.
     */
    private void init_jianbian(){ //初始化渐变模式
        list = new ArrayList<>();
        // id
        id_2 = new String[] {"1","2","3","4","5","6","7","8","9","10","11","12"};
        // 名称
        name=new String[]{getString(R.string.qisejianbian_txt), getString(R.string.hlljianbian_txt), getString(R.string.hongsejianbian_txt), getString(R.string.lvsejianbian_txt),  getString(R.string.lansejianbian_txt), getString(R.string.huangsejianbian_txt),
                getString(R.string.qingsejianbian_txt),getString(R.string.zisejianbian_txt),getString(R.string.baisejianbian_txt),getString(R.string.honglvjianbian_txt),getString(R.string.honglanjianbian_txt),getString(R.string.lvlanjianbian_txt)};
        for (int i=0;i<name.length;i++){
            list.add(new Pickers(name[i],id_2[i]));
        }
        pickerscrlllview.setData(list);
        for(int i=0;i<name.length;i++){
            if(config.moshi_mode.equals(name[i])){
                pickerscrlllview.setSelected(i);
                break;
            }
        }
    }

    /**
     * Same construction with the nine strobe names, each of which has its own branch in playmode.
     */
    private void init_pinshan(){ //初始化频闪模式
        list = new ArrayList<>();
        // id
        id_2 = new String[] {"1","2","3","4","5","6","7","8","9"};
        // 名称
        name=new String[]{getString(R.string.qisepinshan_txt), getString(R.string.hongsepinshan_txt), getString(R.string.lvsepinshan_txt), getString(R.string.lansepinshan_txt),  getString(R.string.huangsepinshan_txt), getString(R.string.qingsepinshan_txt),
                getString(R.string.zisepinshan_txt),getString(R.string.baisepinshan_txt),getString(R.string.hllpinshan_txt)};
        for (int i=0;i<name.length;i++){
            list.add(new Pickers(name[i],id_2[i]));
        }
        pickerscrlllview.setData(list);
        for(int i=0;i<name.length;i++){
            if(config.moshi_mode.equals(name[i])){
                pickerscrlllview.setSelected(i);
                break;
            }
        }
    }

    /**
     * Same construction with only two jump names, ids "1" and "2".
     */
    private void init_tiaobian(){ //初始化跳变模式
        list = new ArrayList<>();
        // id
        id_2 = new String[] {"1","2"};
        // 名称
        name=new String[]{getString(R.string.qisetiaobian_txt), getString(R.string.hlltiaobian_txt)};
        for (int i=0;i<name.length;i++){
            list.add(new Pickers(name[i],id_2[i]));
        }
        pickerscrlllview.setData(list);
        for(int i=0;i<name.length;i++){
            if(config.moshi_mode.equals(name[i])){
                pickerscrlllview.setSelected(i);
                break;
            }
        }
    }

    /**
     * Same construction with the nine breathing names, listed with the single colours first and
     * the seven-colour and three-colour entries last.
     */
    private void init_huxi(){ //初始化呼吸模式
        list = new ArrayList<>();
        // id
        id_2 = new String[] {"1","2","3","4","5","6","7","8","9"};
        // 名称
        name=new String[]{getString(R.string.hongsehuxi_txt), getString(R.string.lvsehuxi_txt), getString(R.string.lansehuxi_txt), getString(R.string.huangsehuxi_txt),  getString(R.string.qingsehuxi_txt), getString(R.string.zisehuxi_txt), getString(R.string.baisehuxi_txt),
                getString(R.string.qisehuxi_txt),getString(R.string.sansehuxi_txt)};
        for (int i=0;i<name.length;i++){
            list.add(new Pickers(name[i],id_2[i]));
        }
        pickerscrlllview.setData(list);
        for(int i=0;i<name.length;i++){
            if(config.moshi_mode.equals(name[i])){
                pickerscrlllview.setSelected(i);
                break;
            }
        }
    }
    //下拉框选择
    PickerScrollView.onSelectListener pickerListener = new PickerScrollView.onSelectListener() {
        @Override
        public void onSelect(Pickers pickers) {
            config.moshi_mode = pickers.getShowConetnt();
            if(config.moshijiazai&&config.fasongshuju){
                closeyinyue();
                playmode(config.moshi_mode);
                save_moshi();
            }
        }
    };
    /**
     * Compares mode with each localized mode name in turn and, on the first match, sends that
     * mode's fixed twelve-character command if config.lanyaConnState is set. A name that matches
     * no branch, such as text saved under another language, sends nothing. Every command shares
     * the same first two and last two characters and differs only in the middle pair after them.
     */
    void playmode(String mode){
        //渐变，频闪，跳变，呼吸
        if(mode.equals(getString(R.string.qisejianbian_txt))){//七色渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED35000000E9");
        }else if(mode.equals(getString(R.string.hlljianbian_txt))){
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED4B000000E9");
        }else if(mode.equals(getString(R.string.hongsejianbian_txt))){//红色渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED36000000E9");
        }else if(mode.equals(getString(R.string.lvsejianbian_txt))){//绿色渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED37000000E9");
        }else if(mode.equals(getString(R.string.lansejianbian_txt))){//蓝色渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED38000000E9");
        }else if(mode.equals(getString(R.string.huangsejianbian_txt))){//黄色渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED39000000E9");
        }else if(mode.equals(getString(R.string.qingsejianbian_txt))){//青色渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED3A000000E9");
        }else if(mode.equals(getString(R.string.zisejianbian_txt))){//紫色渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED3B000000E9");
        }else if(mode.equals(getString(R.string.baisejianbian_txt))){//白色渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED3C000000E9");
        }else if(mode.equals(getString(R.string.honglvjianbian_txt))){//红绿渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED3D000000E9");
        }else if(mode.equals(getString(R.string.honglanjianbian_txt))){//红蓝渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED3E000000E9");
        }else if(mode.equals(getString(R.string.lvlanjianbian_txt))){//绿蓝渐变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED3F000000E9");
        }else if(mode.equals(getString(R.string.qisepinshan_txt))){//七色频闪
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED40000000E9");
        }else if(mode.equals(getString(R.string.hongsepinshan_txt))){//红色频闪
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED41000000E9");
        }else if(mode.equals(getString(R.string.lvsepinshan_txt))){//绿色频闪
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED42000000E9");
        }else if(mode.equals(getString(R.string.lansepinshan_txt))){//蓝色频闪
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED43000000E9");
        }else if(mode.equals(getString(R.string.huangsepinshan_txt))){//黄色频闪
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED44000000E9");
        }else if(mode.equals(getString(R.string.qingsepinshan_txt))){//青色频闪
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED45000000E9");
        }else if(mode.equals(getString(R.string.zisepinshan_txt))){//紫色频闪
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED46000000E9");
        }else if(mode.equals(getString(R.string.baisepinshan_txt))){//白色频闪
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED47000000E9");
        }else if(mode.equals(getString(R.string.hllpinshan_txt))){
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED4C000000E9");
        }else if(mode.equals(getString(R.string.qisetiaobian_txt))){//七色跳变
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED48000000E9");
        }else if(mode.equals(getString(R.string.hlltiaobian_txt))){
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED4A000000E9");
        }else if(mode.equals(getString(R.string.hongsehuxi_txt))){//红色呼吸
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED60000000E9");
        }else if(mode.equals(getString(R.string.lvsehuxi_txt))){//绿色呼吸
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED61000000E9");
        }else if(mode.equals(getString(R.string.lansehuxi_txt))){//蓝色呼吸
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED62000000E9");
        }else if(mode.equals(getString(R.string.huangsehuxi_txt))){//黄色呼吸
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED63000000E9");
        }else if(mode.equals(getString(R.string.qingsehuxi_txt))){//青色呼吸
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED64000000E9");
        }else if(mode.equals(getString(R.string.zisehuxi_txt))){//紫色呼吸
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED65000000E9");
        }else if(mode.equals(getString(R.string.baisehuxi_txt))){//白色呼吸
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED66000000E9");
        }else if(mode.equals(getString(R.string.qisehuxi_txt))){//七色呼吸
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED67000000E9");
        }else if(mode.equals(getString(R.string.sansehuxi_txt))){//三色呼吸
            if(config.lanyaConnState)
                BYBle.sendlaya_message("ED68000000E9");
        }
    }
}
