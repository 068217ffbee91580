/*
 * Holds the web addresses opened by the home page buttons and by third-party map entries, as
 * public static strings. The six entries after URL are built by appending a path to it when the
 * class initializes, so reassigning URL at runtime does not update them. The remaining entries are
 * fixed addresses.
 */
package bdbd.wiex.ditu.base;

public class BottonUrl {

    /**
     * This is the base for the six button entries below, which copy its value once when the class
     * loads.
     */
    public static String URL = "https://mr.mbd.baidu.com/r/v8rm5Fp5bq?f=cp&u=ebf46162ecd8ad01";

    //底部首页上的按钮
    public static String GUONEIJINGDIAN = URL + "/lvyou";
    public static String GUOWAIJINGDIAN = URL + "/lvyou-world.html";
    public static String SHIJINGDITU = URL + "/shijing";
    public static String WEIXINGDITU = URL + "/map";
    public static String SHIJIEDITUMAP = URL + "/map-world.html";
    public static String TAIYANGXIDITU = URL + "/sky";

    public static String TIANQIYUBAO = "http://m.nmc.cn/index.html";
    public static String SANDDITU = "https://www.17ditu.com/3d.html";
    /**
     * Same value as URL; JIEJINGDITU differs only by a trailing slash.
     */
    public static String ZHUANTITITU = "https://mr.mbd.baidu.com/r/v8rm5Fp5bq?f=cp&u=ebf46162ecd8ad01";
    public static String JIEJINGDITU = "https://mr.mbd.baidu.com/r/v8rm5Fp5bq?f=cp&u=ebf46162ecd8ad01/";

    public static String DIXINGTU = "http://m.onegreen.net/maps/m/cn.htm";
    public static String JIAOTONG = "http://m.onegreen.net/maps/List/List_1177.html";
    public static String GECHAODITU = "http://m.onegreen.net/maps/List/List_1619.html";
    public static String XINGZHENGDITU = "http://m.onegreen.net/maps/List/List_711.html";
    public static String LVYOUDITU = "http://m.onegreen.net/maps/List/List_924.html";
    public static String DANGQIANLUKUANG = "http://m.nmc.cn/publish/alarm.html";

    //第三方的地图
    public static String JINGDIANDITU = "http://m.onegreen.net/maps/map.htm";

}
