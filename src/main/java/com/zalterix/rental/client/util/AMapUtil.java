/*
 * Opens driving navigation to a destination, through the AMap app when its package is installed
 * and through the AMap web navigation page otherwise. route builds the URI by string concatenation
 * and adds a start point only when both start coordinates are non-empty. Names go through
 * encodeName, and isInstallApp performs the package check.
 */
package com.zalterix.rental.client.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.zalterix.rental.client.R;

/**
 * description: 高德地图工具类
 */
public class AMapUtil {
    /**
     * description: 调起高德APP地图进行导航
     * @param context
     *         Context
     * @param slat
     *         起点坐标 latitude
     * @param slon
     *         起点坐标 longitude
     * @param dlat
     *         终点坐标 latitude
     * @param dlon
     *         终点坐标 longitude
     * @param sname
     *         起点名称 可选 当此参数为空时，会显示地图选取点(对应 poiname) 不为空时，显示真实点名
     * @param dname
     *         目标点名称 可选
     */
    public static void route(Context context,
                             String slat, String slon, String dlat, String dlon, String sname, String dname) {

        // The app intent is pinned to this package, so no other handler receives the custom
        // scheme.
        if(isInstallApp(context, "com.autonavi.minimap") ){
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");

            //字符串拼接
            String uriStr = "androidamap://route" +
                    "?sourceApplication=" + context.getString(R.string.app_name);

            // Start parameters are added only when both coordinates are present, and sname is sent
            // only together with them.
            if (!TextUtils.isEmpty(slat) && !TextUtils.isEmpty(slon)) {
                uriStr += "&slat=" + slat + "&slon=" + slon + "&sname=" + encodeName(sname);
            }
            uriStr += "&dlat=" + dlat +
                    "&dlon=" + dlon +
                    "&dname=" + encodeName(dname) +
                    "&dev=0" +
                    "&t=0" +
                    "&t=0";

            intent.setData(Uri.parse(uriStr));
            context.startActivity(intent);

            // 跳转到高德APP为你指引目的地
        }else {
            // 未安装高德APP时打开网页路径规划
            String uriStr = "https://uri.amap.com/navigation?";
            if (!TextUtils.isEmpty(slat) && !TextUtils.isEmpty(slon)) {
                // The web form puts longitude before latitude in a single value, as from=LON,LAT,
                // unlike the app's separate slat and slon parameters.
                uriStr+= "from=" + slon + "," + slat + "&sname=" + encodeName(sname);
            }
            uriStr += "&to=" + dlon + "," + dlat +   //必选参数
                    "&dname=" + encodeName(dname) + //可选参数
                    "&mode=car";//可选参数

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
            context.startActivity(intent);
        }
    }

    private static String encodeName(String name) {
        // Null becomes an empty string and other names are percent-encoded, so spaces or an
        // ampersand in a name cannot break the query string.
        return name == null ? "" : Uri.encode(name);
    }

    /**
     * description: 是否安装了该app
     * @param context
     *         Context
     * @param uri
     *         app 包名
     */
    public static boolean isInstallApp(Context context, String uri) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws for an unknown package, and the catch leaves packageInfo null.
            // So absence, or any other failure, returns false.
            packageInfo = context.getPackageManager().getPackageInfo(uri, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packageInfo != null;
    }
}
