// Stand-in for the JPush client (cn.jpush.android), which is not served here and whose push service
// can't be had: only the members this app calls. The base of the app's push service: a plain
// Service that does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
