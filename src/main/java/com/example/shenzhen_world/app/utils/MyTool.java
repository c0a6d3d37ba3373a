/*
 * App-wide static settings and stateless helpers. The three addresses are read from system
 * properties once, when the class loads, and fall back to the built-in defaults. LANGUAGE, ISLOGIN
 * and LOGIN_SESSIONID are plain mutable statics that any screen reads and writes. The remaining
 * methods cover status bar colour, input checks, location state, distance, number text and the
 * clipboard.
 */
package com.example.shenzhen_world.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.weight.AuthorizationPopupWindow;

import java.util.regex.Pattern;

/**
 * Settings and small helpers shared by the screens.
 */
public class MyTool {
    /** 后台地址，以 "/" 结尾 */
    public static final String BASEURL = System.getProperty("shenzhen.backend", "http://127.0.0.1:18089/");
    /** 推送注册地址 */
    public static final String PUSH_URL = System.getProperty("shenzhen.push", "https://api.app-backend.example/api/updateRegistrationId");
    /** 快递订单列表地址 */
    public static final String KD_URL = System.getProperty("shenzhen.kd", "https://sfzh.sf-express.com/wx/wxOrder/getOrderByOpenId/");
    /** "zh" 或 "en" */
    public static String LANGUAGE = "zh";
    /**
     * Mutable statics live only in memory and return to false and null when the process restarts.
     */
    public static boolean ISLOGIN = false;
    public static String LOGIN_SESSIONID;

    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorThemeColor));
    }

    public static void setStatusBarColorBlack(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
    }

    public static AuthorizationPopupWindow customPopupView(Activity activity, View view, int width, int height) {
        return new AuthorizationPopupWindow(activity, view, width, height);
    }

    public static boolean isMobile(String phone) {
        // Requires exactly 11 digits, starting with 1 and then 3 to 9; "13812345678" passes,
        // "12812345678" fails, and null is false.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static boolean isLocationEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** 两点间距离，单位 km，保留两位小数 */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        // Arguments are ordered longitude before latitude for each point.
        double radLat1 = Math.toRadians(lat1), radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2, b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine central angle s in radians, multiplied by the equatorial radius 6378.137 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Rounds to two decimals: 12.3456 km gives round(1234.56)=1235, so 12.35.
        return Math.round(s * 6378.137 * 100) / 100.0;
    }

    /** 去掉小数末尾的 0 和小数点，如 "12.50" → "12.5" */
    public static String subZeroAndDot(String s) {
        // Only strings whose dot comes after the first character are changed, so "100" keeps its
        // zeros and ".5" is left unchanged. For example "10.00" becomes "10." and then "10".
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return s;
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
