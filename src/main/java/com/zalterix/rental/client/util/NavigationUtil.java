/*
 * Starts driving directions in the AMap app when it is installed, or opens AMap's web navigation
 * page otherwise. navigate builds a URI from the given coordinates and names and hands it to an
 * ACTION_VIEW intent. The start point is added only when both start coordinates are present.
 */
package com.zalterix.rental.client.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.zalterix.rental.client.R;

/**
 * <p>
 * Android 唤起地图进行导航
 */
public class NavigationUtil {

    /**
     * 检查设备上是否安装地图应用
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is not installed. Any exception is logged and
            // reported as false.
            packageInfo = context.getPackageManager().getPackageInfo(uri, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 调转高德地图导航
     *
     * @param context      上下文
     * @param slat         起点纬度
     * @param slon         起点经度
     * @param dlat         终点纬度
     * @param dlon         终点经度
     * @param sourcePoint  起点名称
     * @param targetPoint  终点名称
     */
    public static void navigate(Context context, String slat, String slon,
                                String dlat, String dlon, String sourcePoint,
                                String targetPoint) {

        if (NavigationUtil.isAppInstalled(context, "com.autonavi.minimap")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");
            StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=")
                    .append(context.getString(R.string.app_name));

            // Without both start coordinates no start is sent; for example, an empty slat gives a
            // route with only the destination.
            if (!TextUtils.isEmpty(slat) && !TextUtils.isEmpty(slon)) {
                stringBuffer.append("&slat=").append(slat)
                        .append("&slon=").append(slon)
                        .append("&sname=").append(Uri.encode(sourcePoint));
            }

            // Coordinates are appended as given, so they must already be decimal strings; only the
            // place names are URI-encoded.
            stringBuffer.append("&dlat=").append(dlat)
                    .append("&dlon=").append(dlon)
                    .append("&dname=").append(Uri.encode(targetPoint))
                    .append("&dev=").append(0)
                    .append("&t=").append(0).append("&t=").append(0);

            intent.setData(Uri.parse(stringBuffer.toString()));

            // The intent is bound to the AMap package, so it resolves only to that app.
            context.startActivity(intent);
        } else {
            // The web form writes each point as longitude,latitude, the reverse of the app
            // scheme's separate lat and lon parameters. When there is no start, the query
            // continues with &to= directly after the question mark.
            StringBuffer stringBuffer = new StringBuffer("https://uri.amap.com/navigation?");
            if (!TextUtils.isEmpty(slat) && !TextUtils.isEmpty(slon))
                stringBuffer.append("from=").append(slon).append(",").append(slat)
                        .append("&sname=").append(Uri.encode(sourcePoint));
            stringBuffer.append("&to=").append(dlon).append(",").append(dlat)
                    .append("&dname=").append(Uri.encode(targetPoint)).append("&mode=").append("car");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
            context.startActivity(intent);
        }

    }
}
