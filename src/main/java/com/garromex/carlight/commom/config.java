/*
 * Keeps process-wide state for the app in public static fields that any class reads and writes
 * directly, with no accessors, events or locking. The fields cluster by type: Bluetooth scan
 * results, pending and connected device maps keyed by string, lighting colors and levels, music
 * playback flags with the service's control handle, more integer levels and flags, and a fixed
 * color table. Values last only as long as the process and restart from the initializers below
 * each time the class loads.
 */
package com.garromex.carlight.commom;

import android.bluetooth.BluetoothDevice;

import com.garromex.carlight.BLEDevice;
import com.garromex.carlight.ble.BLEManager;
import com.garromex.carlight.byclass.Mp3Info;
import com.garromex.carlight.byclass.MusicService;
import com.garromex.carlight.byclass.lanyaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class config {
    public static String ruanjian_version = "V1.0.2";
    public static String yingjian_version = "V1.0 ";
    public static boolean qusexunhuan = true;
    public static List<lanyaItem> ble_dev = new ArrayList<>();
    /**
     * Left uninitialized, so it is null until some caller assigns a list; reading its size before
     * then throws NullPointerException.
     */
    public static List<Mp3Info> music_list;
    public static boolean autoconnect_wc = true;
    public static HashMap<String, BluetoothDevice> auto_connect_device = new HashMap<>();		//自动连接设备列表
    /**
     * A List rather than a set, so the same id can be added twice unless the caller checks
     * contains first, and removing by value drops only the first match.
     */
    public static List<String> connecting_ble = new ArrayList<>();		//连接中设备,uuid
    /**
     * Putting an existing key replaces the earlier BLEManager, so one key maps to at most one
     * manager at a time.
     */
    public static HashMap<String, BLEManager> bel_connecting = new HashMap<>();			//连接中设备
    public static HashMap<String, BLEDevice> connected_ble_dev = new HashMap<>();		//已自动连接设备列表
    public static List<String> dk_blename = new ArrayList<>();
    public static boolean lanyaConnState = false;			     		     //蓝牙连接状态
    public static int shebei_No = 0;			     		//设备序号
    public static boolean savesb = false;
    public static int lanya_connect_count = 6;			     //蓝牙并发连接数量
    public static boolean scan_changge = false;			     //搜索更改标识
    public static boolean connect_changge = false;			 //连接更改标识
    public static boolean first_open = true;			 //首次启动
    public static String receive_data = "";
    /**
     * The hex literal has its top bit set, so as a Java int it is negative; compare it with other
     * color ints by value, not by sign.
     */
    public static int quse_color = 0xFF6AFF00;
    public static int color_k = 100;
    public static String lanya_kaiguan="";
    public static String fenqu_weizhi="";
    public static boolean chaxunlanya=false;
    public static String xiangfen_kaiguan="";
    public static String xiangfen_xuanze="";
    public static String xiangfen_dangwei="";
    public static int xiangfen_rongliang=0;
    public static boolean xiangfen_cunzai=false;
    public static String jinghua_kaiguan="";
    public static String jinghua_xuanze="";
    public static boolean fasongshuju=true;
    public static String select_moshi="全局";
    //蓝牙组相关记录
    public static String last_lanyan_uid = "";
    public static int light_open = 0;

    public static int jingdian= 1;
    public static int select_color_xvhao= 1;
    /**
     * Color kept as three separate channel ints, each within 0 to 255, unlike the single packed
     * int in quse_color.
     */
    public static int r_color= 243;
    public static int g_color= 4;
    public static int b_color= 33;

    public static int light_liangdu= 50;
    /**
     * Six separate slots, all starting at zero; callers address them by name, as there is no array
     * to index.
     */
    public static int xuanze_color1= 0;
    public static int xuanze_color2= 0;
    public static int xuanze_color3= 0;
    public static int xuanze_color4= 0;
    public static int xuanze_color5= 0;
    public static int xuanze_color6= 0;
    public static String moshi_leimu= "渐变";
    public static String moshi_mode = "七色渐变";
    public static int moshi_liangdu= 50;
    public static int moshi_sudu= 50;

    public static int shebei_lingmingdu= 50;
    public static String shebei_xvliehao="";
    public static String shebei_chuchangrq="2024-03-28";
    public static String shebei_jihuorq="2024-05-28";
    public static boolean qusejiazai=false;
    public static boolean moshijiazai=false;
    public static boolean shoujimaikefeng_xz=false;

    public static int music_xvhao= 0;
    public static boolean music_suiji= false;
    public static boolean musiclist_select= false;
    public static boolean music_playstate= false;	//音乐播放状态
    public static boolean maikefengplay= false;
    public static int maikefeng_dangwei=0;
    public static String music_play_path="";
    public static boolean muusicjzyici=false;
    public static boolean musicplay_state= false;
    public static int zuoyi_xuanze =1;
    public static boolean zhujia_tongfeng = false;
    public static boolean fujia_tongfeng = false;
    public static boolean zhujia_jiare = false;
    public static boolean fujia_jiare = false;
    
    public static boolean zuoyi_cunzai = false;
    
    public static int zhujia_tongfeng_dangwei = 0;
    public static int fujia_tongfeng_dangwei = 0;
    public static int zhujia_jiare_dangwei = 0;
    public static int fujia_jiare_dangwei = 0;
    public static int dialog_dangwei_xz = 1;
    /**
     * Null until assigned, so any call through it before then throws NullPointerException.
     */
    public static MusicService.MusicControl musicControl ;    //后台音乐
    public static boolean has_mainform = true;
    public static boolean auto_connect = true;
    public static String fileph = "";
    public static int saoma_zt = 0;            //扫码状态
    public static boolean isyinsi = true;
    /**
     * Starts at 0 while currentyuyanid starts at 1, so comparing the two reports a difference
     * until one is set to match the other.
     */
    public static int yuyanid = 0;
    public static int currentyuyanid = 1;
    public static String xitongyuyan = "English";
    public static int xuanzhongye = 1;

    /**
     * The final keyword fixes only the array reference; its elements can still be overwritten.
     * Entries are six hex digits with no prefix, all uppercase except one lowercase value, and
     * several values recur, so a position picks a slot rather than a unique color.
     */
    public static final String[] COLOR_LIST = {"90EE90","8B0000","8B008B","008B8B","00008B","0000FF","006400","00BFFF","00FF00","FFFF00","FF0000","9400D3","FFA500","4876FF", "1E90FF", "00B2EE", "00F5FF", "00FF7F","FFFF00","FF6A6A", "FF4040","00a1ea","FF8C00","FF00FF","90EE90","8B0000","8B008B","008B8B", "00008B", "0000FF", "006400", "00BFFF", "00FF00", "FFFF00", "FF0000", "9400D3", "FFA500", "4876FF", "1E90FF", "00B2EE", "00F5FF", "00FF7F", "FFFF00", "FF6A6A", "FF4040","00a1ea","FF8C00","FF00FF","90EE90","8B0000", "8B008B", "008B8B", "00008B", "0000FF", "006400", "00BFFF", "00FF00", "FFFF00", "FF0000", "9400D3", "FFA500", "4876FF", "1E90FF", "00B2EE", "00F5FF", "00FF7F", "FFFF00","FF6A6A", "FF4040","00a1ea","FF8C00","FF00FF","90EE90", "8B0000","8B008B", "008B8B", "00008B", "0000FF", "006400", "00BFFF", "00FF00", "FFFF00", "FF0000", "9400D3", "FFA500", "4876FF", "1E90FF", "00B2EE", "00F5FF", "00FF7F","FFFF00", "FF6A6A", "FF4040","00a1ea","FF8C00","FF00FF","90EE90", "8B0000","8B008B", "008B8B", "00008B", "551A8B", "912CEE", "EE00EE", "00F5FF", "8EE5EE", "FF0000", "458B00", "FFDAB9", "6A5ACD", "FF00FF", "0000FF", "00BFFF", "006400", "3CB371", "00FF00", "CD5C5C", "B22222", "FF8C00","FF00FF"};
}
