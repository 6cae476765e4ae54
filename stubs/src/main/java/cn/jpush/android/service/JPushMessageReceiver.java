// Stand-in for the JPush client (cn.jpush.android), which is not served here and whose push service
// can't be had: only the members this app calls. The base of the app's push receiver; the app
// overrides none of its callbacks, so a received broadcast is accepted and nothing more happens.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // No push service runs here, so no message is delivered.
    }
}
