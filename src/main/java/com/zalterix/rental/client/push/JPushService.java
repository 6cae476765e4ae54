/*
 * Declares the push service by inheriting JPush's common service without adding behaviour.
 */
package com.zalterix.rental.client.push;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
