/*
 * Declares the push message receiver by inheriting JPush's receiver behaviour unchanged.
 */
package com.zalterix.rental.client.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
}
